package com.brarilio.android.telemetry

import androidx.annotation.Keep
import com.brarilio.android.core.AppType
import com.brarilio.android.telemetry.context.ContextProvider
import com.brarilio.android.telemetry.common.ApiLevelProvider
import com.brarilio.android.telemetry.segment.SegmentConfig
import com.brarilio.android.telemetry.types.LoggerType

/**
 * The loggers and logger configs are declared in the class body, so equals, hashCode and copy
 * ignore them and see only constructor values.
 */
data class TelemetryConfig(

    val targetApp: AppType,

    val deviceId: String,

    /**
     * ID of the currently logged-in user.
     *
     * @see TelemetryManager.setUserId
     */
    val userId: String = "",

    /**
     * Number of logs to keep in the debugging circular-buffer.
     */
    val debuggingLogCacheSize: Int = 100
) {

    // region Initializer
    internal val loggers = arrayListOf<LoggerType>()
    internal var segmentConfig: SegmentConfig? = null
        private set
    internal var firebaseConfig: ContextProvider? = null
        private set

    internal var iguazuConfig: ApiLevelProvider? = null
        private set
    // endregion

    // region Public API
    /**
     * Enable NewRelic. Enables NewRelic as an additional logger.
     */
    fun enableNewRelic() {
        // Calling this twice adds the type twice; createLoggers keys by type, so only one logger
        // results.
        loggers.add(LoggerType.NEWRELIC)
    }

    /**
     * Specifies the [ContextProvider] to use when constructing the Firebase instance.
     */
    @Keep
    fun addFirebaseLogger(firebaseConfig: ContextProvider) {
        this.firebaseConfig = firebaseConfig
        loggers.add(LoggerType.FIREBASE)
    }

    fun addSegmentLogger(segmentConfig: SegmentConfig) {
        this.segmentConfig = segmentConfig
        loggers.add(LoggerType.SEGMENT)
    }
    // [END] Public API

    /**
     * Alternate way to use builder pattern to configure Telemetry
     */
    fun configure(delegate: TelemetryConfig.() -> Unit) = apply(delegate)
}
