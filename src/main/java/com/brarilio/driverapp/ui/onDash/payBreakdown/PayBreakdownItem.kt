/*
 * Describes each row of the pay breakdown as a sealed type. All subclasses fill the three base
 * fields that the adapter's holders read. Resource-based rows set titleResId, while string-based
 * rows pass -1 there and supply titleText and amountText.
 */
package com.brarilio.driverapp.ui.onDash.payBreakdown

/**
 * Item model class for Pay Breakdown sections
 */
sealed class PayBreakdownItem private constructor(
    internal val titleResId: Int,
    internal val titleText: String = "",
    internal val amountText: String = ""
) {
    data class OtherPay(internal val title: Int, internal val amount: String) :
        PayBreakdownItem(titleResId = title, amountText = amount)

    data class OtherPayString(internal val title: String, internal val amount: String) :
        PayBreakdownItem(-1, title, amount)

    data class MetaInfo(internal val title: String, internal val value: String) :
        PayBreakdownItem(-1, title, value)

    /**
     * This is not a data class, so two DividerItem instances are equal only if they are the same
     * object.
     */
    class DividerItem : PayBreakdownItem(-1)

    data class TipHeader(internal val title: Int) :
        PayBreakdownItem(titleResId = title)

    data class Header(internal val title: Int) : PayBreakdownItem(titleResId = title)

    data class TipInstruction(internal val message: Int) :
        PayBreakdownItem(titleResId = message)
}
