/*
 * Singleton bookmark repository that hands every call straight to the data source bound under the
 * LocalData qualifier. It adds no caching or threading.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.di.qualifier.LocalData
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookMarkRepositoryImpl @Inject constructor(
    @LocalData private val localDataSource: BookMarkRepository
) : BookMarkRepository {

    /**
     * The spread operator passes the caller's bookmarks on as a vararg array, so a call with zero
     * bookmarks is still valid.
     */
    override fun insertBookMarks(vararg bookMarks: WebsiteBookMark) = localDataSource.insertBookMarks(*bookMarks)

    override fun getBookMarks(): Flowable<List<WebsiteBookMark>> {
        return localDataSource.getBookMarks()
    }

    override fun deleteBookMark(websiteBookMark: WebsiteBookMark) {
        return localDataSource.deleteBookMark(websiteBookMark)
    }
}
