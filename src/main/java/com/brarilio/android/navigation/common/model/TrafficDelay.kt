/*
 * Traffic delay levels, each paired with a lowercase string value.
 */
package com.brarilio.android.navigation.common.model

enum class TrafficDelay(val value: String) {
    HEAVY("heavy"),
    MEDIUM("medium"),
    LIGHT("light"),
    NO_DATA("no_data")
}
