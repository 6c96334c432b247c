/*
 * Instruction categories with lowercase wire strings. The Gson serialized names and both converter
 * functions use the same spelling for each constant, so a category written by one path is read
 * back by the other. Unmatched text maps to UNKNOWN.
 */
package com.brarilio.driverapp.core.models.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class InstructionsCategoryType {
    @SerializedName("unknown")
    UNKNOWN,
    @SerializedName("safety")
    SAFETY,
    @SerializedName("parking")
    PARKING,
    @SerializedName("entrance_and_arrival")
    ENTRANCE_AND_ARRIVAL,
    /**
     * The wire string spells "pickup" while the constant spells PICK_UP, so a text search for one
     * spelling misses the other.
     */
    @SerializedName("in_store_pickup_instructions")
    IN_STORE_PICK_UP_INSTRUCTIONS,
    @SerializedName("announcements")
    ANNOUNCEMENTS,
    @SerializedName("general_and_experimental")
    GENERAL_AND_EXPERIMENTAL,
    @SerializedName("equipment")
    EQUIPMENT,
    /**
     * CURBSIDE_INSTRUCTIONS is written and read as plain "curbside".
     */
    @SerializedName("curbside")
    CURBSIDE_INSTRUCTIONS;

    companion object {
        @JvmStatic
        fun fromInstructionsCategory(type: InstructionsCategoryType): String {
            // Only UNKNOWN reaches else here; a constant added without its own branch would also
            // be written as "unknown".
            return when(type) {
                SAFETY -> "safety"
                PARKING -> "parking"
                ENTRANCE_AND_ARRIVAL -> "entrance_and_arrival"
                IN_STORE_PICK_UP_INSTRUCTIONS -> "in_store_pickup_instructions"
                ANNOUNCEMENTS -> "announcements"
                GENERAL_AND_EXPERIMENTAL -> "general_and_experimental"
                EQUIPMENT -> "equipment"
                CURBSIDE_INSTRUCTIONS -> "curbside"
                else -> "unknown"
            }
        }

        @JvmStatic
        fun toInstructionsCategoryType(s: String?): InstructionsCategoryType {
            // Lowercasing lets "SAFETY" parse as SAFETY. Null, "unknown" and unlisted strings
            // return UNKNOWN, so a round trip through fromInstructionsCategory keeps every
            // constant.
            return when(s?.lowercase()) {
                "safety" -> SAFETY
                "entrance_and_arrival" -> ENTRANCE_AND_ARRIVAL
                "parking" -> PARKING
                "general_and_experimental" -> GENERAL_AND_EXPERIMENTAL
                "curbside" -> CURBSIDE_INSTRUCTIONS
                "announcements" -> ANNOUNCEMENTS
                "equipment" -> EQUIPMENT
                "in_store_pickup_instructions" -> IN_STORE_PICK_UP_INSTRUCTIONS
                else -> UNKNOWN
            }
        }
    }
}
