/*
 * An empty sealed class that declares no members or subclasses.
 */
package com.brarilio.driverapp.ui.dashboardV2

sealed class DashboardUtils
