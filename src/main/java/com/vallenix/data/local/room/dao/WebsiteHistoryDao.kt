/*
 * Keeps browsing history: visits are inserted, streamed newest first, deleted singly, in batches
 * or all at once, and retitled by URL.
 */
package com.vallenix.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.vallenix.data.local.room.entity.WebsiteHistory
import io.reactivex.Flowable

@Dao
interface WebsiteHistoryDao {

    @Insert
    fun insertHistory(history: WebsiteHistory)

    /**
     * Newest visits come first, and the list is emitted again after every change to WebsiteHistory.
     */
    @Query("SELECT * FROM WebsiteHistory ORDER BY time DESC")
    fun getAllHistory(): Flowable<List<WebsiteHistory>>

    @Delete
    fun deleteHistory(history: WebsiteHistory)

    @Delete
    fun deleteHistories(vararg histories: WebsiteHistory)

    /**
     * Removes every row, so active getAllHistory streams then emit an empty list.
     */
    @Query("DELETE FROM WebsiteHistory")
    fun clearHistory()

    /**
     * Sets the title on every row with this url, so repeated visits to one page all get the new
     * title; if no row matches, nothing changes.
     */
    @Query("UPDATE WebsiteHistory SET title = :title WHERE url = :url")
    fun updateHistoryTitle(url: String, title: String)

}
