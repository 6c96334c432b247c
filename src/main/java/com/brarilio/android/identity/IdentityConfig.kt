/*
 * Holds the values Identity.initialize needs. The first five have no default, and initialize
 * rejects an empty clientId, clientSecret or redirectUrl.
 */
package com.brarilio.android.identity

import android.content.Context
import com.brarilio.android.identity.manager.ClientType

data class IdentityConfig(
    val clientId: String,
    val clientSecret: String,
    val redirectUrl: String,
    val deviceId: String,
    val applicationContext: Context,

    val layout: ClientType = ClientType.DEFAULT,
    val tokenRefreshInHours: Long = 120L,
    val tokenVerificationInMinutes: Long = 10L,
    val localeString: String = "",
    val debugMode: Boolean = false
)
