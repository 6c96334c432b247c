/*
 * Builds drop-off instructions from a response. map combines a name summary from mapSummary with
 * the instruction items from mapItems, and parseStatus turns each item's icon string into an enum
 * value. Missing ids, names and texts become empty strings, so these fields hold no nulls in the
 * result.
 */
package com.brarilio.driverapp.mapper

import com.brarilio.driverapp.core.models.domain.DropoffAdditionalInstructions
import com.brarilio.driverapp.core.models.network.response.DropoffAdditionalInstructionsResponse
import java.util.Locale

internal object InstructionsMapper {
    // Matches the icon name case-insensitively, falling back to UNKNOWN
    private fun parseStatus(statusIcon: String?): DropoffAdditionalInstructions.Instruction.InstructionIcon {
        if (statusIcon == null) {
            return DropoffAdditionalInstructions.Instruction.InstructionIcon.UNKNOWN
        }
        // Upper-cased with the root locale, then compared exactly against the enum constant
        // names, so "pin" and "Pin" both match PIN.
        val upperCaseIcon = statusIcon.uppercase(Locale.ROOT)
        // Scans the constants in declaration order and takes the first exact name match.
        return DropoffAdditionalInstructions.Instruction.InstructionIcon.values().firstOrNull { it.name == upperCaseIcon }
                ?: DropoffAdditionalInstructions.Instruction.InstructionIcon.UNKNOWN
    }

    /**
     * A null name object still yields a Name, with both id and shortname empty.
     */
    private fun mapSummary(nameResponse: DropoffAdditionalInstructionsResponse.Name?) = DropoffAdditionalInstructions.Name(
            nameResponse?.id ?: "",
            nameResponse?.shortname ?: ""
    )

    private fun mapItems(items: List<DropoffAdditionalInstructionsResponse.Instruction>?): List<DropoffAdditionalInstructions.Instruction> {
        // Null and empty lists both end in emptyList(); takeIf only skips the mapping when the
        // list is empty.
        return items?.takeIf { it.isNotEmpty() }
                ?.map { instruction ->
                    DropoffAdditionalInstructions.Instruction(
                            instruction.id ?: "",
                            parseStatus(instruction.icon),
                            instruction.text ?: "")
                } ?: emptyList()
    }

    fun map(instructions: DropoffAdditionalInstructionsResponse): DropoffAdditionalInstructions {
        return DropoffAdditionalInstructions(
                mapSummary(instructions.name),
                mapItems(instructions.instructions)
        )
    }
}
