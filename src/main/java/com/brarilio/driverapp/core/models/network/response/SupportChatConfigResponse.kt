/*
 * Holds the support chat button id, and language is private, so code outside the class cannot read
 * it.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

data class SupportChatConfigResponse(

        @SerializedName("salesforce_chat_button_id")
        var salesforceChatButtonId: String? = null,

        @SerializedName("language")
        private var language: String? = null
)
