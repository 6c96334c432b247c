/*
 * Shows a whole-number quantity between a minus and a plus button, keeping it inside a
 * minimum-to-maximum range held in `properties`. Construction inflates the child views, reads the
 * XML attributes into `properties` and `value`, then runs `applyValue`. Every change goes through
 * `applyValue`: both button clicks via `step`, `setProperty` and state restore. `applyValue` sets
 * button enablement and tint, then clamps, stores and displays the value and notifies the
 * listener. `properties` and `value` are the shared state, saved and restored through
 * `SavedState`, and the rounded outline is rebuilt from the measured height on each measure pass.
 */
package com.brarilio.android.dls.controls.picker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.brarilio.android.dls.R

class QuantityPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var properties: QuantityPickerProperties
    private lateinit var quantityContainer: View
    private lateinit var minusButton: ImageButton
    private lateinit var plusButton: ImageButton
    private lateinit var quantityTextView: TextView

    private var onValueChangeListener: OnValueChangeListener? = null

    var value: Int = 0
        private set

    /**
     * Inside these lambdas `this` is the picker itself, so both buttons route through the
     * companion helper into `step` with a fixed direction.
     */
    private val plusClickListener: OnClickListener = OnClickListener { onStepButtonClick(this, true) }
    private val minusClickListener: OnClickListener = OnClickListener { onStepButtonClick(this, false) }

    /**
     * Resolved against the current theme on first use and then reused for every later tint change;
     * red marks an enabled button.
     */
    private val controlEnableTint: ColorStateList by lazy {
        ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                R.color.dls_system_red_60,
                context.theme
            )
        )
    }

    private val controlDisableTint: ColorStateList by lazy {
        ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                R.color.dls_system_grey_20,
                context.theme
            )
        )
    }

    /**
     * Order matters: `inflateLayout` must run first because `readAttributes` styles
     * `quantityTextView`, and `readAttributes` must run before `applyValue` because it initialises
     * the lateinit `properties`.
     */
    init {
        inflateLayout(context)
        readAttributes(attrs)

        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Clamps the XML start value into range and shows it; no listener can be attached yet, so
        // no callback fires here.
        applyValue(value)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.QuantityPicker,
            0,
            0
        )

        // Defaults when an attribute is absent: start 0, min 0, max 99, step 1.
        value = typedArray.getInt(R.styleable.QuantityPicker_start_value, 0)
        val minQuantity = typedArray.getInt(R.styleable.QuantityPicker_min_value, 0)
        val maxQuantity = typedArray.getInt(R.styleable.QuantityPicker_max_value, 99)
        val increment = typedArray.getInt(R.styleable.QuantityPicker_increment, 1)
        properties = QuantityPickerProperties(
            startValue = value,
            minQuantity = minQuantity,
            maxQuantity = maxQuantity,
            increments = increment
        )

        // -1 means "not given" for both reads; `applyTextAppearance` skips any value equal to -1.
        val textColor = typedArray.getColor(R.styleable.QuantityPicker_android_textColor, -1)
        val textAppearance = typedArray.getResourceId(R.styleable.QuantityPicker_textAppearance, -1)

        applyTextAppearance(textColor, textAppearance)

        // Recycled only after every attribute has been read, since the typed array must not be
        // used afterwards.
        typedArray.recycle()
    }

    /**
     * Applies the appearance before the colour, so an explicit `textColor` wins over the
     * appearance's colour. It then fixes the text width so the layout does not shift as the number
     * changes.
     */
    private fun applyTextAppearance(textColor: Int, textAppearance: Int) {

        if (textAppearance != -1) {
            // API 23 and later take only the style id; older versions need the context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                quantityTextView.setTextAppearance(textAppearance)
            } else {
                quantityTextView.setTextAppearance(context, textAppearance)
            }
        }

        if (textColor != -1) {
            quantityTextView.setTextColor(textColor)
        }

        val textPaint = Paint()
        val textBounds = Rect()

        textPaint.typeface = quantityTextView.typeface
        textPaint.textSize = quantityTextView.textSize
        // Measures "99" in the final typeface and size, so any two-digit value fits in the fixed
        // width.
        textPaint.getTextBounds("99", 0, "99".length, textBounds)
        val padding = resources.getDimensionPixelSize(R.dimen.dls_xx_small)

        quantityTextView.width = textBounds.width().plus(padding)
    }

    private fun inflateLayout(context: Context) {
        // With attachToRoot true the returned view is this picker, so the lookups below search the
        // inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_quantity_picker, this, true)
        quantityContainer = view.findViewById(R.id.quantity_container)
        minusButton = view.findViewById(R.id.minus_button)
        plusButton = view.findViewById(R.id.plus_button)
        quantityTextView = view.findViewById(R.id.quantity_tv)
        plusButton.setOnClickListener(plusClickListener)
        minusButton.setOnClickListener(minusClickListener)
    }

    private fun applyBackground(backgroundHeight: Float) {
        val strokeColor = ContextCompat.getColor(context, R.color.dls_system_grey_20)
        val backgroundColor = ContextCompat.getColor(context, R.color.dd_transparent)
        val strokeWidth = resources.getDimensionPixelSize(R.dimen.picker_default_stroke_width)
        val gradientBackground = GradientDrawable()
        gradientBackground.setStroke(strokeWidth, strokeColor)
        setBackgroundColor(backgroundColor)
        // Half the height gives fully rounded ends, for example a measured height of 48px gives a
        // 24px corner radius.
        gradientBackground.cornerRadius = backgroundHeight / HALF_PERCENT
        background = gradientBackground
    }

    /**
     * The max test comes first, so when min equals max the state is plus disabled and minus
     * enabled. With min 0 and max 99, 0 disables minus and 99 disables plus.
     */
    private fun updateButtonStates(currentQuantity: Int) {
        if (currentQuantity >= properties.maxQuantity) {
            setPlusButtonEnabled(false)
            setMinusButtonEnabled(true)
        } else if (currentQuantity <= properties.minQuantity) {
            setMinusButtonEnabled(false)
            setPlusButtonEnabled(true)
        } else {
            setPlusButtonEnabled(true)
            setMinusButtonEnabled(true)
        }
    }

    private fun step(shouldIncrease: Boolean) {
        // For example, value 98 with increment 5 and max 99 requests 103. The buttons treat that
        // as at max, and `setQuantity` stores 99.
        val newValue = if (shouldIncrease) value + properties.increments else value - properties.increments
        applyValue(newValue)
    }

    /**
     * Clamps into [minQuantity, maxQuantity], checking max first, so if min exceeds max the stored
     * value is max. The listener fires only when the stored value differs from the previous
     * value.
     */
    private fun setQuantity(quantity: Int) {
        // Captured before `value` is overwritten so the listener gets the true previous value.
        val oldValue = value
        val newValue = if (quantity >= properties.maxQuantity) {
            properties.maxQuantity
        } else if (quantity <= properties.minQuantity) {
            properties.minQuantity
        } else {
            quantity
        }

        value = newValue
        quantityTextView.text = newValue.toString()
        if (oldValue != newValue) {
            onValueChangeListener?.onValueChanged(this, oldValue, newValue)
        }
    }

    /**
     * Button states are computed from the requested, unclamped quantity. Any out-of-range request
     * clamps to the same bound that triggered the disable, so the buttons match the stored value.
     */
    private fun applyValue(quantity: Int) {
        updateButtonStates(quantity)
        setQuantity(quantity)
    }

    /**
     * Enabling also recolours the icon, red when enabled and grey when disabled, because the tint
     * is not derived from the enabled state.
     */
    private fun setMinusButtonEnabled(isEnabled: Boolean) {
        minusButton.isEnabled = isEnabled
        if (isEnabled) {
            ImageViewCompat.setImageTintList(minusButton, controlEnableTint)
        } else if (!isEnabled) {
            ImageViewCompat.setImageTintList(minusButton, controlDisableTint)
        }
    }

    private fun setPlusButtonEnabled(isEnabled: Boolean) {
        plusButton.isEnabled = isEnabled
        if (isEnabled) {
            ImageViewCompat.setImageTintList(plusButton, controlEnableTint)
        } else if (!isEnabled) {
            ImageViewCompat.setImageTintList(plusButton, controlDisableTint)
        }
    }

    /**
     * Runs after the parent measure so `measuredHeight` is final; a new background drawable is
     * built on every pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyBackground(measuredHeight.toFloat())
    }

    override fun onRestoreInstanceState(state: Parcelable) {

        // State not produced by this class goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            super.onRestoreInstanceState(state.superState)
            this.properties = state.properties
            // `value` is set before `applyValue`, so the listener fires only if clamping against
            // the restored properties changes it.
            this.value = state.value
            applyValue(value)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val state = SavedState(super.onSaveInstanceState())
        state.properties = this.properties
        state.value = this.value
        return state
    }

    /**
     * The parcel carries the superclass state, then `properties` as a Serializable, then `value`
     * as an int. The parcel constructor must read them back in exactly that order.
     */
    class SavedState : BaseSavedState {
        lateinit var properties: QuantityPickerProperties
        var value = 0

        constructor(superState: Parcelable?) : super(superState)

        private constructor(parcel: Parcel) : super(parcel) {
            properties = parcel.readSerializable() as QuantityPickerProperties
            value = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeSerializable(properties)
            parcel.writeInt(value)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Set listener to be notified when value changes
     */
    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        onValueChangeListener = listener
    }

    /**
     * Set properties for QuantityPicker
     */
    fun setProperty(properties: QuantityPickerProperties) {
        // Setting `value` first means the listener does not fire for the new start value itself.
        // It fires only if clamping moves it, for example start 0 with min 1 gives a callback from
        // 0 to 1.
        val startValue = properties.startValue
        this.value = startValue
        this.properties = properties
        applyValue(startValue)
    }

    /**
     * Set click listener for the quantity text
     */
    fun setQuantityTextClickListener(listener: OnClickListener?) {
        quantityTextView.setOnClickListener(listener)
    }

    /**
     * Interface definition for a callback to be invoked when value changes
     */
    fun interface OnValueChangeListener {
        /**
         * Called when value changes
         *
         * @param picker The QuantityPicker whose value changed.
         * @param oldVal The old value.
         * @param newVal The new value.
         */
        fun onValueChanged(picker: QuantityPicker?, oldVal: Int, newVal: Int)
    }

    companion object {
        /**
         * Used as the divisor that turns the measured height into the corner radius.
         */
        private const val HALF_PERCENT = 2
        private fun onStepButtonClick(picker: QuantityPicker, increase: Boolean) {
            picker.step(increase)
        }
    }
}
