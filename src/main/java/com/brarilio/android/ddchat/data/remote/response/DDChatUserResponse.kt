/*
 * Gson-mapped reply to the user-creation call; a field missing from the JSON stays null.
 */
package com.brarilio.android.ddchat.data.remote.response

import com.google.gson.annotations.SerializedName

data class DDChatUserResponse(
    @SerializedName("chat_user_id")
    var chatUserId: String? = null,

    @SerializedName("chat_user_access_token")
    var chatUserAccessToken: String? = null
)
