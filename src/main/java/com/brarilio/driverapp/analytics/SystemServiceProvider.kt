/*
 * Fetches the connectivity and location system services from the application context, casting each
 * to a nullable type so that a null service comes back as null.
 */
package com.brarilio.driverapp.analytics

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager

class SystemServiceProvider(private val app: Application) {

    fun getConnectivityManager() =
        app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun getLocationManager() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
}
