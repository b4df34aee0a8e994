/*
 * Formats one byte as two lowercase hex digits, so -1 gives "ff"; usable as a joinToString
 * transform.
 */
package com.vallenix.util

internal object HexByteFormatter : (Byte) -> CharSequence {

    override fun invoke(b: Byte): CharSequence {
        return "%02x".format(b)
    }
}
