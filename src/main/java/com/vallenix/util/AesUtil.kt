/*
 * Decrypts hex-encoded AES data with a key built into the code and returns the result as UTF-8
 * text.
 */
package com.vallenix.util

import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object AesUtil {

    private const val KEY = "REPLACE_WITH_32_HEX_CHAR_AES_KEY"

    /**
     * The hex key is parsed once, when the object is first used.
     */
    private val key = hexToBytes(KEY)
    private val secretKey = SecretKeySpec(key, "AES")

    /**
     * Turns each pair of hex characters into one byte, high digit first. For example, "1f" gives
     * (1 shl 4) + 15 = 31. Input must have an even length, or s[i + 1] runs past the end.
     */
    private fun hexToBytes(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(s[i], 16) shl 4) + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(hexData: String): String {
        // ECB needs no IV, so the cipher is fully set by the key. A new Cipher is made per call
        // because Cipher instances are not shared between threads.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        // A wrong key or damaged data usually fails the PKCS5 padding check and throws
        // BadPaddingException.
        val plainTextBytes = cipher.doFinal(hexToBytes(hexData))
        return String(plainTextBytes, StandardCharsets.UTF_8)
    }
}
