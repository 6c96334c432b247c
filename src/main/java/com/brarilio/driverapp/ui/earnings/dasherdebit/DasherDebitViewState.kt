/*
 * Immutable settings the web view needs to open the authenticated payout page.
 */
package com.brarilio.driverapp.ui.earnings.dasherdebit

data class DasherDebitViewState(
    val url: String,
    val requestHeaders: Map<String, String>,
    val authToken: String,
    val userAgent: String,
    val allowedUrls: List<String>
)
