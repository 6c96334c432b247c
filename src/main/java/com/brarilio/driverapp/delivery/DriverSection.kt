/*
 * Lists the four sections a driver can be shown.
 */
package com.brarilio.driverapp.delivery

enum class DriverSection {
    SCHEDULE,
    EARNINGS,
    RATINGS,
    REFERRAL
}
