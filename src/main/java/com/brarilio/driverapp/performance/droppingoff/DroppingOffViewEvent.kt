/*
 * Lists dropping-off view events; the only entry's value is on_view_create.
 */
package com.brarilio.driverapp.performance.droppingoff

enum class DroppingOffViewEvent(val value: String) {
    ON_VIEW_CREATE("on_view_create")
}
