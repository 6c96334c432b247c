package com.brarilio.driverapp.framework.realtime

/**
 * Controls a repeating time sync. stop and stopSilently differ only in whether the stop is logged.
 */
interface TimeSyncController {

    /**
     * Start REALTIME sync.
     */
    fun start(realTimeConfig: RealTimeConfig)

    /**
     * Stop REALTIME sync and log the stop event.
     */
    fun stop()

    /**
     * Stop REALTIME sync without logging.
     */
    fun stopSilently()
    /**
     * Retrieve the current time in millis.
     */
    fun getSyncedTimeMillis(): Long
}
