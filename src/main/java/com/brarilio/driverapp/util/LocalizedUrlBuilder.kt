/*
 * Appends a language query parameter, built from a locale's language and country, to a URL.
 */
package com.brarilio.driverapp.util

import java.util.Locale

class LocalizedUrlBuilder {
    fun appendLocaleParam(locale: Locale, url: String): String {
        var builtUrl = url
        val localeTag = getLocaleTag(locale)
        if (localeTag.isNotEmpty()) {
            builtUrl = StringBuilder(builtUrl).append("?").append("language=").append(localeTag).toString()
        }
        return builtUrl
    }

    private fun getLocaleTag(locale: Locale): String {
        val country = locale.country
        val language = locale.language
        val sb = StringBuilder()
        // Example: en/US gives "en_US", a country-only locale gives "US", and a locale with
        // neither gives "", which leaves the URL unchanged.
        sb.append(language)
        if (country.isNotEmpty()) {
            if (sb.isNotEmpty()) sb.append("_")
            sb.append(country)
        }
        return sb.toString()
    }
}
