/*
 * Handoff options, each paired with its snake_case type string.
 */
package com.brarilio.driverapp.tasks.enums

enum class HandoffOption(val type: String) {
    CONTACTLESS("contactless"),
    CX_UNAVAILABLE("cx_unavailable")
}
