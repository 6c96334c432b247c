/*
 * Holds a button's type, size and enabled flag, and builds one from XML attributes. Factory.create
 * reads the DlsButton styleable and falls back to PRIMARY, MEDIUM and enabled when an attribute is
 * absent or attrs is null. Button keeps the result and changes isEnabled in place.
 */
package com.brarilio.android.dls.controls.button

import android.content.Context
import android.util.AttributeSet
import com.brarilio.android.dls.R
import com.brarilio.android.dls.controls.button.Button.ButtonSize
import com.brarilio.android.dls.controls.button.Button.ButtonType

class ButtonParameters(
        val type: ButtonType = ButtonType.PRIMARY,
        val size: ButtonSize = ButtonSize.MEDIUM,
        var isEnabled: Boolean = true
    ) {
    /**
     * All three properties are compared, and isEnabled is mutable, so two instances can stop being
     * equal after construction.
     */
    override fun equals(other: Any?) = if (this === other) true else when (other) {
        is ButtonParameters -> type == other.type && size == other.size && isEnabled == other.isEnabled
        else -> false
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + size.hashCode()
        // The enabled flag contributes 1 or 0, so an enabled instance hashes to
        // 31*(31*type.hashCode()+size.hashCode())+1.
        result = 31 * result + if (isEnabled) 1 else 0
        return result
    }

    override fun toString() = "ButtonParameters(type=$type, size=$size, isEnabled=$isEnabled)"

    companion object Factory {

        fun create(context: Context, attrs: AttributeSet?): ButtonParameters {
            return if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DlsButton)
                // The XML integer is used directly as an index into values(); a value outside 0..2
                // throws ArrayIndexOutOfBoundsException.
                val type = ButtonType.values()[typedArray.getInteger(R.styleable.DlsButton_dls_type, ButtonType.PRIMARY.value)]
                val size = ButtonSize.values()[typedArray.getInteger(R.styleable.DlsButton_dls_size, ButtonSize.MEDIUM.value)]
                val isEnabled = typedArray.getBoolean(R.styleable.DlsButton_android_enabled, true)
                // Recycled only after all three reads, because the TypedArray must not be read
                // once it has been recycled.
                typedArray.recycle()
                ButtonParameters(
                    type,
                    size,
                    isEnabled
                )
            } else {
                ButtonParameters()
            }
        }
    }
}
