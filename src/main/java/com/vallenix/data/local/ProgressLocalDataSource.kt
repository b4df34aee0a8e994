/*
 * Persists progress records through the progress DAO. Unlike the bookmark and history sources, its
 * read returns a plain List rather than a Flowable, so callers get one result from a call on their
 * own thread.
 */
package com.vallenix.data.local

import com.vallenix.data.local.room.dao.ProgressDao
import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.data.repository.ProgressRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgressLocalDataSource @Inject constructor(private val progressDao: ProgressDao) :
    ProgressRepository {
    override fun getProgressList(): List<ProgressInfo> {
        return progressDao.getAllProgress()
    }

    override fun saveProgress(progressInfo: ProgressInfo) {
        progressDao.insertProgress(progressInfo)
    }

    override fun deleteProgress(progressInfo: ProgressInfo) {
        progressDao.deleteProgress(progressInfo)
    }
}
