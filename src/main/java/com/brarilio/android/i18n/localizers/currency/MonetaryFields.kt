package com.brarilio.android.i18n.localizers.currency

import android.os.Parcel
import android.os.Parcelable
import com.brarilio.android.i18n.LocalizationException

/**
 * Represents monetary fields.
 * 1 dollar (USD) === 100 cents === (10 ^ (decimal places number)) units

 * @param unitAmount the amount of units in this amount
 * @param currencyCode ISO-4217 currency code
 * @param decimalPlaces the amount of decimal places used in the currency
 * @param displayString a formatted display string of the monetary amount
 */
data class MonetaryFields(
    val unitAmount: Int,
    val currencyCode: String,
    val decimalPlaces: Int,
    val displayString: String
) : Parcelable {
    /**
     * Null adds nothing and returns a copy. Differing currency codes throw. The sum is reformatted
     * in the default locale, e.g. 150 + 250 USD units shows 400 units.
     */
    fun plus(moneyFields: MonetaryFields?): MonetaryFields {
        return moneyFields?.let {
            if (this.currencyCode != it.currencyCode) {
                throw LocalizationException("operations with different currency code are not allowed")
            }

            val unitAmount = this.unitAmount + it.unitAmount

            this.copy(
                unitAmount = unitAmount,
                displayString = CurrencyFormatter.format(unitAmount, currencyCode)
            )
        } ?: this.copy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unitAmount)
        parcel.writeString(currencyCode)
        parcel.writeInt(decimalPlaces)
        parcel.writeString(displayString)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonetaryFields> = object : Parcelable.Creator<MonetaryFields> {
            override fun createFromParcel(parcel: Parcel) =
                MonetaryFields(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<MonetaryFields?> = arrayOfNulls(size)
        }
    }
}
