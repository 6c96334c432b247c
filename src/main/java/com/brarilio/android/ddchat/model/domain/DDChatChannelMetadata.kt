package com.brarilio.android.ddchat.model.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * What a chat channel is about: the delivery, its order and the two parties' names.
 */
data class DDChatChannelMetadata(
    val status: String = "",
    val orderDeliveryTimeMillis: Long? = null,
    val cxUserName: String = "",
    val dxUserName: String = "",
    val deliveryUuid: String = "",
    val cartId: String = "",
    val orderUuid: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeValue(orderDeliveryTimeMillis)
        parcel.writeString(cxUserName)
        parcel.writeString(dxUserName)
        parcel.writeString(deliveryUuid)
        parcel.writeString(cartId)
        parcel.writeString(orderUuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DDChatChannelMetadata> = object : Parcelable.Creator<DDChatChannelMetadata> {
            override fun createFromParcel(parcel: Parcel) = DDChatChannelMetadata(
                parcel.readString().orEmpty(),
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<DDChatChannelMetadata?> = arrayOfNulls(size)
        }
    }
}
