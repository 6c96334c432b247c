// Stand-in for the route-length helper of Google's internal geo library (not served): the length of
// a travelled route, measured with the maps utilities' spherical geometry.
package geo.route.length.utils

import com.brarilio.android.navigation.common.models.LatLng
import com.google.maps.android.SphericalUtil

object RouteLengthUtils {

    /** The route's length in meters, along the great circle between each pair of points. */
    fun computeLength(route: List<LatLng>): Double =
        SphericalUtil.computeLength(route.map { com.google.android.gms.maps.model.LatLng(it.latitude, it.longitude) })
}
