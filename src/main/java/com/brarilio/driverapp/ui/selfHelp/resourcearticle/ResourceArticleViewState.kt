/*
 * Parcelable pair of resource ids, one for the title string and one for the article layout, passed
 * through the activity intent and the fragment arguments. writeToParcel and createFromParcel must
 * keep the same order: titleId first, then layoutId.
 */
package com.brarilio.driverapp.ui.selfHelp.resourcearticle

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

data class ResourceArticleViewState (

    @StringRes
    val titleId: Int,

    @LayoutRes
    val layoutId: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleId)
        dest.writeInt(layoutId)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelableCreator()
    }
    class ParcelableCreator : Parcelable.Creator<ResourceArticleViewState> {

        override fun createFromParcel(source: Parcel): ResourceArticleViewState {
            return ResourceArticleViewState(
                source.readInt(),
                source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResourceArticleViewState?> {
            return arrayOfNulls(size)
        }
    }
}
