/*
 * Lists dashboard view events; the only entry's value is on_view_create.
 */
package com.brarilio.driverapp.injection.logging

enum class DashboardViewEvent(val value: String) {
    ON_VIEW_CREATE("on_view_create")
}
