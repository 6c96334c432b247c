/*
 * Converts an item's pick state to and from its constant name, so a stored value reads back to the
 * same state. NONE is the fallback.
 */
package com.brarilio.driverapp.core.models.enums

enum class PickState {
    PICKED,
    REFUNDED,
    SUBSTITUTED,
    PENDING_SUBSTITUTION,
    WEIGHT_PENDING,
    NONE;

    companion object {

        @JvmStatic
        fun fromPickState(state: PickState): String {
            // Writes the exact constant name, for example "WEIGHT_PENDING", which toPickState
            // accepts.
            return state.name
        }

        @JvmStatic
        fun toPickState(value: String?): PickState {
            return if (value.isNullOrEmpty()) {
                NONE
            } else {
                // Uppercasing makes "picked" give PICKED. Null, empty or unlisted text gives NONE.
                when (value.uppercase()) {
                    PICKED.name -> PICKED
                    REFUNDED.name -> REFUNDED
                    SUBSTITUTED.name -> SUBSTITUTED
                    PENDING_SUBSTITUTION.name -> PENDING_SUBSTITUTION
                    WEIGHT_PENDING.name -> WEIGHT_PENDING
                    else -> NONE
                }
            }
        }

    }
}
