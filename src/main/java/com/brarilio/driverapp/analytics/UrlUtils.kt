package com.brarilio.driverapp.analytics

import android.net.Uri
import com.brarilio.android.core.NetworkEnvironmentPrefs

/**
 * Checks and builds the URLs that the in-app web views open. When the server setting
 * (NetworkEnvironmentPrefs.serverUrlOverride) is set, a built URL keeps its path and query and goes
 * to that server instead of the host it names.
 */
object UrlUtils {

    @JvmStatic
    fun isWebUrl(url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return false
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    @JvmStatic
    fun isMalformed(url: String?): Boolean = url.isNullOrBlank() || Uri.parse(url).host.isNullOrEmpty()

    @JvmStatic
    fun isValidUrl(url: String?): Boolean = isWebUrl(url) && !isMalformed(url)

    /** Only http(s) pages with a host are opened inside the app; anything else leaves the web view. */
    @JvmStatic
    fun isAllowedUrl(url: String?): Boolean = isValidUrl(url)

    /** Adds the https scheme that a bare address lacks. */
    @JvmStatic
    fun prepareUrl(url: String): String = if (Uri.parse(url).scheme == null) "https://$url" else url

    @JvmStatic
    fun normalizeUrl(url: String): String = buildUrl(prepareUrl(url.trim()))

    @JvmStatic
    fun buildUrl(url: String): String {
        val server = NetworkEnvironmentPrefs.serverUrlOverride() ?: return url
        val uri = Uri.parse(url)
        val base = Uri.parse(server)
        return uri.buildUpon().scheme(base.scheme).encodedAuthority(base.encodedAuthority).build().toString()
    }

    object Allowlist {
        /** A page is allowed when its host is one of the hosts (or the host of an address), or a subdomain of one. */
        @JvmStatic
        fun isAllowed(url: String?, hosts: List<String>): Boolean {
            val host = url?.let { Uri.parse(it).host } ?: return false
            return hosts.map { Uri.parse(it).host ?: it }.any { host.equals(it, true) || host.endsWith(".$it", true) }
        }
    }
}
