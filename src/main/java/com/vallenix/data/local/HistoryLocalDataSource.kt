/*
 * Backs the history repository with the history DAO, as one injected instance shared by its
 * callers. Every method forwards to a single DAO operation; only the history list comes back, as a
 * Flowable, and the other methods return nothing.
 */
package com.vallenix.data.local

import com.vallenix.data.local.room.dao.WebsiteHistoryDao
import com.vallenix.data.local.room.entity.WebsiteHistory
import com.vallenix.data.repository.HistoryRepository
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HistoryLocalDataSource @Inject constructor(private val historyDao: WebsiteHistoryDao) :
    HistoryRepository {

    override fun getHistories(): Flowable<List<WebsiteHistory>> {
        return historyDao.getAllHistory()
    }

    override fun insertHistories(vararg history: WebsiteHistory) {
        // Each entry goes through its own insert call, in argument order; calling with no
        // arguments inserts nothing.
        history.forEach { historyDao.insertHistory(it) }
    }

    override fun recordHistory(url: String, title: String) {
        // Recording passes the URL and title to the DAO's title update; no insert call is made
        // here.
        historyDao.updateHistoryTitle(url, title)
    }

    override fun clearHistory() {
        historyDao.clearHistory()
    }

    override fun deleteHistory(websiteHistory: WebsiteHistory) {
        historyDao.deleteHistory(websiteHistory)
    }

    override fun insertHistory(websiteHistory: WebsiteHistory) {
        historyDao.insertHistory(websiteHistory)
    }
}
