package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName

/**
 * How busy a starting point is for one vehicle type, with the shifts suggested for it.
 */
data class VehicleDashStatusResponse(
    @SerializedName("busyness_status")
    val busynessStatus: BusyLevel?,
    @SerializedName("vehicle_type")
    val vehicleType: VehicleType?,
    @SerializedName("suggested_shifts")
    val suggestedShifts: List<SuggestedShiftResponse>?,
    @SerializedName("panel_text")
    val panelText: PanelTextResponse?
)
