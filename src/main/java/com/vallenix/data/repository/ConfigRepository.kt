/*
 * Contract for the supported pages list, read as a Flowable and saved in bulk, plus the top pages
 * list.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.SupportedPage
import io.reactivex.Flowable

interface ConfigRepository {
    fun getSupportedPages(): Flowable<List<SupportedPage>>
    fun saveSupportedPages(supportedPages: List<SupportedPage>)
    fun getTopPages(): Flowable<List<PageInfo>>
}
