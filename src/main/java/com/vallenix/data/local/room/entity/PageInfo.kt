/*
 * A page entry that Gson fills from JSON through its exposed name, link and icon fields and that
 * Room stores; ConfigDao only reads these rows.
 */
package com.vallenix.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

@Entity
data class PageInfo(
    @PrimaryKey @ColumnInfo var id: String = UUID.randomUUID().toString(),
    @Expose @SerializedName("name") @ColumnInfo var name: String = "",
    @Expose @SerializedName("link") @ColumnInfo var link: String = "",
    @Expose @SerializedName("icon") @ColumnInfo var icon: String = "")
