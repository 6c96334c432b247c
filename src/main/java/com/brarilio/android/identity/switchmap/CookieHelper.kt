/*
 * Wraps a WebView CookieManager to clear all cookies with a completion callback and to set
 * name=value cookies on one fixed domain.
 */
package com.brarilio.android.identity.switchmap

import android.webkit.CookieManager
import android.webkit.ValueCallback

internal class CookieHelper(private val cookieManager: CookieManager) {
    fun clearCookies(callback: () -> Unit) {
        cookieManager.removeAllCookies(RemoveCookiesCallback(callback))
    }

    fun setCookie(key: String, value: String) {
        cookieManager.setCookie(".service.example", "$key=$value")
    }

    private class RemoveCookiesCallback(private val callback: () -> Unit) : ValueCallback<Boolean> {
        /**
         * Runs the callback whatever the removal result, including null.
         */
        override fun onReceiveValue(value: Boolean?) {
            callback()
        }
    }
}
