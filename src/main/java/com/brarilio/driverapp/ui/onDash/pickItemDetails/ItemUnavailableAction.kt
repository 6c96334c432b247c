/*
 * The three responses the code offers for an item marked unavailable.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

enum class ItemUnavailableAction {
    CONFIRM_UNAVAILABLE,
    CONTACT_CX,
    SHOW_CX_PREFERRED_SUBS
}
