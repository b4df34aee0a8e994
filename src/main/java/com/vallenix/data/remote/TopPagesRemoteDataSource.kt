/*
 * Singleton remote implementation of TopPagesRepository, built by injection with a ConfigService,
 * declaring no members of its own.
 */
package com.vallenix.data.remote

import com.vallenix.data.remote.service.ConfigService
import com.vallenix.data.repository.TopPagesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopPagesRemoteDataSource @Inject constructor(
    private val configService: ConfigService
) : TopPagesRepository
