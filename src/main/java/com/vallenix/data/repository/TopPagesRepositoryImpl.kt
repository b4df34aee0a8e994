/*
 * Singleton TopPagesRepository built with a LocalData and a RemoteData TopPagesRepository, and its
 * body declares no members.
 */
package com.vallenix.data.repository

import com.vallenix.di.qualifier.LocalData
import com.vallenix.di.qualifier.RemoteData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopPagesRepositoryImpl @Inject constructor(
    @LocalData private val localDataSource: TopPagesRepository,
    @RemoteData private val remoteDataSource: TopPagesRepository
) : TopPagesRepository
