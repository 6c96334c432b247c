/*
 * Holds one client type, one environment-preferences object and one on/off flag, and hands out
 * interceptors built from them. Both interceptor kinds receive the same AtomicBoolean instance, so
 * a later setCorrelationIdEnabled call changes how interceptors that already exist behave, without
 * rebuilding them.
 */
package com.brarilio.android.tracking

import com.brarilio.android.core.AppType
import com.brarilio.android.core.NetworkEnvironmentPrefs
import com.brarilio.android.tracking.interceptor.CorrelationIdInterceptor
import com.brarilio.android.tracking.interceptor.HeadersInterceptor
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Interceptor

class TrackingConfig(
    private val clientType: AppType,
    private val envConfig: NetworkEnvironmentPrefs
) {
    // Optionally enable correlation-id generation
    private val correlationIdEnabled = AtomicBoolean(false)

    fun createHeadersInterceptor(): Interceptor {
        return HeadersInterceptor(clientType, envConfig, correlationIdEnabled)
    }

    fun createCorrelationInterceptor(): Interceptor {
        return CorrelationIdInterceptor(clientType, correlationIdEnabled)
    }

    fun setCorrelationIdEnabled(enabled: Boolean) {
        correlationIdEnabled.set(enabled)
    }
}
