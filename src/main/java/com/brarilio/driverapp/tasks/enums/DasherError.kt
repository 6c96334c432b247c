/*
 * Lists error kinds, each paired with a readable message in value that describes which operation
 * failed.
 */
package com.brarilio.driverapp.tasks.enums

enum class DasherError(val value: String) {
    SHIFT("Error getting shift's information"),
    VEHICLE_UPDATE("Error updating vehicles' information"),
    VEHICLE_RETRIEVAL("Error retrieving vehicles"),
    LOCATION("Error retrieving location"),
    PREDASH_SP_RETRIEVAL("Error getting predash starting points"),
    PROMOS_UI("Error setting Promos button state"),
    RED_CARD_REQUIRED("Red card required to dash. No active red card found.")
}
