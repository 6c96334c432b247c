/*
 * Lists the delivery-issues screens the fragment can be asked to load.
 */
package com.brarilio.driverapp.ui.deliveryissues

enum class DeliveryIssuesScreen {
    SPLASH,
    LIST_OF_ISSUES,
    EXTREME_LATENESS
}
