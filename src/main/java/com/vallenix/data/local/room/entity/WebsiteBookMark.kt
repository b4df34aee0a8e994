package com.vallenix.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WebsiteBookMark(
    @PrimaryKey(autoGenerate = true) @ColumnInfo var id: Int = 0,
    @ColumnInfo var title: String = "",
    @ColumnInfo var url: String = "",
    @ColumnInfo var filepath: String = "",
    @ColumnInfo var time: Long
)
