/*
 * Converts equipment types to and from their lowercase string values, through static helpers that
 * Java code can call too.
 */
package com.brarilio.driverapp.core.models.enums

enum class DasherEquipmentType(val value: String) {
    PIZZA_BAG("pizza_bag"),
    UNDEFINED("undefined");

    companion object {

        @JvmStatic
        fun fromDasherEquipmentType(equipmentType: DasherEquipmentType): String =
            when (equipmentType) {
                // Each constant writes its own value, so PIZZA_BAG gives "pizza_bag".
                PIZZA_BAG -> PIZZA_BAG.value
                UNDEFINED -> UNDEFINED.value
            }

        @JvmStatic
        fun toDasherEquipmentType(value: String?): DasherEquipmentType =
            when (value) {
                // Matching is exact and case-sensitive: only "pizza_bag" gives PIZZA_BAG, while
                // "PIZZA_BAG", null or other text give UNDEFINED.
                PIZZA_BAG.value -> PIZZA_BAG
                else -> UNDEFINED
            }
    }
}
