/*
 * Holds one immutable snapshot of the pickup screen: its delivery id, list rows, texts and
 * workflow flags. copy is shallow, so copies share the same adapterItems list.
 */
package com.brarilio.driverapp.ui.onDash.pickup

data class PickupItemsViewState(
    val deliveryId: String,
    val adapterItems: ArrayList<PickupListItem>,
    val title: String,
    val subtitle: String,
    val sliderText: String,
    val isWaitingOnBarcodeScanning: Boolean,
    val isWaitingOnParkingDetails: Boolean,
    val arrivingInstructions: String?,
    val deliveryState: Int,
    val isDeliveryErrorProne: Boolean,
    val didCompleteActionItems: Boolean,
    val isPizzaBagTrackingEnabled: Boolean,
    val isPizzaBagTackingCompleted: Boolean
)
