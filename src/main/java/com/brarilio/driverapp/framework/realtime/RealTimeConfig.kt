/*
 * Pairs the chosen NTP server with the periodic sync interval in milliseconds.
 */
package com.brarilio.driverapp.framework.realtime

data class RealTimeConfig(
    val ntpServer: NtpServer,
    val intervalMillis: Long
)
