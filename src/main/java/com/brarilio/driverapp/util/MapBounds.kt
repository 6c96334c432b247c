/*
 * Builds and grows map bounds with spherical geometry from the Google Maps utility library. around
 * offsets one point diagonally in both directions. expandBounds measures the diagonal, scales it,
 * and pushes each corner outward along it by half the scaled length.
 */
package com.brarilio.driverapp.util

import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.converters.toCommonLatLng
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.google.maps.android.SphericalUtil

object MapBounds {
  /**
   * Returns a [GoogleLatLngBounds] around the given [LatLng], with corners [distance] away to the
   * southwest and northeast.
   */
  fun around(latLng: LatLng, distance: Double): GoogleLatLngBounds =
    GoogleLatLngBounds(
      SphericalUtil.computeOffset(latLng.toGoogleLatLng(), distance, 225.0).toCommonLatLng(),
      SphericalUtil.computeOffset(latLng.toGoogleLatLng(), distance, 45.0).toCommonLatLng()
    )

  /**
   * Returns an expanded [GoogleLatLngBounds] by an [expansionRatio]
   */
  fun expandBounds(bounds: GoogleLatLngBounds, expansionRatio: Double): GoogleLatLngBounds {
    // A 1000 m diagonal with ratio 0.5 gives 500 m. Each corner moves 250 m, so the new diagonal
    // is about 1500 m.
    val distance = SphericalUtil.computeDistanceBetween(bounds.northeast.toGoogleLatLng(), bounds.southwest.toGoogleLatLng()) * (expansionRatio)
    val headingToNE = SphericalUtil.computeHeading(bounds.southwest.toGoogleLatLng(), bounds.northeast.toGoogleLatLng())
    // The heading from southwest to northeast carries the diagonal on past the northeast corner.
    val newBoundsNE = SphericalUtil.computeOffset(bounds.northeast.toGoogleLatLng(), distance / 2, headingToNE)
    val headingToSW = SphericalUtil.computeHeading(bounds.northeast.toGoogleLatLng(), bounds.southwest.toGoogleLatLng())
    val newBoundsSW = SphericalUtil.computeOffset(bounds.southwest.toGoogleLatLng(), distance / 2, headingToSW)

    // The builder forms the box from the two new points rather than reusing them as fixed corners.
    return GoogleLatLngBounds.Builder()
      .extend(newBoundsNE.toCommonLatLng())
      .extend(newBoundsSW.toCommonLatLng())
      .build()
  }
}
