package com.brarilio.driverapp.util

import java.util.Date

/**
 * Supplies the current date.
 */
class DateProvider {

    /**
     * Each call returns a new Date for the current moment.
     */
    fun getNow() = Date()
}
