/*
 * Interface with no members, implemented by TopPagesRemoteDataSource and TopPagesRepositoryImpl.
 */
package com.vallenix.data.repository

interface TopPagesRepository
