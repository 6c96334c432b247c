/*
 * Holds a page address, request headers, user agent and optional exit and logout URL lists.
 */
package com.brarilio.driverapp.ui.onboarding.webview

data class DoorDashWebViewState(
    val url: String,
    val requestHeaders: Map<String, String>,
    val userAgent: String,
    val exitUrls: ArrayList<String>? = null,
    val logoutUrls: ArrayList<String>? = null
)
