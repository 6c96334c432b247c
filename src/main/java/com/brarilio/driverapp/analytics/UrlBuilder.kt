package com.brarilio.driverapp.analytics

import com.brarilio.android.core.NetworkEnvironment

fun buildUrl(currentEnvironment: NetworkEnvironment, subdomain: String) =
    "https://$subdomain.${currentEnvironment.domainName}/"
