/*
 * Interface with no declared members, typed as a search service.
 */
package com.vallenix.data.remote.service

interface SearchService
