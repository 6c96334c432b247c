/*
 * Takeover screen content that can travel in a Parcel: writeToParcel writes title, subtitle,
 * timestamp and body, and CREATOR reads them back in that same order to rebuild the object.
 * Equality and hashing cover all four properties.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class TakeoverScreen(
        val title: String,
        val subtitle: String,
        val restUntilTimestamp: Date?,
        val body: String
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(subtitle)
        // Date is Serializable, so the nullable timestamp goes through Java serialization; null is
        // written and read back as null.
        writeSerializable(restUntilTimestamp)
        writeString(body)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeoverScreen) return false
        return title == other.title &&
                subtitle == other.subtitle &&
                restUntilTimestamp == other.restUntilTimestamp &&
                body == other.body
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (restUntilTimestamp?.hashCode() ?: 0)
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "TakeoverScreen(title=$title, subtitle=$subtitle, restUntilTimestamp=$restUntilTimestamp, body=$body)"
    }

    /**
     * Android finds the creator through the static CREATOR field that naming the companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<TakeoverScreen> {

        override fun createFromParcel(source: Parcel) = with(source) {
            TakeoverScreen(
                    title = readString(),
                    subtitle = readString(),
                    restUntilTimestamp = readSerializable() as Date?,
                    body = readString()
            )
        }

        /**
         * Fresh array slots start as null.
         */
        override fun newArray(size: Int): Array<TakeoverScreen?> = arrayOfNulls(size)
    }
}
