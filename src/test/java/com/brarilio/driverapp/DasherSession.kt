package com.brarilio.driverapp

import android.location.Location
import com.brarilio.driverapp.auth.TokenAuthenticator
import com.brarilio.driverapp.delivery.LocationTracker
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import localserver.IdentityRoutes
import localserver.LocalServer
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment

/**
 * A signed-in dasher on the app that StartTest.Device starts: the server has issued the dasher a
 * token and the app sends it; the device reports where the dasher is.
 */
object DasherSession {
    val app: DoorDashAppImpl get() = RuntimeEnvironment.getApplication() as DoorDashAppImpl

    /** The app's Retrofit (its base URL, token and call adapters), for tests outside this package. */
    val retrofit: retrofit2.Retrofit get() = app.retrofit

    fun signIn(server: LocalServer, userId: String) {
        val token = JsonObject().apply {
            addProperty("id", "token-$userId")
            addProperty("user_id", userId)
            addProperty("expires_at", Long.MAX_VALUE)
        }
        server.store().put(IdentityRoutes.TOKENS, token)
        ((app.retrofit.callFactory() as OkHttpClient).authenticator() as TokenAuthenticator).setAuthToken("JWT token-$userId")
    }

    /** The fused location provider reports the dasher at [lat], [lng]. */
    fun reportLocation(lat: Double, lng: Double) {
        val location = Location("fused").apply {
            latitude = lat
            longitude = lng
        }
        val callback = LocationTracker::class.java.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(app.applicationHelper) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(location)))
    }
}
