/*
 * Ties a navigation session to one delivery, with the shared "-1" instance standing for no active
 * session.
 */
package com.brarilio.driverapp.delivery

data class NavigationSessionState(val deliveryId: String) {

    val isActive: Boolean
        get() = deliveryId != EMPTY.deliveryId

    fun matchesDeliveryId(deliveryId: String): Boolean {
        // Always false for the empty state, even when asked about "-1".
        return isActive && this.deliveryId == deliveryId
    }

    companion object {
        // "-1" marks that no navigation session is active
        private val EMPTY: NavigationSessionState = NavigationSessionState("-1")

        val empty: NavigationSessionState
            get() = EMPTY
    }
}
