package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.driverapp.core.models.enums.JobPayReasonType
import java.util.Date

/**
 * Represents a record of payment to a driver.
 *
 * @property date record time
 * @property amount total pay amount for this record
 * @property monetaryFields monetary fields for the amount
 * @property status transfer status of this record
 */
sealed class PayData(
    val date: Date,
    val amount: Int,
    val monetaryFields: MonetaryFields?,
    val status: Int
) : Parcelable {

    /**
     * Dash pay record for driver
     * @property id id of the dash pay record
     * @property payDetailsVersion pay details version
     * @property checkInTime dash pay time start
     * @property checkOutTime dash pay time end
     * @property totalPay total dash pay amount
     * @property totalPayMonetaryFields total dash pay monetary field
     * @property deliveryPay delivery pay
     * @property deliveryPayMonetaryFields delivery pay monetary fields
     * @property numDeliveries total number of deliveries in this dash
     * @property tipAmount tip amount
     * @property tipAmountMonetaryFields tip amount monetary fields
     * @property amountDeducted dash deduction amount.
     * @property amountDeductedMonetaryFields dash deduction amount monetary fields
     * @property extraAmountOwed extra amount owed
     * @property extraAmountOwedMonetaryFields extra amount owed monetary fields
     * @property reimbursementAmount reimbursement amount
     * @property reimbursementAmountMonetaryFields reimbursement monetary fields
     * @property transferStatus transfer status of this record
     * @property numBusyPayDeliveries number of busy pay deliveries
     * @property busyPay total busy pay amount for the busy pay deliveries
     * @property busyPayMonetaryFields busy pay monetary field
     * @property ratePerDelivery rate per delivery
     * @property ratePerDeliveryMonetaryFields rate per delivery monetary field
     * @property hasPreTippableDeliveries whether any delivery is pre-tippable
     * @property totalActiveTimeSeconds total active time in seconds
     * @property additionalDashPay additional dash pay
     * @property additionalDashPayMonetaryFields additional dash pay monetary fields
     * @property deductedDashFees deducted dash fees
     * @property deductedDashFeesMonetaryFields deducted dash fees monetary fields
     * @property dashTimeMillis total dash time duration
     * @property dayOfPay day of the pay
     */
    data class DashPayData(
        val id: String,
        val payDetailsVersion: Int,
        val checkInTime: Date,
        val checkOutTime: Date,
        val totalPay: Int,
        val totalPayMonetaryFields: MonetaryFields?,
        val deliveryPay: Int,
        val deliveryPayMonetaryFields: MonetaryFields?,
        val numDeliveries: Int,
        val tipAmount: Int,
        val tipAmountMonetaryFields: MonetaryFields?,
        val amountDeducted: Int,
        val amountDeductedMonetaryFields: MonetaryFields?,
        val extraAmountOwed: Int,
        val extraAmountOwedMonetaryFields: MonetaryFields?,
        val reimbursementAmount: Int,
        val reimbursementAmountMonetaryFields: MonetaryFields?,
        val transferStatus: Int,
        val numBusyPayDeliveries: Int,
        val busyPay: Int,
        val busyPayMonetaryFields: MonetaryFields?,
        val ratePerDelivery: Int,
        val ratePerDeliveryMonetaryFields: MonetaryFields?,
        val hasPreTippableDeliveries: Boolean,
        val totalActiveTimeSeconds: Int,
        val additionalDashPay: Int,
        val additionalDashPayMonetaryFields: MonetaryFields?,
        val deductedDashFees: Int,
        val deductedDashFeesMonetaryFields: MonetaryFields?,
        val dashTimeMillis: Long,
        val payTimeSpan: Double,
        val dayOfPay: String
    ) : PayData(checkInTime, totalPay, totalPayMonetaryFields, transferStatus) {
        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here is the wire format. createFromParcel reads the fields back by
         * position alone, so any field added, removed or moved must change at the same place in
         * both methods, or every later field is read from the wrong bytes.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(payDetailsVersion)
            // Dates go through Java serialization. The reader casts the result back with `as
            // Date`.
            dest.writeSerializable(checkInTime)
            dest.writeSerializable(checkOutTime)
            dest.writeInt(totalPay)
            // Each nullable MonetaryFields gets a 1/0 presence flag first, with the object's own
            // fields after it only when the flag is 1. The reader checks the flag (nonzero means
            // present) before it calls MonetaryFields.CREATOR, so skipping the flag would misalign
            // the rest of the parcel.
            if (totalPayMonetaryFields != null) {
                dest.writeInt(1)
                // Nested fields are written inline into the same parcel rather than as a separate
                // Parcelable, so no class name is stored and the reader must call
                // MonetaryFields.CREATOR directly.
                totalPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(deliveryPay)
            if (deliveryPayMonetaryFields != null) {
                dest.writeInt(1)
                deliveryPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(numDeliveries)
            dest.writeInt(tipAmount)
            if (tipAmountMonetaryFields != null) {
                dest.writeInt(1)
                tipAmountMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(amountDeducted)
            if (amountDeductedMonetaryFields != null) {
                dest.writeInt(1)
                amountDeductedMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(extraAmountOwed)
            if (extraAmountOwedMonetaryFields != null) {
                dest.writeInt(1)
                extraAmountOwedMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(reimbursementAmount)
            if (reimbursementAmountMonetaryFields != null) {
                dest.writeInt(1)
                reimbursementAmountMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(transferStatus)
            dest.writeInt(numBusyPayDeliveries)
            dest.writeInt(busyPay)
            if (busyPayMonetaryFields != null) {
                dest.writeInt(1)
                busyPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(ratePerDelivery)
            if (ratePerDeliveryMonetaryFields != null) {
                dest.writeInt(1)
                ratePerDeliveryMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // The Boolean goes out as an Int, 1 for true and 0 for false, and is read back as
            // readInt() != 0.
            dest.writeInt(if (hasPreTippableDeliveries) 1 else 0)
            dest.writeInt(totalActiveTimeSeconds)
            dest.writeInt(additionalDashPay)
            if (additionalDashPayMonetaryFields != null) {
                dest.writeInt(1)
                additionalDashPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(deductedDashFees)
            if (deductedDashFeesMonetaryFields != null) {
                dest.writeInt(1)
                deductedDashFeesMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            // dashTimeMillis is a Long and payTimeSpan is a Double. The read side must use
            // readLong and readDouble at these positions, or the byte widths stop matching.
            dest.writeLong(dashTimeMillis)
            dest.writeDouble(payTimeSpan)
            dest.writeString(dayOfPay)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DashPayData> {
                // The arguments are listed in constructor order, which matches the write order in
                // writeToParcel. The `!!` on readString restores the non-null type, since only
                // non-null Strings are ever written.
                override fun createFromParcel(parcel: Parcel) =
                    DashPayData(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readSerializable() as Date,
                        parcel.readSerializable() as Date,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readLong(),
                        parcel.readDouble(),
                        parcel.readString()!!
                    )

                // Returns an array of nulls of the requested size, for the framework to fill in.
                override fun newArray(size: Int): Array<DashPayData?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Job pay record for driver
     * @property id id of the job pay record
     * @property createdAt job pay creation time
     * @property reason job pay reason
     * @property description job pay reason description
     * @property totalPay amount for this record
     * @property totalPayMonetaryFields total job pay monetary fields
     * @property transferStatus transfer status of this record
     * @property additionalPay additional pay amount
     * @property additionalPayMonetaryFields additional pay amount monetary fields
     * @property deductedJobFees job fee deducted
     * @property deductedJobFeesMonetaryFields deducted job fee monetary fields
     * @property dayOfPay day of the pay
     */
    data class JobPayData(
        val id: Int,
        val createdAt: Date,
        val reason: JobPayReasonType,
        val description: String,
        val totalPay: Int,
        val totalPayMonetaryFields: MonetaryFields?,
        val transferStatus: Int,
        val additionalPay: Int,
        val additionalPayMonetaryFields: MonetaryFields?,
        val deductedJobFees: Int,
        val deductedJobFeesMonetaryFields: MonetaryFields?,
        val dayOfPay: String
    ) : PayData(createdAt, totalPay, totalPayMonetaryFields, transferStatus) {
        override fun describeContents(): Int = 0

        /**
         * This must mirror createFromParcel field for field. The base-class date, amount,
         * monetaryFields and status are not written separately, because the constructor rebuilds
         * them from createdAt, totalPay, totalPayMonetaryFields and transferStatus.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeSerializable(createdAt)
            // The enum is stored by name, not ordinal, so reordering JobPayReasonType does not
            // change what is read back. Renaming a constant would make valueOf throw
            // IllegalArgumentException for a name that no longer exists.
            dest.writeString(reason.name)
            dest.writeString(description)
            dest.writeInt(totalPay)
            // The same 1/0 presence flag as DashPayData comes before each optional MonetaryFields.
            if (totalPayMonetaryFields != null) {
                dest.writeInt(1)
                totalPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(transferStatus)
            dest.writeInt(additionalPay)
            if (additionalPayMonetaryFields != null) {
                dest.writeInt(1)
                additionalPayMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(deductedJobFees)
            if (deductedJobFeesMonetaryFields != null) {
                dest.writeInt(1)
                deductedJobFeesMonetaryFields.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(dayOfPay)
        }

        companion object {
            /**
             * This is exposed as a static field so the Android Parcelable lookup can find it.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<JobPayData> {
                // The argument order must match the write order above. The reason is rebuilt with
                // JobPayReasonType.valueOf from the stored name.
                override fun createFromParcel(parcel: Parcel) =
                    JobPayData(
                        parcel.readInt(),
                        parcel.readSerializable() as Date,
                        JobPayReasonType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readInt(),
                        if (parcel.readInt() != 0) MonetaryFields.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<JobPayData?> = arrayOfNulls(size)
            }
        }
    }
}
