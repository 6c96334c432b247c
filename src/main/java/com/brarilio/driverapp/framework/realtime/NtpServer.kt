/*
 * Each constant carries the NTP host name that is passed to the sync worker.
 */
package com.brarilio.driverapp.framework.realtime

enum class NtpServer(val hostName: String) {
    APPLE("time.apple.com"),
    GOOGLE("time.google.com")
}
