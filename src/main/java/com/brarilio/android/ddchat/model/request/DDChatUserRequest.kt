/*
 * Body of the user-creation call, serialized by Gson under the annotated snake_case keys; all six
 * fields are non-null strings, and the repository below always passes "android" as platform.
 */
package com.brarilio.android.ddchat.model.request

import com.google.gson.annotations.SerializedName

data class DDChatUserRequest(
    @SerializedName("dd_role_id")
    private val ddRoleId: String,
    @SerializedName("nick_name")
    private val nickname: String,
    @SerializedName("submarket_id")
    private val submarketId: String,
    @SerializedName("provider")
    private val provider: String,
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("app_version")
    private val appVersion: String
)
