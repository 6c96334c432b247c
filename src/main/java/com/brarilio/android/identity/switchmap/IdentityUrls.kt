package com.brarilio.android.identity.switchmap

import com.brarilio.android.core.NetworkEnvironment

internal object IdentityUrls {
    fun getBaseUrl(environment: NetworkEnvironment): String {
        // This when has no else, so a new NetworkEnvironment value stops compilation here.
        return when(environment) {
            NetworkEnvironment.STAGING -> "https://identity-service.${environment.domainName}/"
            NetworkEnvironment.PRODUCTION -> "https://identity.${environment.domainName}/"
        }
    }
}
