/*
 * Matches user text against URL shapes. Each check trims the text first and returns false for
 * null.
 */
package com.vallenix.util

object RegexUtil {

    /**
     * At least one dot is needed, so "localhost" is not a URL while "example.com" is.
     */
    private val url = Regex("^(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?$", RegexOption.IGNORE_CASE)
    /**
     * Subdomains may come before the host but must end in a dot, so "m.youtube.com/watch" matches
     * and "notyoutube.com" does not.
     */
    private val youtube = Regex("^(https?://)?([\\w-]+\\.)*(youtube\\.com|youtu\\.be)(/.*)?$", RegexOption.IGNORE_CASE)
    private val vimeo = Regex("^(https?://)?([\\w-]+\\.)*vimeo\\.com(/.*)?$", RegexOption.IGNORE_CASE)
    private val dailymotion = Regex("^(https?://)?([\\w-]+\\.)*(dailymotion\\.com|dai\\.ly)(/.*)?$", RegexOption.IGNORE_CASE)

    /** A web address, with or without its scheme: "example.com/a", "http://10.0.0.1:8080". */
    fun isUrl(text: String?): Boolean = text != null && url.matches(text.trim())

    fun isYoutubeUrl(text: String?): Boolean = text != null && youtube.matches(text.trim())

    fun isVimeoUrl(text: String?): Boolean = text != null && vimeo.matches(text.trim())

    fun isDailymotionUrl(text: String?): Boolean = text != null && dailymotion.matches(text.trim())
}
