package com.brarilio.driverapp.performance.gotostore

/**
 * What started a load of the going-to-store screen; only the load when the view is created is
 * traced.
 */
enum class TraceTrigger {
    ON_VIEW_CREATE
}
