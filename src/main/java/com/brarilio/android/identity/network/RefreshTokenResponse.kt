package com.brarilio.android.identity.network

import com.google.gson.annotations.SerializedName

/** The model for the response of a token refresh. */
data class RefreshTokenResponse(
    @field:SerializedName("token")
    val tokenBody: TokenResponse? = null
)
