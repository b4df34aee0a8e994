package com.vallenix.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WebsiteHistory(
    @PrimaryKey(autoGenerate = true) @ColumnInfo var id: Int = 0,
    @ColumnInfo var title: String = "",
    @ColumnInfo var url: String = "",
    @ColumnInfo var time: Long
)
