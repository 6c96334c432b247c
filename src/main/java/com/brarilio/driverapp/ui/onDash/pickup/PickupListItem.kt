/*
 * Base type of pickup rows; subclasses set viewType, which PickupAdapter switches on.
 */
package com.brarilio.driverapp.ui.onDash.pickup

abstract class PickupListItem {
    var viewType: Int = 0
}
