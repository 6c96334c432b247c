/*
 * Choice of primary or secondary instructions, or NONE; used as
 * DeliveryInstructionsEntity.instructionType.
 */
package com.brarilio.driverapp.core.database.entities

enum class InstructionPreference {
    ACCEPT_PRIMARY_INSTRUCTIONS,
    ACCEPT_SECONDARY_INSTRUCTIONS,
    NONE
}
