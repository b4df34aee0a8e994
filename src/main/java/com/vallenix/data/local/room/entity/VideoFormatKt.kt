/*
 * Maps protocol strings to ProtocolType and tests for either M3U8 variant.
 */
package com.vallenix.data.local.room.entity

fun ProtocolType.isM3U8(): Boolean {
    return this == ProtocolType.M3U8 || this == ProtocolType.M3U8_NATIVE
}

fun String.toProtocolType(): ProtocolType {
    // Matching is exact and case-sensitive, so unknown strings such as "HTTPS" fall back to HTTP.
    return when (this) {
        "m3u8" -> ProtocolType.M3U8
        "m3u8_native" -> ProtocolType.M3U8_NATIVE
        "http" -> ProtocolType.HTTP
        "https" -> ProtocolType.HTTPS
        else -> ProtocolType.HTTP
    }
}
