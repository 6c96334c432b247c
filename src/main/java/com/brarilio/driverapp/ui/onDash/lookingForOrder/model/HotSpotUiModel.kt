/*
 * Display data for one hot spot, built by HotSpotUiMapper, with the distance already formatted as
 * text.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder.model

import com.brarilio.android.navigation.common.models.LatLng

data class HotSpotUiModel(
    val title: String,
    val distance: String,
    val description: String,
    val latLng: LatLng,
    val startingPointId: Int
)
