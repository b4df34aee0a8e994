/*
 * A video's title, thumbnail, duration and formats, all defaulting to empty.
 */
package com.vallenix.core.domain

data class JsVideoResult(
    val title: String = "",
    val thumbnail: String = "",
    val duration: Int = 0,
    val formats: List<JsVideoFormat> = emptyList()
)
