/*
 * Converts the pending substitution dialog state to and from its constant name for storage.
 * NEVER_SHOWN is the default.
 */
package com.brarilio.driverapp.core.models.enums

enum class PendingSubDialogShownState {
    NEVER_SHOWN,
    NEEDS_TO_BE_SHOWN,
    ALREADY_SHOWN;

    companion object {

        @JvmStatic
        fun fromPendingSubDialogShownState(state: PendingSubDialogShownState): String {
            // Writes the constant name, so ALREADY_SHOWN becomes "ALREADY_SHOWN", which
            // toPendingSubDialogShownState reads back.
            return state.name
        }

        @JvmStatic
        fun toPendingSubDialogShownState(value: String?): PendingSubDialogShownState {
            return if (value.isNullOrEmpty()) {
                NEVER_SHOWN
            } else {
                // Uppercasing makes "already_shown" match. Null, empty or unknown text all fall
                // back to NEVER_SHOWN.
                when (value.uppercase()) {
                    NEVER_SHOWN.name -> NEVER_SHOWN
                    NEEDS_TO_BE_SHOWN.name -> NEEDS_TO_BE_SHOWN
                    ALREADY_SHOWN.name -> ALREADY_SHOWN
                    else -> NEVER_SHOWN
                }
            }
        }
    }
}
