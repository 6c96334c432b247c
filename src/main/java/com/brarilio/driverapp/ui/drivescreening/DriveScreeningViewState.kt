/*
 * Immutable values the WebView needs to load the screening page.
 */
package com.brarilio.driverapp.ui.drivescreening

data class DriveScreeningViewState(
    val url: String,
    val requestHeaders: Map<String, String>,
    val userAgent: String
)
