package com.brarilio.driverapp.core.models.domain

/**
 * Data class for pick instruction.
 *
 * @property instruction instruction of the pick
 * @property sortOrder sort order of the instruction
 *
 */
data class PickInstruction(
    val instruction: String,
    val sortOrder: Int
)
