package com.brarilio.android.dls.controls.picker

import java.io.Serializable

/**
 * A properties object to set minimum and maximum picker values.
 *
 * @param startValue the default starting value when first initialized.
 * @param minQuantity the value of the minimum range.
 * @param maxQuantity the value of the maximum range.
 */
data class QuantityPickerProperties(
    val startValue: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val increments: Int = 1
) : Serializable
