/*
 * Enum pairing each user type constant with its string value, exposed as userType.
 */
package com.brarilio.android.ddchat.data.enums

enum class UserType(val userType: String) {
    CX("user_type_cx"),
    DX("user_type_dx")
}
