/*
 * Holds a banner's title and call-to-action text, both non-null strings.
 */
package com.brarilio.driverapp.core.models.domain

data class TakeoverBanner(
    val title: String,
    val callToActionText: String
)
