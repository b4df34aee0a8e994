/*
 * Describes one downloadable format: id, labels, protocol, URL, extension, bitrate and size,
 * defaulting to empty, zero and HTTP.
 */
package com.vallenix.data.local.room.entity

data class VideoFormat(
    var formatId: String = "",
    var formatDesc: String = "",
    var formatNewName: String = "",
    var protocol: ProtocolType = ProtocolType.HTTP,
    var url: String = "",
    var ext: String = "",
    var bitrate: Long = 0L,
    var fileSize: Long = 0L,
)
