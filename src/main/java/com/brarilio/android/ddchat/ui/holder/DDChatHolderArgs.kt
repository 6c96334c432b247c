/*
 * Holds the launch parameters for DDChatHolderActivity and carries them across a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Nullable enums and the list are preceded by a 1/0 presence flag, enums travel by their constant
 * name, and the list items use DDChatChannelMetadata's own parcel format. equals, hashCode and
 * toString cover all nine fields, like a data class.
 */
package com.brarilio.android.ddchat.ui.holder

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.ddchat.data.enums.ChatDestination
import com.brarilio.android.ddchat.data.enums.ChatEntryPoint
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
import com.brarilio.android.ddchat.data.enums.UserType
import com.brarilio.android.ddchat.model.domain.DDChatChannelMetadata

/**
 * Either entry point may be null. otherPartyUserName defaults to an empty string but may also be
 * null, and the parcel keeps those two apart.
 */
public class DDChatHolderArgs(
    public val requestCode: Int,
    public val userHasChat: Boolean,
    public val inboxEntryPoint: DashEntryPoint?,
    public val channelEntryPoint: ChatEntryPoint?,
    public val channelUrl: String? = null,
    public val otherPartyUserName: String? = "",
    public val otherPartyUserType: UserType,
    public val routeDestination: ChatDestination,
    public val deliveries: List<DDChatChannelMetadata>? = null
) : Parcelable {
    /**
     * No file descriptors are written, so the content flag is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // This write order is the wire format; createFromParcel reads the fields back in the same
        // order.
        parcel.writeInt(requestCode)
        parcel.writeInt(if (userHasChat) 1 else 0)
        // The flag is written first so the reader knows whether a name follows. Renaming an enum
        // constant would make valueOf fail on a parcel written before the rename.
        if (inboxEntryPoint != null) {
            parcel.writeInt(1)
            parcel.writeString(inboxEntryPoint.name)
        } else {
            parcel.writeInt(0)
        }
        if (channelEntryPoint != null) {
            parcel.writeInt(1)
            parcel.writeString(channelEntryPoint.name)
        } else {
            parcel.writeInt(0)
        }
        // writeString stores null itself, so these strings need no presence flag.
        parcel.writeString(channelUrl)
        parcel.writeString(otherPartyUserName)
        parcel.writeString(otherPartyUserType.name)
        parcel.writeString(routeDestination.name)
        // Layout is flag, count, then each item; for example two deliveries give 1, 2, then two
        // metadata records.
        if (deliveries != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveries.size)
            deliveries.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DDChatHolderArgs) return false
        if (!(requestCode == other.requestCode)) return false
        if (!(userHasChat == other.userHasChat)) return false
        if (!(inboxEntryPoint == other.inboxEntryPoint)) return false
        if (!(channelEntryPoint == other.channelEntryPoint)) return false
        if (!(channelUrl == other.channelUrl)) return false
        if (!(otherPartyUserName == other.otherPartyUserName)) return false
        if (!(otherPartyUserType == other.otherPartyUserType)) return false
        if (!(routeDestination == other.routeDestination)) return false
        // List equality compares elements in order, so the same deliveries in a different order
        // make the args unequal.
        if (!(deliveries == other.deliveries)) return false
        return true
    }

    public override fun hashCode(): Int {
        // Fields are folded with multiplier 31 and nulls count as 0; for example requestCode 5 and
        // userHasChat true give 31*5+1 = 156, and a null inboxEntryPoint then gives 31*156+0 =
        // 4836.
        var result = Integer.hashCode(requestCode)
        result = 31 * result + (if (userHasChat) 1 else 0)
        result = 31 * result + (inboxEntryPoint?.hashCode() ?: 0)
        result = 31 * result + (channelEntryPoint?.hashCode() ?: 0)
        result = 31 * result + (channelUrl?.hashCode() ?: 0)
        result = 31 * result + (otherPartyUserName?.hashCode() ?: 0)
        result = 31 * result + otherPartyUserType.hashCode()
        result = 31 * result + routeDestination.hashCode()
        result = 31 * result + (deliveries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DDChatHolderArgs(requestCode=$requestCode, userHasChat=$userHasChat, inboxEntryPoint=$inboxEntryPoint, " +
                "channelEntryPoint=$channelEntryPoint, channelUrl=$channelUrl, otherPartyUserName=$otherPartyUserName, " +
                "otherPartyUserType=$otherPartyUserType, routeDestination=$routeDestination, deliveries=$deliveries)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DDChatHolderArgs> = object : Parcelable.Creator<DDChatHolderArgs> {
            // A null name where an enum is required makes the !! throw, and an unknown name makes
            // valueOf throw IllegalArgumentException.
            public override fun createFromParcel(parcel: Parcel): DDChatHolderArgs? {
                val requestCode = parcel.readInt()
                // Any nonzero value reads as true, matching the 1/0 written above.
                val userHasChat = parcel.readInt() != 0
                val inboxEntryPoint = if (parcel.readInt() != 0) DashEntryPoint.valueOf(parcel.readString()!!) else null
                val channelEntryPoint = if (parcel.readInt() != 0) ChatEntryPoint.valueOf(parcel.readString()!!) else null
                val channelUrl = parcel.readString()
                val otherPartyUserName = parcel.readString()
                val otherPartyUserType = UserType.valueOf(parcel.readString()!!)
                val routeDestination = ChatDestination.valueOf(parcel.readString()!!)
                // Capacity is preset to the stored count, and that many records are read in
                // sequence.
                val deliveries = if (parcel.readInt() != 0) {
                    val deliveriesSize = parcel.readInt()
                    ArrayList<DDChatChannelMetadata>(deliveriesSize).apply {
                        repeat(deliveriesSize) {
                            // Each record must consume exactly the bytes its writeToParcel wrote,
                            // or the fields after it are read from the wrong position.
                            val delivery = DDChatChannelMetadata.CREATOR.createFromParcel(parcel) as DDChatChannelMetadata
                            add(delivery)
                        }
                    }
                } else {
                    null
                }
                return DDChatHolderArgs(
                    requestCode,
                    userHasChat,
                    inboxEntryPoint,
                    channelEntryPoint,
                    channelUrl,
                    otherPartyUserName,
                    otherPartyUserType,
                    routeDestination,
                    deliveries
                )
            }
            // The array comes back with every slot null, as the Parcelable contract allows.
            override fun newArray(size: Int): Array<DDChatHolderArgs?> = arrayOfNulls(size)
        }
    }
}
