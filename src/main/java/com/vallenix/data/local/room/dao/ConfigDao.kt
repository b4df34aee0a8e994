/*
 * Reads and writes the config tables: SupportedPage rows can be inserted and listed, while
 * PageInfo rows are only read.
 */
package com.vallenix.data.local.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.vallenix.data.local.room.entity.PageInfo
import com.vallenix.data.local.room.entity.SupportedPage
import io.reactivex.Maybe

@Dao
interface ConfigDao {

    /**
     * The default conflict strategy aborts, so inserting a SupportedPage whose id already exists
     * throws.
     */
    @Insert()
    fun  insertPage(page: SupportedPage)

    /**
     * Callers get each list through a Maybe subscription rather than a direct return.
     */
    @Query("SELECT * FROM SupportedPage")
    fun getAllPages(): Maybe<List<SupportedPage>>

    @Query("SELECT * FROM PageInfo")
    fun getAllTopPages(): Maybe<List<PageInfo>>


}
