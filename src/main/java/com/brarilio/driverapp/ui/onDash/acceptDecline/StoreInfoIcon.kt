/*
 * Chooses which icon, if any, a store row shows.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

enum class StoreInfoIcon {
    ORDER,
    STORE,
    NONE
}
