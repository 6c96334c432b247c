/*
 * Holds the two reachability flags for one network check; both default to unreachable.
 */
package com.brarilio.driverapp.ui.checkNetwork

data class CheckNetworkViewState(
    val isInternetReachable: Boolean = false,
    val isServerReachable: Boolean = false
)
