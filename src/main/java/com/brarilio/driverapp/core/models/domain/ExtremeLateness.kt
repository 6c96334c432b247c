/*
 * Records how late a delivery was at the store and at the customer; every field defaults to null,
 * so either leg may be absent.
 */
package com.brarilio.driverapp.core.models.domain

import java.util.Date

data class ExtremeLateness(
    val minutesLateToStore: Int? = null,
    val scheduledTimeAtStore: Date? = null,
    val actualTimeAtStore: Date? = null,
    val minutesLateToCustomer: Int? = null,
    val scheduledTimeAtCustomer: Date? = null,
    val actualTimeAtCustomer: Date? = null
)
