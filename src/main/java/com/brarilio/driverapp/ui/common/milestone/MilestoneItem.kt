/*
 * Defines the two kinds of milestone a celebration can show and how each crosses an Intent as a
 * Parcelable. A challenge milestone writes its id then its name, and its creator reads them back
 * in that same order; the referral milestone is a singleton that writes a single marker int.
 */
package com.brarilio.driverapp.ui.common.milestone

import android.os.Parcel
import android.os.Parcelable

sealed class MilestoneItem : Parcelable {

    data class ChallengeCelebrationMilestone(val challengeId: Int, val eventName: String) : MilestoneItem() {
        override fun describeContents() = 0

        /**
         * Write order must match createFromParcel: the int first, then the string.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) =
                with(parcel) {
                    writeInt(challengeId)
                    writeString(eventName)
                }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChallengeCelebrationMilestone> = object : Parcelable.Creator<ChallengeCelebrationMilestone> {
                override fun createFromParcel(parcel: Parcel): ChallengeCelebrationMilestone {
                    return ChallengeCelebrationMilestone (parcel.readInt(), parcel.readString())
                }

                override fun newArray(size: Int): Array<ChallengeCelebrationMilestone?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds no data, so parceling needs only a marker and reading returns this same instance.
     */
    object ReferralCelebrationMilestone : MilestoneItem() {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 so createFromParcel returns this object; a 0 would read back as null.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReferralCelebrationMilestone?> = object : Parcelable.Creator<ReferralCelebrationMilestone?> {
            // Any nonzero int yields the singleton.
            override fun createFromParcel(source: Parcel): ReferralCelebrationMilestone? = if (source.readInt() == 0) null else this@ReferralCelebrationMilestone

            override fun newArray(size: Int): Array<ReferralCelebrationMilestone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
