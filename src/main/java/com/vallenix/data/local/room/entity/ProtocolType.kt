/*
 * Lists four protocol kinds, two of them M3U8 variants.
 */
package com.vallenix.data.local.room.entity

enum class ProtocolType {
    M3U8, M3U8_NATIVE, HTTP, HTTPS
}
