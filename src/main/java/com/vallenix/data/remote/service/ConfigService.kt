/*
 * Interface with no members, injected into both remote data sources.
 */
package com.vallenix.data.remote.service

interface ConfigService
