/*
 * Stores bookmarks, with single inserts, batch deletes and a live stream of the full list.
 */
package com.vallenix.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.vallenix.data.local.room.entity.WebsiteBookMark
import io.reactivex.Flowable

@Dao
interface WebsiteBookMarkDao {

    /**
     * Emits the whole list again every time WebsiteBookMark changes.
     */
    @Query("SELECT * FROM WebsiteBookMark")
    fun getAllBookMarks(): Flowable<List<WebsiteBookMark>>

    /**
     * The default conflict strategy aborts, so inserting a bookmark whose primary key already
     * exists throws.
     */
    @Insert()
    fun insertBookMark(bookMark: WebsiteBookMark)

    /**
     * Takes any number of bookmarks and deletes them in one call, matching each by primary key.
     */
    @Delete
    fun deleteBookMarks(vararg bookMark: WebsiteBookMark)

}
