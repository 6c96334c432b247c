/*
 * The two contact methods: a phone call or a text.
 */
package com.brarilio.android.navigation.common.model

enum class NavigationContactMethod {
    CALL,
    TEXT
}
