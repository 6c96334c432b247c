/*
 * Turns starting-point and hot-zone data into map shapes and markers, and answers location
 * questions about starting points. Areas arrive as encoded polylines that PolyUtil decodes into
 * LatLng lists, which then feed containment tests, center math, and PolygonOptions or
 * PolylineOptions. Per-vehicle data (busy level, panel text, suggested shifts) all goes through
 * findVehicleDashStatus, so marker layouts and fill colors follow the busy level for the given
 * vehicle type. Distance searches use SphericalUtil on positions converted by LocationMapper. The
 * object keeps no state between calls.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.view.InflateException
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.converters.toGoogleLatLng
import com.brarilio.android.navigation.google.models.MarkerConfig
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getResourceName
import com.brarilio.driverapp.core.models.domain.Location2
import com.brarilio.driverapp.core.models.domain.PreDashStartingPoint
import com.brarilio.driverapp.core.models.domain.HotZone
import com.brarilio.driverapp.core.models.domain.datamodel.StartingPointForShift
import com.brarilio.driverapp.core.models.enums.BusyLevel
import com.brarilio.driverapp.core.models.enums.VehicleType
import com.brarilio.driverapp.util.ResourceProvider
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil

object StartingPointMapper {

    /**
     * Draws a marker layout into a bitmap off-screen: inflate with no parent, optionally set the
     * label, measure, lay out at the origin, then draw onto an ARGB_8888 canvas of the measured
     * size. Returns null only when inflation fails.
     */
    private fun createMarkerBitmap(
            context: Context,
            @LayoutRes layoutRes: Int,
            label: CharSequence?
    ): Bitmap? {
        val view = try {
            View.inflate(context, layoutRes, null)
        } catch (e: InflateException) {
            // Logs the layout's resource name so the failing layout can be identified; the caller
            // treats the null result as no marker.
            Logger.logError(e, "failed to inflate marker bitmap: ${context.getResourceName(layoutRes)}")
            return null
        }

        // A non-null label needs a TextView with id boost_text in the inflated layout, or the cast
        // fails.
        label?.let {
            (view.findViewById<View>(R.id.boost_text) as TextView).text = label
        }

        // UNSPECIFIED lets the view take its content size; measure and layout must both run before
        // draw, or the view has no size and nothing is placed.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        view.layout(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
        )

        val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Returns the first status whose vehicle type matches, or null when the starting point has
     * none for that type; getBusyLevel, getPanelText and getSuggestedShifts all build on this.
     */
    private fun findVehicleDashStatus(
            preDashStartingPoint: PreDashStartingPoint,
            vehicleType: VehicleType
    ) = preDashStartingPoint.vehicleDashStatuses.firstOrNull { it.vehicleType == vehicleType }

    private fun locationToLatLng(location: Location) = com.google.android.gms.maps.model.LatLng(location.latitude, location.longitude)

    /**
     * Computes the center of the bounding box of all decoded points, not their centroid: points
     * spanning lat 10 to 20 and lng 30 to 50 give (15, 40).
     */
    fun getCenterLocation(encodedPolylines: List<String>): Location2 {
        if (encodedPolylines.isEmpty()) return Location2(0.0, 0.0)

        val points = mutableListOf<com.google.android.gms.maps.model.LatLng>()

        // Points of every polyline are pooled, so the box covers all areas of the starting point
        // together.
        encodedPolylines.forEach {
            points.addAll(PolyUtil.decode(it))
        }

        var minLat = points[0].latitude
        var maxLat = points[0].latitude
        var minLong = points[0].longitude
        var maxLong = points[0].longitude

        points.forEach { latLng ->
            if (latLng.latitude < minLat) {
                minLat = latLng.latitude
            }
            if (latLng.latitude > maxLat) {
                maxLat = latLng.latitude
            }
            if (latLng.longitude < minLong) {
                minLong = latLng.longitude
            }
            if (latLng.longitude > maxLong) {
                maxLong = latLng.longitude
            }
        }

        return Location2(
                lat = minLat + ((maxLat - minLat) / 2),
                lng = minLong + ((maxLong - minLong) / 2)
        )
    }

    /**
     * Decodes all polylines into one point list and tests it as a single polygon; geodesic false
     * means edges run straight in the Mercator projection rather than along great circles.
     */
    fun isLocationInStartingPoint(
            preDashStartingPoint: PreDashStartingPoint,
            latLng: LatLng
    ): Boolean {
        val points = mutableListOf<com.google.android.gms.maps.model.LatLng>()

        preDashStartingPoint.encodedPolylines.forEach {
            points.addAll(PolyUtil.decode(it))
        }

        return PolyUtil.containsLocation(latLng.toGoogleLatLng(), points, false)
    }

    /**
     * Sorts candidates by SphericalUtil distance from the device location and returns the nearest,
     * or null when even the nearest exceeds limitInMiles. With no location, the first list entry
     * is returned without any distance check.
     */
    fun findClosestStartingPoint(
            startingPoints: List<PreDashStartingPoint>,
            location: Location?,
            limitInMiles: Double
    ): PreDashStartingPoint? {
        if (startingPoints.isEmpty()) return null

        val latLng = location?.let {
            locationToLatLng(location)
        }

        // latLng is null exactly when location is null, so both checks agree; the list keeps its
        // given order in that case.
        val orderedStartingPoints = if (location == null || latLng == null) {
            startingPoints
        } else {
            startingPoints.sortedWith(Comparator { startingPoint1,
                                                   startingPoint2 ->
                (SphericalUtil.computeDistanceBetween(latLng, LocationMapper.toLatLng(startingPoint1.location).toGoogleLatLng())).compareTo(
                        SphericalUtil.computeDistanceBetween(latLng,
                                LocationMapper.toLatLng(startingPoint2.location).toGoogleLatLng()))
            })
        }
        val startingPoint = orderedStartingPoints[0]

        // Only the nearest entry is compared with the limit; since the list is sorted ascending,
        // no later entry could pass if this one fails.
        if (latLng != null && SphericalUtil.computeDistanceBetween(latLng,
                        LocationMapper.toLatLng(startingPoint.location).toGoogleLatLng()) > limitInMiles
        ) {
            return null
        }
        return startingPoint
    }

    fun getLatLng(preDashStartingPoint: PreDashStartingPoint) = LocationMapper.toLatLng(preDashStartingPoint.location)

    // Algorithm:
    // 1. If there are no starting points then return null
    // 2. If there is only one starting point, check if it is the current starting point:
    //    - If it is the current then return null
    //    - Otherwise return the starting point
    // 3. If there are two starting points then get the one that is not the current starting point
    // 4. If there are more than two starting points then sort the list:
    //    - get the distance between the current starting point and all other starting points
    //    - the current starting point gets the maximum distance so it is sorted last
    //    - get index 0 which is the nearest neighbour
    fun findNextStartingPoint(
            startingPoint: PreDashStartingPoint,
            startingPoints: List<PreDashStartingPoint>
    ): PreDashStartingPoint? {
        if (startingPoints.isEmpty()) return null

        if (startingPoints.size == 1) {
            return if (startingPoints[0].id != startingPoint.id) {
                startingPoints[0]
            } else {
                null
            }
        }

        // 3. If there are two starting points then get the one that is not the current starting point
        if (startingPoints.size == 2) {
            // When neither of the two entries has the current id, index 0 is returned.
            return if (startingPoints[0].id == startingPoint.id) {
                startingPoints[1]
            } else {
                startingPoints[0]
            }
        }

        // Each comparison recomputes both distances from the current point's location, so a sort
        // of n entries makes on the order of n log n SphericalUtil calls.
        val sampleList = startingPoints.sortedWith(Comparator { p0, p1 ->

            val distance1 = if (p0.id == startingPoint.id) {
                Double.MAX_VALUE
            } else {
                SphericalUtil.computeDistanceBetween(LocationMapper.toLatLng(startingPoint.location).toGoogleLatLng(), LocationMapper.toLatLng(p0.location).toGoogleLatLng())
            }

            val distance2 = if (p1.id == startingPoint.id) {
                Double.MAX_VALUE
            } else {
                SphericalUtil.computeDistanceBetween(LocationMapper.toLatLng(startingPoint.location).toGoogleLatLng(), LocationMapper.toLatLng(p1.location).toGoogleLatLng())
            }

            distance1.compareTo(distance2)
        })

        return sampleList[0]
    }

    /**
     * Returns the first starting point, in list order, having any polyline that contains latLng;
     * each polyline is tested as its own polygon, unlike isLocationInStartingPoint which merges
     * them.
     */
    fun findStartingPointContaining(
            startingPoints: List<PreDashStartingPoint>,
            latLng: LatLng
    ): PreDashStartingPoint? {
        // find the starting point that we are in
        startingPoints.forEach { startingPoint ->
            startingPoint.encodedPolylines.forEach { polygonString ->
                PolyUtil.decode(polygonString).let { points ->
                    if (PolyUtil.containsLocation(latLng.toGoogleLatLng(), points, false)) {
                        return startingPoint
                    }
                }
            }
        }
        return null
    }

    /**
     * A null list or no matching id gives null; with duplicate ids the first match wins.
     */
    fun findStartingPointById(
            startingPoints: List<PreDashStartingPoint>?,
            startingPointId: Int?
    ): PreDashStartingPoint? {
        return startingPoints?.firstOrNull { it.id == startingPointId }
    }

    /**
     * Builds a bitmap marker at the starting point's location. NORMAL gets a marker only when a
     * boost string exists; BUSY and VERY_BUSY always get one, labelled with boostString when it is
     * non-null; any other level, such as the UNKNOWN fallback of getBusyLevel, gives null.
     */
    fun createMarkerConfig(
            preDashStartingPoint: PreDashStartingPoint,
            context: Context,
            vehicleType: VehicleType
    ): MarkerConfig? {
        val busyLevel = getBusyLevel(preDashStartingPoint, vehicleType)

        val boostString = BoostFormatter.formatBoostAmount(preDashStartingPoint.activeBoost, context)

        @LayoutRes val layoutRes = when (busyLevel) {
            BusyLevel.NORMAL -> {
                // If there is no boost amount then there is no marker to add
                if (boostString == null) return null
                R.layout.map_marker_normal
            }
            BusyLevel.BUSY -> R.layout.map_marker_busy
            BusyLevel.VERY_BUSY -> R.layout.map_marker_very_busy
            else -> return null // No marker
        }

        val bitmap = createMarkerBitmap(
                context,
                layoutRes,
                boostString
        ) ?: return null // No marker

        // Anchor (0.5, 0.5) places the info window at the center of the icon.
        return MarkerConfig(
                position = LocationMapper.toLatLng(preDashStartingPoint.location),
                icon = MarkerConfig.MarkerIcon.Bitmap(bitmap),
                infoWindowAnchor = MarkerConfig.Anchor(u = 0.5f, v = 0.5f))
    }

    /**
     * Falls back to UNKNOWN when there is no status for the vehicle type, which createMarkerConfig
     * turns into no marker.
     */
    fun getBusyLevel(
            preDashStartingPoint: PreDashStartingPoint,
            vehicleType: VehicleType
    ) = findVehicleDashStatus(preDashStartingPoint, vehicleType)?.busynessStatus
            ?: BusyLevel.UNKNOWN

    fun getPanelText(
            preDashStartingPoint: PreDashStartingPoint,
            vehicleType: VehicleType
    ) = findVehicleDashStatus(preDashStartingPoint, vehicleType)?.panelText

    /**
     * Flattens every cell of every hot zone into one polygon list, in order, all with the same
     * tint; stroke width 0 leaves no visible outline.
     */
    fun createHotZonePolygons(
            hotzones: List<HotZone>,
            resourceProvider: ResourceProvider
    ): List<PolygonOptions> {
        val polygonOptions = mutableListOf<PolygonOptions>()

        hotzones.forEach { hotZone ->
            polygonOptions.addAll(hotZone.hotZoneCells.map {
                PolygonOptions().apply {
                    addAll(PolyUtil.decode(it.zonePolyline))
                    fillColor(resourceProvider.getColor(R.color.hot_zone_tint))
                    strokeWidth(0f)
                }
            })
        }

        return polygonOptions
    }

    /**
     * One filled polygon per encoded polyline, colored via HeatmapColorMapper from the busy level;
     * the level is looked up again for each polyline but comes out the same each time.
     */
    fun createStartingPointPolygons(
            preDashStartingPoint: PreDashStartingPoint,
            context: Context,
            vehicleType: VehicleType
    ) = preDashStartingPoint.encodedPolylines.map {
        val points = PolyUtil.decode(it)

        val busyLevel = getBusyLevel(preDashStartingPoint, vehicleType)

        @ColorRes val fillColor = HeatmapColorMapper.getFillColorRes(busyLevel)
        @ColorRes val lineColor = HeatmapColorMapper.getStrokeColorRes(busyLevel)

        PolygonOptions()
                .addAll(points)
                .fillColor(ContextCompat.getColor(context, fillColor))
                .strokeColor(ContextCompat.getColor(context, lineColor))
                .strokeWidth(2f)
    }

    /**
     * Same shapes as createStartingPointPolygons, drawn as 5-pixel lines in the stroke color only,
     * with no fill.
     */
    fun createStartingPointPolylines(
            preDashStartingPoint: PreDashStartingPoint,
            context: Context,
            vehicleType: VehicleType
    ) = preDashStartingPoint.encodedPolylines.map {
        val points = PolyUtil.decode(it)

        @ColorRes val lineColor = HeatmapColorMapper.getStrokeColorRes(
                getBusyLevel(preDashStartingPoint, vehicleType)
        )

        PolylineOptions()
                .addAll(points)
                .color(ContextCompat.getColor(context, lineColor))
                .width(5f)
    }

    /**
     * Shades everything outside the shift's area: each polyline is cut as a hole out of a western
     * half-world rectangle and again out of an eastern one. The result holds all western polygons
     * first, then all eastern ones, so two entries per polyline.
     */
    fun createShiftPolygons(
            startingPointForShift: StartingPointForShift,
            resourceProvider: ResourceProvider
    ): List<PolygonOptions> {
        val polygonOptions = mutableListOf<PolygonOptions>()

        polygonOptions.addAll(startingPointForShift.encodedPolylines.map { polyline ->
            val points = PolyUtil.decode(polyline)

            // 1st half of world bounds without the ends
            val bounds = listOf(
                    com.google.android.gms.maps.model.LatLng(-85.05115, -180.0),
                    com.google.android.gms.maps.model.LatLng(85.05115, -180.0),
                    com.google.android.gms.maps.model.LatLng(85.05115, 0.0),
                    com.google.android.gms.maps.model.LatLng(-85.05115, 0.0))

            PolygonOptions().also {
                with(it) {
                    fillColor(resourceProvider.getColor(R.color.cross_sp_ui_tint))
                            .addAll(bounds)
                            .addHole(points)
                            .strokeWidth(2f)
                            .strokeColor(resourceProvider.getColor(R.color.dls_text_error))
                }
            }
        })

        polygonOptions.addAll(startingPointForShift.encodedPolylines.map { polyline ->
            val points = PolyUtil.decode(polyline)
            // 2nd half of world bounds without the ends
            val bounds = listOf(
                    com.google.android.gms.maps.model.LatLng(-85.05115, 0.0),
                    com.google.android.gms.maps.model.LatLng(85.05115, 0.0),
                    com.google.android.gms.maps.model.LatLng(85.05115, 180.0),
                    com.google.android.gms.maps.model.LatLng(-85.05115, 180.0)
            )

            PolygonOptions().also {
                with(it) {
                    fillColor(resourceProvider.getColor(R.color.cross_sp_ui_tint))
                            .addAll(bounds)
                            .addHole(points)
                            .strokeWidth(2f)
                            .strokeColor(resourceProvider.getColor(R.color.dls_text_error))
                }
            }
        })

        return polygonOptions
    }

    /**
     * Returns null when the starting point has no status for the vehicle type.
     */
    fun getSuggestedShifts(
            preDashStartingPoint: PreDashStartingPoint,
            vehicleType: VehicleType
    ) = findVehicleDashStatus(preDashStartingPoint, vehicleType)?.suggestedShifts

}
