package com.brarilio.android.ddchat.data.adapter

import com.sendbird.uikit.k.p

// Supplies the chat user's access token, user info and app provider id to the Sendbird UIKit
data class DDChatUserAdapter(
    private val userUuid: String,
    private val userName: String,
    private val appProviderId: String,
    private val userAccessToken: String
): com.sendbird.uikit.g.a {
    override fun a(): String {
        return userAccessToken
    }

    /**
     * Builds a fresh UserInfoImpl on each call from the constructor values.
     */
    override fun b(): p {
        return UserInfoImpl(userUuid, userName)
    }

    override fun c(): String {
        return appProviderId
    }

    /**
     * Data class, so two instances with equal uuid and name compare equal.
     */
    private data class UserInfoImpl(
        private val userUuid: String,
        private val userName: String
    ) : p {
        override fun a(): String {
            return userUuid
        }

        override fun c(): String {
            return userName
        }

        override fun b(): String {
            return ""
        }
    }
}
