/*
 * Instruction text and the chosen preference for one delivery.
 */
package com.brarilio.driverapp.core.database.entities

data class DeliveryInstructionsEntity(
    var deliveryId: String,
    var instruction: String?,
    var instructionType: InstructionPreference?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore id.
     */
    var id = 0
}
