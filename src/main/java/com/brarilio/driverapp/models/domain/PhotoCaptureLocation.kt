/*
 * Carries nullable location, accuracy, timestamp and source details for a captured photo, with
 * separate camera-open and submit coordinates and an experiment flag.
 */
package com.brarilio.driverapp.models.domain

data class PhotoCaptureLocation(
    val addressId: String?,
    val course: Float?,
    val altitude: Double?,
    val horizontalAccuracy: Float?,
    val verticalAccuracy: Float?,
    val timestamp: String?,
    val photoSubmitLat: Double?,
    val photoSubmitLng: Double?,
    val cameraOpenLat: Double?,
    val cameraOpenLng: Double?,
    val imageSource: String?,
    val photoCaptureType: String?,
    val context: String?,
    val isExperimentEnabled: Boolean
)
