/*
 * Carries remaining time, remaining distance and a TrafficDelay category, and parcels them as two
 * ints followed by the enum's name string, which CREATOR reads back in the same order.
 */
package com.brarilio.android.navigation.common.models

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.navigation.common.model.TrafficDelay

data class NavigationEstimate(
    /**
     * The estimated time remaining for the Navigation
     */
    val remainingTime: Int,
    /**
     * The estimated distance remaining for the Navigation
     */
    val remainingDistance: Int,
    val delayCategory: TrafficDelay
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(remainingTime)
        dest.writeInt(remainingDistance)
        // The enum travels by name, so valueOf in createFromParcel throws IllegalArgumentException
        // if the string matches no TrafficDelay constant.
        dest.writeString(delayCategory.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NavigationEstimate> = object : Parcelable.Creator<NavigationEstimate> {
            override fun createFromParcel(source: Parcel): NavigationEstimate = NavigationEstimate(
                source.readInt(),
                source.readInt(),
                TrafficDelay.valueOf(source.readString())
            )

            override fun newArray(size: Int): Array<NavigationEstimate?> = arrayOfNulls(size)
        }
    }
}
