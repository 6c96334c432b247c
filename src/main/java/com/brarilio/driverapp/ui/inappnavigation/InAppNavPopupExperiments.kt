/*
 * Four feature flags that can travel in a Bundle or Intent as a Parcelable. Each Boolean is
 * written as an Int, 1 or 0.
 */
package com.brarilio.driverapp.ui.inappnavigation

import android.os.Parcel
import android.os.Parcelable

data class InAppNavPopupExperiments(
    val inAppNav: Boolean = false,
    val inAppNavComms: Boolean = false,
    val inAppNavReprompt: Boolean = false,
    val isFirstDeliveryComplete: Boolean = false
) : Parcelable {
    class ParcelCreator : Parcelable.Creator<InAppNavPopupExperiments> {
        /**
         * Reads must follow the order of writeToParcel exactly; any nonzero Int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) = InAppNavPopupExperiments(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<InAppNavPopupExperiments>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.inAppNav) 1 else 0)
        parcel.writeInt(if (this.inAppNavComms) 1 else 0)
        parcel.writeInt(if (this.inAppNavReprompt) 1 else 0)
        parcel.writeInt(if (this.isFirstDeliveryComplete) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
