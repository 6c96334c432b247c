/*
 * Turns hotspots and plain coordinates into MarkerConfig values for the map. Both factory methods
 * pick the icon from the HotspotPinType: vector assets are drawn into a bitmap through
 * BitmapUtils, other resources are passed by id. Both center the icon on its position with a 0.5,
 * 0.5 anchor.
 */
package com.brarilio.driverapp.ui.onDash.common.status

import android.content.Context
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.BitmapUtils
import com.brarilio.driverapp.core.models.domain.HotSpot
import com.brarilio.driverapp.ui.onDash.lookingForOrder.HotspotPinType

object HotspotMarkerFactory {

    private fun HotSpot.toLatLng(): LatLng = LatLng.create(lat, lng)

    fun createHotspotMarker(
        hotspot: HotSpot,
        hotspotType: HotspotPinType,
        context: Context
    ) = MarkerConfig(
        position = hotspot.toLatLng(),
        icon = if (hotspotType.isVectorAsset) {
            // Vector assets are drawn into a bitmap here using the Context; other pin types hand
            // over the raw resource id.
            MarkerConfig.MarkerIcon.Bitmap(
                BitmapUtils.getDrawableBitmap(context, hotspotType.hotspotRes)
            )
        } else {
            MarkerConfig.MarkerIcon.Res(hotspotType.hotspotRes)
        },
        anchor = MarkerConfig.Anchor(0.5f, 0.5f),
        title = hotspot.name,
        snippet = context.getString(R.string.on_a_dash_map_marker_snippet),
        tag = hotspot
    )

    fun createLocationMarker(
        context: Context,
        latLng: LatLng,
        hotspotType: HotspotPinType
    ) = MarkerConfig(
        position = latLng,
        icon = if (hotspotType.isVectorAsset) {
            MarkerConfig.MarkerIcon.Bitmap(
                BitmapUtils.getDrawableBitmap(context, hotspotType.hotspotRes)
            )
        } else {
            MarkerConfig.MarkerIcon.Res(hotspotType.hotspotRes)
        },
        anchor = MarkerConfig.Anchor(0.5f, 0.5f),
        title = context.getString(R.string.on_a_dash_map_marker_snippet)
    )
}
