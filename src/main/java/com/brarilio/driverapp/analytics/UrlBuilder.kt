package com.brarilio.driverapp.analytics

import com.brarilio.android.core.NetworkEnvironment
import com.brarilio.android.core.NetworkEnvironmentPrefs

object UrlBuilder {
    /**
     * The service's host in the given environment, or the server that the setting names
     * (NetworkEnvironmentPrefs.serverUrlOverride) for every service when it is set.
     */
    @JvmStatic
    fun buildUrl(currentEnvironment: NetworkEnvironment, subdomain: String) =
        NetworkEnvironmentPrefs.serverUrlOverride() ?: "https://$subdomain.${currentEnvironment.domainName}/"
}
