/*
 * Holds the page URL, extra request headers and user agent string used to load a page.
 */
package com.brarilio.driverapp.ui.deliveryissues

data class DeliveryIssuesViewState(
    val url: String,
    val requestHeaders: Map<String, String>,
    val userAgent: String
)
