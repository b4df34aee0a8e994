/*
 * Contract for browsing history: clear all, insert one or many entries, record a visit by URL and
 * title, read as a Flowable, and delete one.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.WebsiteHistory
import io.reactivex.Flowable

interface HistoryRepository {
    fun clearHistory()
    fun insertHistory(websiteHistory: WebsiteHistory)
    fun insertHistories(vararg histories: WebsiteHistory)
    fun recordHistory(url: String, title: String)
    fun getHistories(): Flowable<List<WebsiteHistory>>
    fun deleteHistory(websiteHistory: WebsiteHistory)
}
