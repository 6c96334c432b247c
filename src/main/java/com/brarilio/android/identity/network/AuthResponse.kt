/*
 * Gson model of the token exchange reply, holding a "token" object and a "user_info" object;
 * either may be absent.
 */
package com.brarilio.android.identity.network

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @field:SerializedName("token")
    val tokenBody: TokenResponse? = null,

    @field:SerializedName("user_info")
    val user: UserResponse? = null

)
