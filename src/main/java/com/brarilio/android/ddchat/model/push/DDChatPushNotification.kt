/*
 * Carries one chat push notification's display text, channel, unread count, launch Intent and
 * message id, and makes it Parcelable so it can pass between Android components. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR hands that
 * constructor to the platform.
 */
package com.brarilio.android.ddchat.model.push

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

data class DDChatPushNotification(
    val title: String,
    val message: String,
    val channelUrl: String,
    val channelUnreadCount: Int,
    val intent: Intent,
    val messageId: Long
) : Parcelable {

    /**
     * Each !! throws if a string or the Intent was written as null, and the read order must match
     * writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readParcelable(DDChatPushNotification::class.java.classLoader)!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(channelUrl)
        parcel.writeInt(channelUnreadCount)
        parcel.writeParcelable(intent, flags)
        parcel.writeLong(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DDChatPushNotification> = object : Parcelable.Creator<DDChatPushNotification> {
            override fun createFromParcel(parcel: Parcel): DDChatPushNotification {
                return DDChatPushNotification(parcel)
            }

            override fun newArray(size: Int): Array<DDChatPushNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
