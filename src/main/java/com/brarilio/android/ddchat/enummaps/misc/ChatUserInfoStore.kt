/*
 * Keeps one user info record as Gson JSON in private "DDChat" preferences. save overwrites it,
 * load parses it back or returns null when absent, and clear deletes it.
 */
package com.brarilio.android.ddchat.enummaps.misc

import android.content.Context
import android.content.SharedPreferences
import com.brarilio.android.ddchat.model.domain.DDChatUserInfo
import com.google.gson.Gson

class ChatUserInfoStore(appContext: Context) {

    private val preferences: SharedPreferences =
        appContext.getSharedPreferences(
            "DDChat",
            Context.MODE_PRIVATE
        )
    private val gson = Gson()

    fun save(userInfo: DDChatUserInfo) {
        // apply writes to disk asynchronously, but a load right afterwards already sees the new
        // value through the in-memory preferences.
        preferences.edit()
            .putString(
                "key-user-info",
                gson.toJson(userInfo)
            )
            .apply()
    }

    fun load(): DDChatUserInfo? {
        return preferences.getString("key-user-info", null)
            ?.let {
                gson.fromJson(
                    it,
                    DDChatUserInfo::class.java
                )
            }
    }

    fun clear() {
        preferences.edit().remove("key-user-info").apply()
    }
}
