/*
 * Gson model of a token object. The two var fields have no serialized name and are filled from
 * response headers after parsing.
 */
package com.brarilio.android.identity.network

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TokenResponse(
    @field:SerializedName("token")
    val token: String? = null,

    @field:SerializedName("refresh_token")
    val refreshToken: String? = null,

    var expirationDate: Date? = null,

    var needsRefresh: Boolean = false
)
