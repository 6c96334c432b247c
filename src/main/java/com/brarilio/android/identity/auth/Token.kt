/*
 * Holds the access token with its expiry date and refresh flag.
 */
package com.brarilio.android.identity.auth

import java.util.Date

data class Token(
    val accessToken: String,
    val expirationDate: Date,
    val needsRefresh: Boolean
)
