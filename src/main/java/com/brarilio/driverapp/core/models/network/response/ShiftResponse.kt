/*
 * Describes a shift read from JSON: its scheduled, check-in and check-out times, counters and pay.
 * It also nests starting point, vehicle, monetary and manual-assign interval objects.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class ShiftResponse(

    @SerializedName("id")
    val id: String?,

    @SerializedName("scheduled_start_time")
    val scheduledStartTime: Date?,

    @SerializedName("allowed_ma_seconds")
    val allowedMaSeconds: Int,

    @SerializedName("remaining_ma_seconds")
    val remainingMaSeconds: Int,

    @SerializedName("scheduled_end_time")
    val scheduledEndTime: Date?,

    @SerializedName("check_in_time")
    val checkInTime: Date?,

    @SerializedName("check_out_time")
    val checkOutTime: Date?,

    @SerializedName("num_preassigned_deliveries")
    val numPreassignedDeliveries: Int,

    @SerializedName("auto_assign")
    val autoAssign: Boolean?,

    @SerializedName("current_manual_assign_interval")
    val currentManualAssignInterval: ManualAssignIntervalResponse?,

    @SerializedName("can_extend_until")
    val canExtendUntil: Date?,

    @SerializedName("past_consecutive_unfulfilled_deliveries")
    val pastConsecutiveUnfulfilledDeliveries: Int,

    @SerializedName("total_pay")
    val totalPay: Int,

    @SerializedName("total_pay_monetary_fields")
    val totalPayMonetaryFieldsResponse: MonetaryFieldsResponse?,

    @SerializedName("starting_point")
    @Expose
    val startingPoint: StartingPointResponse?,

    @SerializedName("is_waiting_for_expected_assignment")
    val isWaitingForExpectedAssignment: Boolean?,

    @SerializedName("vehicle")
    val vehicle: VehicleResponse?
)
