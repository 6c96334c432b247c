/*
 * Implements a numeric stepper as a row of a minus button, a TextSwitcher showing the value, and a
 * plus button, over a shape background from the style. All value changes go through the value
 * setter; clicks, styled init and state restore all assign value. The setter validates against
 * minValue, maxValue and stepSize, then updateValue animates or swaps the text and recomputes
 * which buttons can step. It notifies listeners only when the number differs. Bounds, step, value
 * and the animation flag survive configuration changes through StepperState.
 */
package com.brarilio.android.dls.controls

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextSwitcher
import com.brarilio.android.dls.R
import com.brarilio.android.dls.button.Button
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils

class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismStepperStyle,
    defStyleRes: Int = R.style.Widget_Prism_Stepper
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The current value of the stepper. This value must be between or equal to [minValue] and
     * [maxValue]. Additionally, it must be a multiple of [stepSize]
     *
     * @throws IllegalArgumentException if the following is not true:
     *  (minValue <= value <= maxValue) and
     *  (value % stepSize  == 0)
     */
    var value: Int = 0
        set(newValue) {
            // Validation throws before any text, button or listener change. updateValue runs while
            // field still holds the old number, so it can pick a direction, and listeners reading
            // value during the callback see the old number.
            validateValue(newValue)
            updateValue(newValue, field)

            field = newValue
        }

    /**
     * The minimum value of the current stepper value.
     * @throws IllegalStateException if [minValue] >= [maxValue]
     */
    var minValue: Int = 0
        set(minValue) {
            // Bounds are checked only against each other, so moving to a higher range needs
            // maxValue set first. From 0..10, setting minValue to 20 throws, while setting
            // maxValue to 30 and then minValue to 20 works.
            if (minValue >= maxValue) {
                throw IllegalStateException("minValue(${this.minValue}) must be smaller than maxValue($maxValue)")
            }

            field = minValue
        }

    /**
     * The maximum value of the current stepper value.
     * @throws IllegalStateException if [maxValue] <= [minValue]
     */
    var maxValue: Int = Int.MAX_VALUE
        set(maxValue) {
            if (maxValue <= minValue) {
                throw IllegalStateException("maxValue(${this.maxValue}) must be smaller than minValue($minValue)")
            }

            field = maxValue
        }

    /**
     * The increment/decrement size of the current stepper value.
     */
    var stepSize: Int = 1

    private val listeners = mutableListOf<OnValueChangeListener>()
    /**
     * Loaded once and reused; updateValue picks the right pair for an increase and the left pair
     * otherwise.
     */
    private val slideInRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
    private val slideOutRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
    private val slideInLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
    private val slideOutLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
    /**
     * Assigned in init before the first value assignment, which needs all three views.
     */
    private lateinit var subButton: Button
    private lateinit var addButton: Button
    private lateinit var textSwitcher: TextSwitcher

    /**
     * If set to true, value changes will be animated between each change.
     * If set to false, value changes will be immediate.
     *
     * Note: Your gesture/keyboard trigger can be responsible for disallowing user input and
     * redirecting back -- Stepper will not block multiple requests from occurring in a short time.
     */
    var animateValueChanges: Boolean = false

    init {
        isFocusable = true
        isClickable = true

        context.obtainStyledAttributes(
            attrs,
            R.styleable.StepperView,
            defStyleAttr,
            defStyleRes
        ).apply styledAttributes@{
            // Shape comes from the same attrs and style, and backgroundColor becomes its fill.
            MaterialShapeDrawable(
                context, attrs, defStyleAttr, defStyleRes
            ).apply {
                fillColor = getColorStateList(R.styleable.StepperView_backgroundColor)
                initializeElevationOverlay(context)
                background = this
            }

            val buttonAppearance = getResourceId(
                R.styleable.StepperView_buttonStyle,
                R.style.Widget_Prism_Button_Secondary
            )

            subButton = Button(context, null, -1, buttonAppearance).apply {
                setPadding(0, 0, 0, 0)
                setIcon(getDrawable(R.styleable.StepperView_subButtonIcon))
            }
            // Sub goes in at 0 and add at 1; the text switcher is later inserted at 1, giving the
            // order sub, text, add.
            addView(subButton, 0)

            addButton = Button(context, null, -1, buttonAppearance).apply {
                setPadding(0, 0, 0, 0)
                setIcon(getDrawable(R.styleable.StepperView_addButtonIcon))
            }
            addView(addButton, 1)

            // Min is set while max still holds Int.MAX_VALUE, so any lower styled min passes. Both
            // bounds are set before the text factory, which reads maxValue for its width.
            minValue = getInteger(R.styleable.StepperView_minValue, 0)
            maxValue = getInteger(R.styleable.StepperView_maxValue, Int.MAX_VALUE)
            val textAppearance = getResourceId(
                R.styleable.StepperView_android_textAppearance,
                0
            )

            // setFactory creates the switcher's views immediately, so the factory reads the
            // TypedArray before recycle below.
            textSwitcher = TextSwitcher(context).apply {
                val factory = StepperTextFactory(
                    this@styledAttributes,
                    context,
                    attrs,
                    defStyleAttr,
                    defStyleRes,
                    this@StepperView,
                    textAppearance
                )
                setFactory(factory)
                gravity = Gravity.CENTER
            }
            addView(
                textSwitcher,
                1,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )

            // Step is read before value, so the styled value is checked against the styled step. A
            // styled value out of bounds or off the step makes construction throw.
            stepSize = getInteger(R.styleable.StepperView_stepSize, 1)
            value = getInteger(R.styleable.StepperView_value, 0)
            animateValueChanges = getBoolean(R.styleable.StepperView_animateValueChanges, true)
            // Runs after value is set, so the button states combine the styled enabled flag with
            // the range.
            isEnabled = getBoolean(R.styleable.StepperView_android_enabled, true)

            recycle()
        }

        // Clicks go through the value setter and its validation. updateValue disables a button
        // when its step would leave the range.
        subButton.setOnClickListener { value -= stepSize }
        addButton.setOnClickListener { value += stepSize }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the background's elevation overlay take the elevation of ancestors into account.
        MaterialShapeUtils.setParentAbsoluteElevation(this)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Foreign states go straight to super and restore nothing of the stepper.
        if (state !is StepperState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // The flag is restored first so the value assignment animates as saved. Bounds and step
        // come before value so it is validated against them. Listeners fire if the restored value
        // differs.
        animateValueChanges = state.animateValueChanges
        minValue = state.minValue
        maxValue = state.maxValue
        stepSize = state.stepSize
        value = state.value
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the superclass state so restore can unwrap it through superState.
        return StepperState(super.onSaveInstanceState()).apply {
            animateValueChanges = this@StepperView.animateValueChanges
            minValue = this@StepperView.minValue
            maxValue = this@StepperView.maxValue
            stepSize = this@StepperView.stepSize
            value = this@StepperView.value
        }
    }

    /**
     * @see [View.setElevation]
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        // Also passes the elevation to the MaterialShapeDrawable background, so its shadow and
        // overlay match.
        MaterialShapeUtils.setElevation(this, elevation)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        textSwitcher.isEnabled = enabled

        // Example: value 9, stepSize 2, maxValue 10 gives 11 > 10, so add stays disabled even
        // while the stepper is enabled.
        addButton.isEnabled = value + stepSize <= maxValue && enabled
        subButton.isEnabled = value - stepSize >= minValue && enabled
    }

    private fun updateValue(newValue: Int, oldStateValue: Int) {
        textSwitcher.apply {
            inAnimation = when {
                // An increase slides right; a decrease or an unchanged value slides left.
                newValue > oldStateValue -> slideInRightAnimation
                else -> slideInLeftAnimation
            }

            outAnimation = when {
                newValue > oldStateValue -> slideOutRightAnimation
                else -> slideOutLeftAnimation
            }

            textSwitcher.run {
                // setText animates into the switcher's other view; setCurrentText replaces the
                // shown text without animation.
                if (animateValueChanges) {
                    setText(newValue.toString())
                } else {
                    setCurrentText(newValue.toString())
                }
            }
        }

        // Update the button enabled states
        addButton.isEnabled = newValue + stepSize <= maxValue && isEnabled
        // Uses newValue, not field, because the setter assigns field only after this method
        // returns.
        subButton.isEnabled = newValue - stepSize >= minValue && isEnabled

        // Only dispatch if the value actually changed
        if (newValue != oldStateValue) {
            listeners.forEach { it.onValueChanged(this, newValue) }
        }
    }

    /**
     * Verify [value] falls within the min bounds and max bounds.
     * [minValue] <= [value] <= [maxValue]
     */
    private fun validateValue(value: Int) {
        if (value < minValue || value > maxValue) {
            throw IllegalArgumentException(
                "Stepper value($value) must be greater or equal to minValue($minValue), " +
                    "and lower or equal to maxValue($maxValue)"
            )
        }

        // The multiple is checked against zero, not minValue. With stepSize 5, both 10 and -10
        // pass and 12 throws. With minValue 1 and stepSize 2, the value 1 throws.
        if (value % stepSize != 0) {
            throw IllegalArgumentException("Stepper value($value must be a multiple of stepSize($stepSize)")
        }
    }

    /**
     * The on value change callback that lets listeners of this stepper view know when
     * [value] was changed.
     */
    fun interface OnValueChangeListener {
        fun onValueChanged(stepperView: StepperView, value: Int)
    }

    /**
     * The custom stepper state saver data bag, since we need to save more then just
     * the [value] of the stepper view.
     */
    class StepperState : BaseSavedState {
        var value: Int = 0
        var stepSize: Int = 0
        var minValue: Int = 0
        var maxValue: Int = 0
        var animateValueChanges: Boolean = false

        constructor(state: Parcelable?) : super(state)
        /**
         * Reads in the order writeToParcel writes: flag, max, min, step, value. Both sides must
         * change together, or fields receive each other's numbers.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            // The flag travels as 1 or 0 because it is written with writeInt.
            animateValueChanges = parcel.readInt() == 1
            maxValue = parcel.readInt()
            minValue = parcel.readInt()
            stepSize = parcel.readInt()
            value = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parent state is written first, matching the super(parcel) read in the private
            // constructor.
            super.writeToParcel(out, flags)
            out.run {
                writeInt(if (animateValueChanges) 1 else 0)
                writeInt(maxValue)
                writeInt(minValue)
                writeInt(stepSize)
                writeInt(value)
            }
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<StepperState> = object : Parcelable.Creator<StepperState> {
                override fun createFromParcel(parcel: Parcel): StepperState {
                    // The only caller of the private parcel constructor.
                    return StepperState(parcel)
                }

                override fun newArray(size: Int): Array<StepperState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
