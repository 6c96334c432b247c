/*
 * Holds four integer padding values, each defaulting to 0, and sends them through a Parcel as four
 * ints in start, top, end, bottom order; createFromParcel reads them back in that same order, so
 * the two must change together.
 */
package com.brarilio.android.navigation.common.models

import android.os.Parcel
import android.os.Parcelable

class MapPadding(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MapPadding) return false

        return start == other.start &&
            top == other.top &&
            end == other.end &&
            bottom == other.bottom
    }

    /**
     * Folds the fields with multiplier 31 in the same order equals compares them; for example
     * padding (1, 0, 0, 0) goes 1, 31, 961, 29791.
     */
    override fun hashCode(): Int {
        var result = start
        result = 31 * result + top
        result = 31 * result + end
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "MapPadding(start=$start, top=$top, end=$end, bottom=$bottom)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(top)
        dest.writeInt(end)
        dest.writeInt(bottom)
    }

    class MapPaddingCreator : Parcelable.Creator<MapPadding> {
        override fun createFromParcel(source: Parcel): MapPadding {
            // The arguments are positional, so each readInt fills start, top, end and bottom in
            // turn.
            return MapPadding(source.readInt(), source.readInt(), source.readInt(), source.readInt())
        }

        override fun newArray(size: Int): Array<MapPadding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapPadding> = MapPaddingCreator()
    }
}
