/*
 * Trace keys used by CheckIdTrace: one required step, plus the total, which is set as the final
 * trace point.
 */
package com.brarilio.driverapp.injection.reporting

enum class CheckIdMetric(val value: String) {
    FETCH_DELIVERY_DASHER_EXPERIMENTS(value = "check_id_fetch_delivery_dasher_experiments_time"),
    TOTAL_CHECK_ID_LOAD_TIME(value = "check_id_total_time")
}
