/*
 * Gson model of user info, mapped from snake_case JSON names. In verify replies, expirationDate
 * and needsRefresh are also written here from the response headers after parsing; they default to
 * null and false.
 */
package com.brarilio.android.identity.network

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserResponse(
    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("email")
    val email: String? = null,

    @field:SerializedName("first_name")
    val firstName: String? = null,

    @field:SerializedName("last_name")
    val lastName: String? = null,

    @field:SerializedName("phone_number")
    val phone: String? = null,

    var expirationDate: Date? = null,

    var needsRefresh: Boolean = false
)
