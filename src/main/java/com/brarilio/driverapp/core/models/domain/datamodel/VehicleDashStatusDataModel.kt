/*
 * Status for one vehicle type at a starting point: a busyness level, suggested shifts, and
 * optional panel text. Equality compares all four fields and delegates to the nested models' own
 * equals, and hashCode combines the same fields in the same order.
 */
package com.brarilio.driverapp.core.models.domain.datamodel

import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.VehicleType

class VehicleDashStatusDataModel(
    val busynessStatus: BusyLevel,
    val vehicleType: VehicleType,
    val suggestedShifts: List<SuggestedShiftDataModel>,
    val panelText: PanelTextDataModel?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VehicleDashStatusDataModel) return false

        // Both properties are enums, so this check compares constant identity.
        if (busynessStatus != other.busynessStatus) return false
        if (vehicleType != other.vehicleType) return false
        // The suggested shifts must match one by one in order, each through
        // SuggestedShiftDataModel.equals.
        if (suggestedShifts != other.suggestedShifts) return false
        if (panelText != other.panelText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = busynessStatus.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + suggestedShifts.hashCode()
        // Missing panel text adds 0 to the hash, while equals still separates null from present
        // text.
        result = 31 * result + (panelText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VehicleDashStatusDataModel(busynessStatus=$busynessStatus, vehicleType=$vehicleType," +
            " suggestedShifts=$suggestedShifts, panelText=$panelText)"
    }
}
