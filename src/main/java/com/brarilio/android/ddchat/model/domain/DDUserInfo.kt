package com.brarilio.android.ddchat.model.domain

import com.brarilio.android.ddchat.data.enums.UserType

/**
 * The app user that activated chat.
 */
data class DDUserInfo(
    val userType: UserType,
    val ddRoleId: String,
    val userName: String,
    val submarketId: String,
    val appVersion: String
)
