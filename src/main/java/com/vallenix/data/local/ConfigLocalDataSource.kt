/*
 * Stores and reads the supported-page and top-page configuration by delegating to the config DAO.
 * Saving writes pages one at a time, while both reads adapt the DAO's results before returning
 * them.
 */
package com.vallenix.data.local

import com.vallenix.data.local.room.dao.ConfigDao
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.SupportedPage
import com.vallenix.data.repository.ConfigRepository
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigLocalDataSource @Inject
constructor(private val configDao: ConfigDao) : ConfigRepository {

    override fun saveSupportedPages(supportedPages: List<SupportedPage>) {
        // Inserts one page per call, in list order; an empty list writes nothing.
        supportedPages.forEach { supportedPage -> configDao.insertPage(supportedPage) }
    }

    override fun getSupportedPages(): Flowable<List<SupportedPage>> {
        // toFlowable converts the DAO's result so that both reads return the Flowable type the
        // repository declares.
        return configDao.getAllPages().toFlowable()
    }

    override fun getTopPages(): Flowable<List<PageInfo>> {
        return configDao.getAllTopPages().toFlowable()
    }
}
