package com.brarilio.driverapp.core.models.domain

/**
 * Extra drop-off guidance for an address: a short name for the place and a list of instructions,
 * each with the icon it is shown with.
 */
data class DropoffAdditionalInstructions(
    val name: Name,
    val instructions: List<Instruction>
) {
    data class Name(
        val id: String,
        val shortname: String
    )

    data class Instruction(
        val id: String,
        val icon: InstructionIcon,
        val text: String
    ) {
        enum class InstructionIcon {
            PARKING,
            MESSAGE,
            BUILDING,
            UNKNOWN
        }
    }

    companion object {
        @JvmField
        val empty = DropoffAdditionalInstructions(Name("", ""), emptyList())
    }
}
