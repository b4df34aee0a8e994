/*
 * Contract for storing, reading and deleting bookmarks, with reads returned as an RxJava Flowable
 * of the list.
 */
package com.vallenix.data.repository

import com.vallenix.data.local.room.entity.WebsiteBookMark
import io.reactivex.Flowable

interface BookMarkRepository {
    fun insertBookMarks(vararg bookMarks: WebsiteBookMark)
    fun getBookMarks(): Flowable<List<WebsiteBookMark>>
    fun deleteBookMark(websiteBookMark: WebsiteBookMark)
}
