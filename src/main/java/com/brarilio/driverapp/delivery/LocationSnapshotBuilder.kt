/*
 * Collects photo-capture location data across the dropoff form stages and turns it into a
 * PhotoCaptureLocation. onLocationState reads the tracker's last location. INITIAL records the
 * camera-open position, bearing, altitude, accuracies and the current UTC time; SUBMISSION records
 * only the submit position. The setters record the address, image source, handoff option and
 * capture flag. build can run at any point and uses whatever has been set so far, falling back to
 * zeros, empty strings and the enum defaults.
 */
package com.brarilio.driverapp.delivery

import android.os.Build
import com.brarilio.driverapp.core.extensions.display.toIso8601UtcString
import com.brarilio.driverapp.models.domain.PhotoCaptureLocation
import com.brarilio.driverapp.tasks.enums.DropoffType
import com.brarilio.driverapp.tasks.enums.FormStage
import com.brarilio.driverapp.tasks.enums.HandoffOption
import com.brarilio.driverapp.tasks.enums.PhotoSource
import org.joda.time.DateTime

/**
 * Builds a [PhotoCaptureLocation] with properties as dropoff flow progresses.
 */
class LocationSnapshotBuilder(private val locationTracker: LocationTracker) {

    private var addressId: String = ""
    /**
     * Starts at 0F but becomes null after INITIAL runs with no last location, because every
     * location field is assigned through a safe call.
     */
    private var bearing: Float? = 0F
    private var altitude: Double? = 0.0
    private var accuracy: Float? = 0F
    private var verticalAccuracy: Float? = 0F
    private var timestamp: String = ""
    private var submissionLatitude: Double? = 0.0
    private var submissionLongitude: Double? = 0.0
    private var latitude: Double? = 0.0
    private var longitude: Double? = 0.0
    /**
     * No setter changes this, so build always sends DROPOFF's type as context.
     */
    private var dropoffType: String = DropoffType.DROPOFF.type
    private var imageSource: String = PhotoSource.CAMERA.source
    private var photoCaptureFlowType: String = HandoffOption.CX_UNAVAILABLE.type
    /**
     * Sent as isExperimentEnabled in build.
     */
    private var photoCaptured = false

    fun onLocationState(locationState: FormStage) {
        // Read once per call, so all INITIAL fields come from the same fix.
        val location = locationTracker.lastLocation
        when (locationState) {
            FormStage.INITIAL -> {
                // verticalAccuracyMeters exists only from API 26 (O), so on older devices, or with
                // no location, it is stored as null.
                val verticalAccuracyMeters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location != null) {
                    location.verticalAccuracyMeters
                } else {
                    null
                }
                // This is the wall-clock time of the INITIAL call, not the time of the location
                // fix, and it is set even when the location is null.
                val currentTime = DateTime(System.currentTimeMillis()).toIso8601UtcString()
                bearing = location?.bearing
                altitude = location?.altitude
                timestamp = currentTime
                latitude = location?.latitude
                longitude = location?.longitude
                accuracy = location?.accuracy
                verticalAccuracy = verticalAccuracyMeters
            }
            // A repeated SUBMISSION call overwrites the earlier position. If SUBMISSION never
            // runs, both values stay at 0.0.
            FormStage.SUBMISSION -> {
                submissionLatitude = location?.latitude
                submissionLongitude = location?.longitude
            }
            else -> {
                // No location is recorded for other stages
            }
        }
    }

    /**
     * The handoff option is sent as photoCaptureType, and the dropoff type as context.
     */
    fun build() = PhotoCaptureLocation(
        addressId = addressId,
        course = bearing,
        altitude = altitude,
        horizontalAccuracy = accuracy,
        verticalAccuracy = verticalAccuracy,
        timestamp = timestamp,
        photoSubmitLat = submissionLatitude,
        photoSubmitLng = submissionLongitude,
        cameraOpenLat = latitude,
        cameraOpenLng = longitude,
        imageSource = imageSource,
        photoCaptureType = photoCaptureFlowType,
        context = dropoffType,
        isExperimentEnabled = photoCaptured
    )

    fun setPhotoCaptureFlowType(photoCaptureFlowType: HandoffOption) {
        this.photoCaptureFlowType = photoCaptureFlowType.type
    }

    fun setImageSource(imageSource: PhotoSource) {
        this.imageSource = imageSource.source
    }

    fun setPhotoCaptured(photoCaptured: Boolean) {
        this.photoCaptured = photoCaptured
    }

    fun setAddressId(addressId: String) {
        this.addressId = addressId
    }
}
