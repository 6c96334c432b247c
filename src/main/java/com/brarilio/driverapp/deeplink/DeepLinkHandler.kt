package com.brarilio.driverapp.deeplink

import android.net.Uri
import com.brarilio.driverapp.engagement.NotificationType

/**
 * Keeps the deep link the app was opened with until a screen has handled it. A link names its
 * target in its last path segment, or in its host when it has no path (for example
 * `scheme://earnings` or `https://host/links/referral?utm_medium=sms`); the name is matched
 * against [NotificationType] ignoring case, with '-' read as '_'.
 */
class DeepLinkHandler {

    var bundle: DeepLinkBundle? = null
        private set

    /**
     * Keeps the link when it names a known target and returns true; any other link leaves the
     * pending one in place and returns false.
     */
    fun handle(uri: Uri?): Boolean {
        uri ?: return false
        val target = uri.lastPathSegment ?: uri.host ?: return false
        val type = NotificationType.values()
            .firstOrNull { it.name.equals(target.replace('-', '_'), ignoreCase = true) }
            ?: return false
        bundle = DeepLinkBundle(type, uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })
        return true
    }

    fun clear() {
        bundle = null
    }
}
