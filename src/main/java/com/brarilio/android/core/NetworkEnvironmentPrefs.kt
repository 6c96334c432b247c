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
        get() = sharedPreferences.getString("NetworkEnvironmentRouter#primary_tenant_id", "").orEmpty()

    val signadotHeader: String
        get() = sharedPreferences.getString("NetworkEnvironmentRouter#signadot_header", "").orEmpty()

    val subTenantId: String
        get() = sharedPreferences.getString("NetworkEnvironmentRouter#sub_tenant_id", "").orEmpty()

    companion object {
        /**
         * The setting that points every back end at one server: the JVM system property
         * `driverapp.server.url` (for example http://127.0.0.1:8080/). Unset or blank, each
         * service keeps its own host. Read on each call, so a value set before a client is built
         * applies to it.
         */
        const val SERVER_URL_PROPERTY = "driverapp.server.url"

        /** The server URL the setting gives, ending in "/", or null when it is not set. */
        @JvmStatic
        fun serverUrlOverride(): String? =
            System.getProperty(SERVER_URL_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }
                ?.let { if (it.endsWith("/")) it else "$it/" }
    }
}
