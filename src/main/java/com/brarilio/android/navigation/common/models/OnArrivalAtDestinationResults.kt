/*
 * Bundles the traveled route points with a final NavigationEstimate and parcels them as a point
 * count, then each LatLng's two doubles, then the estimate's fields, all written inline with no
 * type markers, so CREATOR must read them in that order.
 */
package com.brarilio.android.navigation.common.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OnArrivalAtDestinationResults(val traveledRoute: List<LatLng>, val navigationEstimate: NavigationEstimate) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(traveledRoute.size)
        traveledRoute.forEach { it.writeToParcel(dest, 0) }
        navigationEstimate.writeToParcel(dest, 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OnArrivalAtDestinationResults> = object : Parcelable.Creator<OnArrivalAtDestinationResults> {
            override fun createFromParcel(source: Parcel): OnArrivalAtDestinationResults {
                // The count sizes the list and drives a countdown loop; a count of 0 yields an
                // empty route, and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                var counter = source.readInt()
                val traveledRoute = ArrayList<LatLng>(counter)
                while (counter != 0) {
                    traveledRoute.add(LatLng.CREATOR.createFromParcel(source))
                    counter--
                }
                val estimate = NavigationEstimate.CREATOR.createFromParcel(source)
                return OnArrivalAtDestinationResults(traveledRoute, estimate)
            }

            override fun newArray(size: Int): Array<OnArrivalAtDestinationResults?> = arrayOfNulls(size)
        }
    }
}
