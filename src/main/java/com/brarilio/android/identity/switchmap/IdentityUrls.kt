package com.brarilio.android.identity.switchmap

import com.brarilio.android.core.NetworkEnvironment
import com.brarilio.android.core.NetworkEnvironmentPrefs

internal object IdentityUrls {
    fun getBaseUrl(environment: NetworkEnvironment): String {
        // The server setting, when present, takes the place of the identity host.
        NetworkEnvironmentPrefs.serverUrlOverride()?.let { return it }
        // This when has no else, so a new NetworkEnvironment value stops compilation here.
        return when(environment) {
            NetworkEnvironment.STAGING -> "https://identity-service.${environment.domainName}/"
            NetworkEnvironment.PRODUCTION -> "https://identity.${environment.domainName}/"
        }
    }
}
