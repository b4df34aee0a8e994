/*
 * Singleton history repository whose every method returns the result of the same call on the
 * LocalData source. It adds no caching, filtering or threading of its own.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.di.qualifier.LocalData
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryRepositoryImpl @Inject constructor(
    @LocalData private val localDataSource: HistoryRepository
) : HistoryRepository {

    override fun clearHistory() = localDataSource.clearHistory()

    override fun insertHistory(websiteHistory: WebsiteHistory) = localDataSource.insertHistory(websiteHistory)

    override fun insertHistories(vararg histories: WebsiteHistory) = localDataSource.insertHistories(*histories)

    /**
     * The raw URL and title go on unchanged, and this class builds no WebsiteHistory itself.
     */
    override fun recordHistory(url: String, title: String) = localDataSource.recordHistory(url, title)

    override fun getHistories(): Flowable<List<WebsiteHistory>> = localDataSource.getHistories()

    override fun deleteHistory(websiteHistory: WebsiteHistory) = localDataSource.deleteHistory(websiteHistory)
}
