/*
 * Builds Google navigation for the NavigatorFactory contract. create turns the request's current
 * location into an android Location and makes a GoogleNavigator from it and the night mode flag.
 * It then starts navigation through GoogleNavigationManager with the listener and the dialog
 * params, and returns the navigator. createReporting returns a TransactionRecorderAdapter for the
 * application.
 */
package com.brarilio.android.navigation.google

import android.app.Activity
import android.app.Application
import android.location.Location
import androidx.annotation.Keep
import com.brarilio.android.navigation.common.callback.GlobalNavigationListener
import com.brarilio.android.navigation.common.callback.Navigator2
import com.brarilio.android.navigation.common.callback.NavigatorFactory
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory
import com.brarilio.android.navigation.common.models.DeliveryStepLocation
import com.brarilio.android.navigation.common.models.NavigationRequest
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams
import com.google.android.libraries.navigation.Waypoint

/**
 * Kept from code shrinking because factories like this are created only from a class name and a
 * public no-argument constructor through reflection.
 */
@Keep
class GoogleNavigationProviderFactory : NavigatorFactory<Waypoint> {
  override fun create(
    activity: Activity,
    navigationRequest: NavigationRequest,
    globalNavigationListener: GlobalNavigationListener,
    termsAndConditionsDialogParams: TermsAndConditionsDialogParams,
  ): Navigator2 {
    // Only latitude and longitude are copied; the other Location fields keep their defaults.
    val location = Location("currentLocation").apply {
      latitude = navigationRequest.currentLocation.latitude
      longitude = navigationRequest.currentLocation.longitude
    }

    val googleNavigator = GoogleNavigator.create(
      location,
      navigationRequest.isNightMode
    )

    // Navigation is started before the navigator is returned. If GoogleNavigator is not a
    // NavigatorReadyCallback, null is passed as the callback.
    GoogleNavigationManager.startNavigation(
      activity = activity,
      navigationRequest = navigationRequest,
      navigationListener = globalNavigationListener,
      termsAndConditionsDialogParams = termsAndConditionsDialogParams,
      callback = googleNavigator as? NavigatorReadyCallback
    )

    return googleNavigator
  }

  override fun createReporting(app: Application): ReportingNavigatorFactory<DeliveryStepLocation<out Waypoint>> {
    // Each call builds a new adapter over the given application.
    return TransactionRecorderAdapter(app)
  }
}
