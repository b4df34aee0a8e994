/*
 * Singleton progress repository that passes each call to the LocalData source unchanged.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.ProgressInfo
import com.vallenix.di.qualifier.LocalData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProgressRepositoryImpl @Inject constructor(
    @param:LocalData private val localDataSource: ProgressRepository
) : ProgressRepository {

    override fun saveProgress(progressInfo: ProgressInfo) = localDataSource.saveProgress(progressInfo)

    /**
     * The list comes back synchronously, so the local source's work runs on the caller's thread.
     */
    override fun getProgressList(): List<ProgressInfo> {
        return localDataSource.getProgressList()
    }

    override fun deleteProgress(progressInfo: ProgressInfo) = localDataSource.deleteProgress(progressInfo)
}
