/*
 * Models a pay campaign read from JSON, with bonus pay and minimum hourly pay each given as an Int
 * plus optional monetary fields, along with a starting point, a location and text constraints. The
 * one method checks the current time against the optional activation window and treats a missing
 * start or end as inactive.
 */
package com.brarilio.driverapp.core.models.network.response

import com.google.gson.annotations.SerializedName
import java.util.Date
import org.joda.time.DateTime

/**
 * [PayCampaignResponse] represents the bonus pay a Dasher is eligible to earn at [location].
 */
data class PayCampaignResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("delivery_pay_modification")
    val bonusPay: Int,
    @SerializedName("delivery_pay_modification_monetary_fields")
    val bonusPayMonetaryFieldsResponse: MonetaryFieldsResponse?,
    @SerializedName("minimum_hourly_pay")
    val minHourPay: Int,
    @SerializedName("minimum_hourly_pay_monetary_fields")
    val minHourPayMonetaryFieldsResponse: MonetaryFieldsResponse?,
    @SerializedName("starting_point_id")
    val startingPointId: Int,
    @SerializedName("activation_time")
    val activationTime: Date?,
    @SerializedName("active_until_time")
    val activeUntilTime: Date?,
    @SerializedName("location")
    val location: CoordinatesResponse?,
    @SerializedName("descriptions")
    val constraints: List<String>?
) {
    /**
     * [isActiveNow] checks that the current time is after [activationTime] and
     * before [activeUntilTime]
     */
    fun isActiveNow(): Boolean {
        // The Joda clock is converted to java.util.Date so it compares directly with the
        // Gson-parsed fields.
        val now = DateTime.now().toDate()
        val start = activationTime ?: return false
        val end = activeUntilTime ?: return false
        // Both ends are inclusive, so a now exactly equal to start or end counts as active.
        return now >= start && now <= end
    }
}
