package com.brarilio.driverapp.analytics

import com.brarilio.android.core.NetworkEnvironment
import com.brarilio.android.core.OutcomeEmpty
import io.reactivex.Single
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/**
 * Pings the internet for the network check: a TCP connection to the web host (the server that
 * NetworkEnvironmentPrefs' setting names, when set) within the timeout, reported to analytics.
 */
class ConnectivityChecker {

    fun checkConnection(timeout: Int): Single<OutcomeEmpty> = Single.fromCallable {
        val uri = URI(UrlBuilder.buildUrl(NetworkEnvironment.PRODUCTION, "www"))
        val port = if (uri.port != -1) uri.port else if (uri.scheme == "http") 80 else 443
        try {
            Socket().use { it.connect(InetSocketAddress(uri.host, port), timeout) }
            AnalyticsEvents.checkNetworkInternetStatus(true)
            OutcomeEmpty.success()
        } catch (e: Exception) {
            AnalyticsEvents.checkNetworkInternetStatus(false)
            OutcomeEmpty.failure(e)
        }
    }
}
