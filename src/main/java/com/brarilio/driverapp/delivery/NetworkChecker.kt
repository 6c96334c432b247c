/*
 * Provides two connectivity checks as RxJava Singles, each subscribed on the io scheduler.
 * checkNetwork hands off to the endpoint switcher's updateDasherEndpoint, while pingInternet first
 * reads the active network from the connectivity manager. pingInternet only runs the timed ping
 * when Wi-Fi or mobile is connected or connecting, and otherwise logs analytics and emits an error
 * outcome.
 */
package com.brarilio.driverapp.delivery

import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ConnectivityChecker
import com.brarilio.driverapp.analytics.SystemServiceProvider
import com.brarilio.driverapp.api.errors.StateException
import com.brarilio.driverapp.delivery2.DasherEndpointSwitcher
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class NetworkChecker(
    private val systemServices: SystemServiceProvider,
    private val pingInternetHelper: ConnectivityChecker,
    private val checkNetworkRepository: DasherEndpointSwitcher
) {

    fun checkNetwork(): Single<OutcomeEmpty> =
        checkNetworkRepository.updateDasherEndpoint().subscribeOn(Schedulers.io())

    /**
     * Checks that an active Wi-Fi or mobile network is connected or connecting, then pings the internet
     * with the given timeout.
     */
    fun pingInternet(timeout: Int = 2000): Single<OutcomeEmpty> =
        Single.just(systemServices)
            .subscribeOn(Schedulers.io())
            .flatMap { services ->
                val activeNetwork = services.getConnectivityManager()?.activeNetworkInfo
                // A null connectivity manager, null network info, or any other network type falls
                // to the else branch.
                if (activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting &&
                    (activeNetwork.type == TYPE_WIFI || activeNetwork.type == TYPE_MOBILE)
                ) {
                    pingInternetHelper.checkConnection(timeout)
                } else {
                    // The failure comes back as an error outcome inside a successful Single, so
                    // subscribers get it in onSuccess, not onError.
                    AnalyticsEvents.checkNetworkInternetStatus(false)
                    Single.just(OutcomeEmpty.error(StateException("No established network connection found.")))
                }
            }
}
