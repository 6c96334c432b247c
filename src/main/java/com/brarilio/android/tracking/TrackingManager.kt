package com.brarilio.android.tracking

import com.brarilio.android.core.AppType
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.tracking.error.NotInitializedException
import okhttp3.Interceptor

/**
 * Tracking manager implements a singleton that is used to initialize the tracker and provide
 * interceptors for adding correlation-id to the headers.
 */
class TrackingManager {

    /**
     * Shared by every TrackingManager instance. Each getter builds a new interceptor from it.
     */
    companion object {
        private var config: TrackingConfig? = null
        /**
         * Must call this static method to initialize tracking library otherwise other calls will
         * throw error. This should only be called once.
         */
        fun initialize(clientType: AppType) {
            // Calls after the first are no-ops, so the first clientType is kept for the life of
            // the process.
            if (config == null) {
                // The second null check under the lock keeps two racing first calls from creating
                // two configs.
                synchronized(TrackingConfig::class.java) {
                    if (config == null) {
                        config = TrackingConfig(clientType, NetworkEnvironmentPrefs())
                    }
                }
            }
        }
    }

    /**
     * Returns the [Interceptor] for adding the Signadot, tenant-id and correlation-id headers.
     */
    val headersInterceptor: Interceptor get() = config?.createHeadersInterceptor() ?: throw NotInitializedException()

    /**
     * Returns the [Interceptor] for adding correlation-id to the headers.
     */
    val correlationInterceptor: Interceptor get() = config?.createCorrelationInterceptor() ?: throw NotInitializedException()

    /**
     * Enables the interceptor to add the internal tracking headers including the
     * correlation-id. By default, this is disabled.
     */
    @Throws(NotInitializedException::class)
    fun setCorrelationIdEnabled(enabled: Boolean) {
        // Throws before initialize. Otherwise it flips the flag shared with every interceptor
        // already created.
        config?.setCorrelationIdEnabled(enabled) ?: throw NotInitializedException()
    }
}
