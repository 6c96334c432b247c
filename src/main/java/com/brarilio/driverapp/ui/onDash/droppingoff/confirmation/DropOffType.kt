package com.brarilio.driverapp.ui.onDash.droppingoff.confirmation

/**
 * Integer codes sit in type; HANDED_TO_CX selects the contactless wording in the view model.
 */
enum class DropOffType(val type: Int) {
    DELIVERY_COMPLETE(0),
    HANDED_TO_CX(1)
}
