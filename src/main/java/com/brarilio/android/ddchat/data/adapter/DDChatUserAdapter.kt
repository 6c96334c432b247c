/*
 * Each getter returns a constructor value unchanged, apart from getUserInfo, which wraps the user
 * id and nickname in a new nested UserInfo object on every call. Being a data class, two adapters
 * built from the same four strings compare equal.
 */
package com.brarilio.android.ddchat.data.adapter

import com.sendbird.uikit.adapter.SendBirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo

// Supplies the chat user's access token, user info and app provider id to the Sendbird UIKit
data class DDChatUserAdapter(
    private val userUuid: String,
    private val userName: String,
    private val appProviderId: String,
    private val userAccessToken: String
): SendBirdUIKitAdapter {
    override fun getAccessToken(): String {
        return userAccessToken
    }

    override fun getUserInfo(): UserInfo {
        return UserInfoImpl(userUuid, userName)
    }

    override fun getAppId(): String {
        return appProviderId
    }

    /**
     * Equality of two instances depends only on the id and nickname.
     */
    private data class UserInfoImpl(
        private val userUuid: String,
        private val userName: String
    ) : UserInfo {
        override fun getUserId(): String {
            return userUuid
        }

        override fun getNickname(): String {
            return userName
        }

        /**
         * No profile URL is kept, so every user gets an empty string.
         */
        override fun getProfileUrl(): String {
            return ""
        }
    }
}
