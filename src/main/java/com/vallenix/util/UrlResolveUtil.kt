package com.vallenix.util

import com.google.common.net.InternetDomainName
import java.net.URL

object UrlResolveUtil {

    /**
     * Any exception, including a malformed URL or a host that is itself a public suffix, returns
     * null.
     */
    fun resolveTopPrivateDomain(url: String): String? {
        return try {
            val host = URL(url).host
            val domain = InternetDomainName.from(host)
            // Keeps the registrable part, e.g. "news.example.co.uk" gives "example.co.uk".
            if (domain.hasPublicSuffix()) {
                domain.topPrivateDomain().toString()
            } else {
                host
            }
        } catch (e: Exception) {
            null
        }
    }
}
