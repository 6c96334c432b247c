/*
 * Holds optional marker settings and turns them into Google MarkerOptions. Only non-null fields
 * are applied, so unset ones keep the MarkerOptions defaults. Icons come from either a resource id
 * or a Bitmap through BitmapDescriptorFactory. A failure there is logged, and the marker is built
 * without that icon. Position and tag are public. The other settings are private and reach the
 * outside only through toMarkerOptions and toString.
 */
package com.brarilio.android.navigation.google.models

import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

data class MarkerConfig(
    val position: LatLng? = null,
    private val zIndex: Float? = null,
    private val icon: MarkerIcon? = null,
    private val anchor: Anchor? = null,
    private val infoWindowAnchor: Anchor? = null,
    private val draggable: Boolean? = null,
    private val visible: Boolean? = null,
    private val flat: Boolean? = null,
    private val alpha: Float? = null,
    private val rotation: Float? = null,
    private val title: String? = null,
    private val snippet: String? = null,
    val tag: Any? = null
) {
    fun toMarkerOptions(): MarkerOptions {
        // Every setter is called on one MarkerOptions instance, and also returns that instance
        // once all present fields are applied.
        return MarkerOptions().also { markerOptions ->
            position?.let { markerOptions.position(position.toGoogleLatLng()) }
            zIndex?.let { markerOptions.zIndex(it) }
            icon?.let {
                // Any exception from building the descriptor is logged under MapMarkerError with
                // its text, and the remaining options are still applied.
                try {
                    markerOptions.icon(
                        when (icon) {
                            is MarkerIcon.Res -> BitmapDescriptorFactory.fromResource(icon.iconRes)
                            is MarkerIcon.Bitmap -> BitmapDescriptorFactory.fromBitmap(icon.bitMap)
                        }
                    )
                } catch (e: Exception) {
                    Logger.logEvent("MapMarkerError", { hashMapOf("error" to e.toString()) })
                }
            }
            // u and v are fractions of the icon's width and height, so 0.5 and 1.0 put the
            // marker's point at the icon's bottom center.
            anchor?.let { markerOptions.anchor(anchor.u, anchor.v) }
            infoWindowAnchor?.let {
                markerOptions.infoWindowAnchor(
                    infoWindowAnchor.u,
                    infoWindowAnchor.v
                )
            }
            draggable?.let { markerOptions.draggable(draggable) }
            visible?.let { markerOptions.visible(visible) }
            flat?.let { markerOptions.flat(flat) }
            alpha?.let { markerOptions.alpha(alpha) }
            rotation?.let { markerOptions.rotation(rotation) }
            title?.let { markerOptions.title(title) }
            snippet?.let { markerOptions.snippet(snippet) }
        }
    }

    /**
     * Lists every field, private ones included, in constructor order.
     */
    override fun toString(): String {
        return "MarkerOptions(position=$position, zIndex=$zIndex, icon=$icon, anchor=$anchor, " +
            "infoWindowAnchor=$infoWindowAnchor, draggable=$draggable, visible=$visible, flat=$flat, " +
            "alpha=$alpha, rotation=$rotation, title=$title, snippet=$snippet, tag=$tag)"
    }

    /**
     * Sealed, so the when in toMarkerOptions covers both kinds without an else branch.
     */
    sealed class MarkerIcon {
        data class Res(val iconRes: Int) : MarkerIcon()
        data class Bitmap(val bitMap: android.graphics.Bitmap) : MarkerIcon()
    }

    data class Anchor(val u: Float, val v: Float)
}
