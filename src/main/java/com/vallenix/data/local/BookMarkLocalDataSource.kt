/*
 * Implements the bookmark repository as one injected instance that forwards every call to the
 * bookmark DAO. The read returns the DAO's Flowable unchanged; writes go straight to the DAO on
 * the calling thread.
 */
package com.vallenix.data.local

import com.vallenix.data.local.room.dao.WebsiteBookMarkDao
import com.vallenix.data.local.room.entity.WebsiteBookMark
import com.vallenix.data.repository.BookMarkRepository
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookMarkLocalDataSource @Inject constructor(private val bookMarkDao: WebsiteBookMarkDao) :
    BookMarkRepository {

    override fun getBookMarks(): Flowable<List<WebsiteBookMark>> {
        return bookMarkDao.getAllBookMarks()
    }

    override fun insertBookMarks(vararg websiteBookMark: WebsiteBookMark) {
        // Each bookmark gets its own insert call, in argument order; calling with no arguments
        // writes nothing.
        websiteBookMark.forEach { bookMarkDao.insertBookMark(it) }
    }

    override fun deleteBookMark(websiteBookMark: WebsiteBookMark) {
        bookMarkDao.deleteBookMarks(websiteBookMark)
    }
}
