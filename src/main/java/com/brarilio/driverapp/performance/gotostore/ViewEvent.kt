/*
 * Names the view-creation event by its string value.
 */
package com.brarilio.driverapp.performance.gotostore

enum class ViewEvent(val value: String) {
    ON_VIEW_CREATE("on_view_create")
}
