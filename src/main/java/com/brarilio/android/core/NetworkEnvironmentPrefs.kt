package com.brarilio.android.core

import android.content.Context
import android.content.SharedPreferences

class NetworkEnvironmentPrefs internal constructor(private val sharedPreferences: SharedPreferences) {
    /**
     * Requires CommonCore.configure to have run first, otherwise getAppContext throws.
     */
    constructor() : this(
        CommonCore.getAppContext().getSharedPreferences(
            "core-network-env-prefs",
            Context.MODE_PRIVATE,
        )
    )

    val environment: NetworkEnvironment
        get() {
            val envString = sharedPreferences.getString("NetworkEnvironmentRouter#current_environment", "").orEmpty()
            // A missing, empty or unrecognised stored name falls back to PRODUCTION; valueOf is
            // case-sensitive, so "staging" also yields PRODUCTION.
            return runCatching { NetworkEnvironment.valueOf(envString) }.getOrDefault(NetworkEnvironment.PRODUCTION)
        }

    val primaryTenantId: String
        get() {
            return sharedPreferences.getString("NetworkEnvironmentRouter#primary_tenant_id", "").orEmpty()
        }

    val signadotHeader: String
        get() {
            return sharedPreferences.getString("NetworkEnvironmentRouter#signadot_header", "").orEmpty()
        }

    val subTenantId: String
        get() {
            return sharedPreferences.getString("NetworkEnvironmentRouter#sub_tenant_id", "").orEmpty()
        }
}
