/*
 * Lets Room store VideoInfo and List<Int> columns as Gson JSON text. The TypeToken keeps the
 * list's Int element type, which a plain class literal would lose, and a new Gson is built on each
 * call.
 */
package com.vallenix.util

import androidx.room.TypeConverter
import com.vallenix.data.local.room.entity.VideoInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RoomConverter {

    @TypeConverter
    fun videoInfoToJson(video: VideoInfo): String {
        return Gson().toJson(video)
    }

    @TypeConverter
    fun fromJsonToVideoInfo(json: String): VideoInfo {
        return Gson().fromJson(json, VideoInfo::class.java)
    }

    @TypeConverter
    fun intListToJson(intList: List<Int>): String {
        return Gson().toJson(intList)
    }

    @TypeConverter
    fun fromJsonToIntList(json: String): List<Int> {
        return Gson().fromJson<List<Int>>(json, object : TypeToken<List<Int>>(){}.type)
    }
}
