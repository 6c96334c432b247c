package com.brarilio.driverapp.util

import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.models.GoogleLatLngBounds
import com.google.maps.android.SphericalUtil

object MapBounds {
  /**
   * Returns a [GoogleLatLngBounds] around the given [LatLng], with corners [distance] away to the
   * southwest and northeast.
   */
  fun boundsAround(latLng: LatLng, distance: Double): GoogleLatLngBounds =
    GoogleLatLngBounds(
      SphericalUtil.computeOffset(latLng, distance, 225.0),
      SphericalUtil.computeOffset(latLng, distance, 45.0)
    )

  /**
   * Returns an expanded [GoogleLatLngBounds] by an [expansionRatio]
   */
  fun expandBounds(bounds: GoogleLatLngBounds, expansionRatio: Double): GoogleLatLngBounds {
    // The scaled value is split in half, with one half pushing out each corner along the diagonal.
    val distance = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest) * (expansionRatio)
    val headingToNE = SphericalUtil.computeHeading(bounds.southwest, bounds.northeast)
    val newBoundsNE = SphericalUtil.computeOffset(bounds.northeast, distance / 2, headingToNE)
    val headingToSW = SphericalUtil.computeHeading(bounds.northeast, bounds.southwest)
    val newBoundsSW = SphericalUtil.computeOffset(bounds.southwest, distance / 2, headingToSW)

    // The builder takes both new points, so the result contains them whichever of them ends up
    // north or east.
    return GoogleLatLngBounds.Builder()
      .extend(newBoundsNE)
      .extend(newBoundsSW)
      .build()
  }
}
