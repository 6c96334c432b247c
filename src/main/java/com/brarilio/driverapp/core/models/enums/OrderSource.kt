/*
 * Order sources keyed by their lowercase name in a LookupTable built from all constants.
 */
package com.brarilio.driverapp.core.models.enums

enum class OrderSource(val sourceName: String) {
    DOORDASH( "doordash"),
    CAVIAR("caviar");

    companion object : LookupTable<String, OrderSource>(values().associateBy { it.sourceName })
}
