package com.brarilio.driverapp.launch

import android.Manifest
import android.content.pm.PackageManager
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.analytics.isLocationEnabled
import com.brarilio.driverapp.analytics.SystemServiceProvider
import com.brarilio.driverapp.launch.errors.DeviceRequirementException
import com.brarilio.driverapp.launch.errors.DeviceRequirementType
import com.brarilio.driverapp.util.PlayServicesError
import io.reactivex.Single

/**
 * Performs sanity checks before launch. Makes sure that the device has the prerequisites
 * required to run the app: usable Google Play Services, enabled location services and the
 * fine location permission.
 */
class PrerequisiteChecker(
    private val googleApiStatus: PlayServicesError,
    private val systemServices: SystemServiceProvider,
    private val contextWrapper: ContextHelper
) {

    private fun isLocationServicesEnabled(): Boolean {
        val locationManager = systemServices.getLocationManager()
        // A missing location manager counts as disabled location services
        return locationManager != null && isLocationEnabled(locationManager)
    }

    private fun isLocationPermissionGranted(): Boolean {
        return contextWrapper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if the app has all the prerequisites it needs and report the first one that is missing.
     */
    fun checkPrerequisites(): Single<OutcomeStatus> {
        // The checks run on subscription, on the subscriber's thread, in this order: Play
        // Services, location services, then the fine location permission. Only the first failure
        // is returned and later checks are skipped.
        return Single.just(contextWrapper).map {
            // The error code is refreshed on every check before isSuccess() and the other getters
            // read it.
            googleApiStatus.refreshErrorCode(it.context)
            if (!googleApiStatus.isSuccess) {
                // Both outcomes carry the Play Services error code. Only the user-resolvable case
                // maps to GOOGLE_SERVICES.
                val reason = if (googleApiStatus.isUserResolvable) {
                    DeviceRequirementType.GOOGLE_SERVICES
                        .withErrorCode(googleApiStatus.errorCode)
                } else {
                    DeviceRequirementType.GOOGLE_SERVICES_NOT_RECOVERABLE
                        .withErrorCode(googleApiStatus.errorCode)
                }

                return@map OutcomeStatus.failure(DeviceRequirementException(reason))
            }

            if (!isLocationServicesEnabled()) {
                return@map OutcomeStatus.failure(DeviceRequirementException(DeviceRequirementType.LOCATION_SERVICES))
            }

            if (!isLocationPermissionGranted()) {
                return@map OutcomeStatus.failure(DeviceRequirementException(DeviceRequirementType.LOCATION_PERMISSIONS))
            }

            OutcomeStatus.success()
        }
    }
}
