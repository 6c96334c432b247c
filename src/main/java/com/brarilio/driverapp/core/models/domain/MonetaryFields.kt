/*
 * Holds an amount in minor units with its currency code and a preformatted display string, and
 * passes them through Parcels in a fixed order that createFromParcel must mirror. The arithmetic
 * operators return copies whose display string is rebuilt by CurrencyFormatter from the new
 * amount. split turns the amount into a list of formatted running totals.
 */
package com.brarilio.driverapp.core.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.i18n.localizers.currency.CurrencyFormatter

data class MonetaryFields(
    val unitAmount: Int,
    val currencyCode: String,
    private val displayString: String,
    val decimalPlaces: Int,
    val symbol: String?
) : Parcelable {
    class MonetaryFieldsCreator : Parcelable.Creator<MonetaryFields> {
        override fun createFromParcel(parcel: Parcel): MonetaryFields =
            MonetaryFields(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<MonetaryFields?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(unitAmount)
        parcel.writeString(currencyCode)
        parcel.writeString(displayString)
        parcel.writeInt(decimalPlaces)
        parcel.writeString(symbol)
    }

    @JvmOverloads
    fun getDisplayString(removeZeroCents: Boolean = false): String = if (removeZeroCents)
        CurrencyFormatter.format(unitAmount, currencyCode, true)
    else
        displayString

    operator fun plus(other: MonetaryFields?): MonetaryFields {
        // A null operand gives an unchanged copy.
        val safeOther = other ?: return copy()
        if (currencyCode != safeOther.currencyCode) {
            throw IllegalArgumentException("operations with different currency code is not allowed")
        }
        val newAmount = safeOther.unitAmount + unitAmount
        return copy(
            unitAmount = newAmount,
            displayString = CurrencyFormatter.format(newAmount, currencyCode)
        )
    }

    operator fun minus(other: MonetaryFields?): MonetaryFields {
        other ?: return copy()
        // Subtraction negates the operand through times(-1) and then adds it, so the currency
        // check in plus still applies; for example, 500 minus 200 adds -200 and gives 300.
        return plus(other * -1)
    }

    operator fun times(other: Int): MonetaryFields {
        // This is plain Int multiplication, so a product outside the Int range wraps around.
        val newAmount = unitAmount.times(other)
        return copy(
            unitAmount = newAmount,
            displayString = CurrencyFormatter.format(newAmount, currencyCode)
        )
    }

    /**
     * Each entry before the last is the running total before that payment, truncated to whole
     * units, and the last entry is the full display string. For example, 1000 split into 4 gives
     * 0, 250, 500 and then the full amount.
     */
    fun split(numberOfPayments: Int): ArrayList<String> = if (unitAmount != 0) {
        var currentTotal = 0f
        val paymentAmount: Float = unitAmount.toFloat() / numberOfPayments
        val formattedPayments: ArrayList<String> = arrayListOf()

        for (i in 1 until numberOfPayments) {
            formattedPayments.add(
                CurrencyFormatter.format(
                    currentTotal.toInt(),
                    currencyCode
                )
            )
            currentTotal += paymentAmount
        }
        formattedPayments.add(displayString)

        formattedPayments
    } else {
        // A zero amount gives only the display string, whatever the count.
        arrayListOf(displayString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryFields> = MonetaryFieldsCreator()
    }
}
