/*
 * Declares an injectable, single-instance top-pages repository with no dependencies and no body.
 */
package com.vallenix.data.local

import com.vallenix.data.repository.TopPagesRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TopPagesLocalDataSource @Inject constructor() :
    TopPagesRepository
