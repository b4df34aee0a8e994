/*
 * One video stream format; every field defaults to empty or zero.
 */
package com.vallenix.core.domain

data class JsVideoFormat(
    val resolution: String = "",
    val bitrate: Long = 0,
    val url: String = "",
    val ext: String = "",
    val protocol: String = ""
)
