/*
 * Names four kinds of dialog the dashboard can show.
 */
package com.brarilio.driverapp.ui.dashboardV2

enum class DashboardDialogType {
    SHOW_CONFLICT,
    SHOW_CHECKIN,
    SHOW_CREATE_DASH,
    SHOW_CONFIRM_STARTING_POINT_UPDATE
}
