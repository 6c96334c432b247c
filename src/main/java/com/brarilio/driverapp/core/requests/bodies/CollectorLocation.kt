/*
 * Builds the JSON body for one location report, with Gson writing each property under its
 * snake_case @SerializedName key. Factory.create takes a LocationWithTimeStamp and reads the
 * fields of its Android location. It merges them with the caller's driver, shift, vehicle,
 * delivery and device identifiers and an optional DetectedMotion into one immutable record.
 */
package com.brarilio.driverapp.core.requests.bodies

import android.os.Build
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.core.location.LocationWithTimeStamp
import com.brarilio.driverapp.core.models.enums.MotionType
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CollectorLocation(
    @SerializedName("dasher_id")
    val dasherId: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double,
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("course")
    val course: Float,
    @SerializedName("altitude")
    val altitude: Double,
    @SerializedName("horizontal_accuracy")
    val horizontalAccuracy: Float,
    @SerializedName("vertical_accuracy")
    val verticalAccuracy: Float?,
    @SerializedName("device_type")
    val device: String,
    @SerializedName("motion_type")
    val motionType: MotionType,
    @SerializedName("motion_type_confidence")
    val confidence: String,
    @SerializedName("vehicle_id")
    val vehicleId: String,
    @SerializedName("vehicle_category_id")
    val vehicleCategoryId: String,
    @SerializedName("shift_id")
    val shiftId: String,
    @SerializedName("current_status")
    val currentStatus: String,
    @SerializedName("delivery_uuid")
    val deliveryUuid: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("ntp_timestamp")
    val ntpTimestamp: String
) {
    companion object Factory {
        /**
         * The timestamp comes from the location's epoch-millisecond time, wrapped in a Joda
         * DateTime and formatted as an ISO-8601 UTC string. ntpTimestamp is copied as given from
         * the wrapper. A null detectedMotion yields MotionType.UNKNOWN and confidence "-1".
         * Otherwise confidence is the Int as text, so 75 becomes "75".
         */
        fun create(
            dasherId: String,
            locationWithTimeStamp: LocationWithTimeStamp,
            detectedMotion: DetectedMotion?,
            vehicleId: String,
            vehicleCategoryId: String,
            shiftId: String,
            currentStatus: String,
            deliveryUuid: String,
            deviceId: String
        ) = with(locationWithTimeStamp.location) {
            // The location's bearing is sent as course and its accuracy as horizontal_accuracy,
            // while device_type is always the literal "android".
            CollectorLocation(
                dasherId = dasherId,
                timestamp = DateTime(time).toIso8601UtcString(),
                lat = latitude,
                lng = longitude,
                speed = speed,
                course = bearing,
                altitude = altitude,
                horizontalAccuracy = accuracy,
                verticalAccuracy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // verticalAccuracyMeters exists only from API 26 (Oreo), so the version check
                    // keeps older devices from calling it.
                    verticalAccuracyMeters
                } else {
                    // Below API 26 the field is null, which a default Gson instance leaves out of
                    // the JSON.
                    null
                },
                device = "android",
                motionType = detectedMotion?.type ?: MotionType.UNKNOWN,
                confidence = detectedMotion?.confidence?.toString() ?: "-1",
                vehicleId = vehicleId,
                vehicleCategoryId = vehicleCategoryId,
                shiftId = shiftId,
                currentStatus = currentStatus,
                deliveryUuid = deliveryUuid,
                deviceId = deviceId,
                ntpTimestamp = locationWithTimeStamp.timeStamp
            )
        }
    }
}
