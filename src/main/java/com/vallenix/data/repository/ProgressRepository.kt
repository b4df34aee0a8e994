/*
 * Saves, lists and deletes ProgressInfo records, and listing returns a synchronous List.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.ProgressInfo

interface ProgressRepository {
    fun saveProgress(progressInfo: ProgressInfo)
    fun getProgressList(): List<ProgressInfo>
    fun deleteProgress(progressInfo: ProgressInfo)
}
