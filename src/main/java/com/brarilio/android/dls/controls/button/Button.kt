/*
 * Draws a design-system button whose text style, padding, text color and background all come from
 * a ButtonParameters read from XML attributes during construction. The init block pushes those
 * parameters into the view through updateFromParameters and applyParameters. setEnabled and state
 * restore write isEnabled back into that same object and re-apply it. The background is built only
 * in onMeasure, because its corner radius depends on the measured height; it wraps a color-filled
 * GradientDrawable in a RippleDrawable. SavedState carries the enabled flag through a Parcel so
 * that onRestoreInstanceState can bring the parameters back.
 */
package com.brarilio.android.dls.controls.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.brarilio.android.dls.R

/**
 * <p><strong>Buttons</strong> are part of the navigational hierarchy. Buttons instruct users in the action they’re going to take, or the progression they’re going to be taken to. They must be simple, precise and compelling.</p>
 */
class Button @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Each value matches its declaration index, which ButtonParameters.Factory relies on when it
     * indexes values() with the integer from XML.
     */
    enum class ButtonType(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2)
    }

    /**
     * As with ButtonType, each value equals its declaration index, so the dls_size integer from
     * XML maps straight onto values().
     */
    enum class ButtonSize(val value: Int) {
        SMALL(0),
        MEDIUM(1),
        LARGE(2),
        XLARGE(3),
    }

    /**
     * @property type can be [ButtonType.PRIMARY] or [ButtonType.SECONDARY] or [ButtonType.TERTIARY]
     * @property size selects the text appearance and the padding; vertical padding is half the horizontal one
     * @property isEnabled to define button enable or disable, false is disable, true is enable default is true
     */
    private var buttonParameters: ButtonParameters? = ButtonParameters.Factory.create(context, attrs)

    /**
     * Runs after buttonParameters is assigned, since Kotlin runs initializers and init blocks in
     * declaration order; if the superclass constructor calls an override such as setEnabled, that
     * call sees the field still null, which is why every access uses ?.
     */
    init {
        updateFromParameters()
    }

    /**
     * Assigning isEnabled goes through the overridden setEnabled, which stores the same value back
     * into the parameters and applies them a second time; clickable and focusable follow the flag,
     * so a disabled button takes no clicks or focus.
     */
    private fun updateFromParameters() {
        buttonParameters?.let {
            applyParameters(it)
            isEnabled = it.isEnabled
            isClickable = it.isEnabled
            isFocusable = it.isEnabled
        }
    }

    /**
     * Applies text appearance, padding, alignment and text color for the given parameters
     */
    private fun applyParameters(parameters: ButtonParameters) {
        val textAppearance = resolveTextAppearance(parameters)
        // The setTextAppearance overload that takes only a resource id exists from API 23; older
        // versions need the overload that takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setTextAppearance(textAppearance)
        } else {
            setTextAppearance(context, textAppearance)
        }

        val resources = context.resources
        // This when is exhaustive over ButtonSize, so a new size also needs an entry here and a
        // style in resolveTextAppearance.
        val horizontalPadding = when (parameters.size) {
            ButtonSize.SMALL -> resources.getDimensionPixelSize(R.dimen.dls_x_small)
            ButtonSize.MEDIUM -> resources.getDimensionPixelSize(R.dimen.dls_small)
            ButtonSize.LARGE -> resources.getDimensionPixelSize(R.dimen.dls_large)
            ButtonSize.XLARGE -> resources.getDimensionPixelSize(R.dimen.dls_x_large)
        }
        // Integer division: a horizontal padding of 24px gives 12px at top and bottom, and 25px
        // also gives 12px.
        val verticalPadding = horizontalPadding / 2
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        textAlignment = TEXT_ALIGNMENT_CENTER

        setTextColor(parameters)
    }

    private fun setTextColor(parameters: ButtonParameters) {
        // The disabled state overrides type, so every disabled button gets white text, shown on
        // the background chosen by resolveBackgroundColor.
        val textColor = if (!parameters.isEnabled) {
            ContextCompat.getColor(context, R.color.dls_system_white)
        } else {
            when (parameters.type) {
                ButtonType.PRIMARY -> ContextCompat.getColor(context, R.color.dls_system_white)
                ButtonType.SECONDARY -> ContextCompat.getColor(context, R.color.dd_dark_red)
                ButtonType.TERTIARY -> ContextCompat.getColor(context, R.color.dls_system_black)
            }
        }
        // Resolves to TextView's Int overload, not to this private overload that takes
        // ButtonParameters.
        setTextColor(textColor)
    }

    /**
     * Null parameters leave the current background as it is.
     */
    private fun applyBackground(height: Float, parameters: ButtonParameters?) {
        if (parameters == null) {
            return
        }
        val backgroundColor = resolveBackgroundColor(context, parameters)
        val rippleColor = resolveRippleColorStates(context, parameters)
        val drawable = GradientDrawable()
        when (parameters.type) {
            ButtonType.PRIMARY, ButtonType.SECONDARY, ButtonType.TERTIARY -> {
                // Using half the height as the radius gives fully rounded ends; for example, a
                // button 48px tall gets a 24px radius. All three types share this shape and differ
                // only in color.
                drawable.cornerRadius = height / 2
                drawable.setColor(backgroundColor)
                // With a null mask, the ripple is clipped to the content drawable, that is, the
                // rounded shape.
                background = RippleDrawable(rippleColor, drawable, null)
            }
        }
    }

    private fun resolveTextAppearance(parameters: ButtonParameters): Int {
        return when (parameters.size) {
            ButtonSize.SMALL -> R.style.TextAppearance_DoorDash_ButtonSmall
            ButtonSize.MEDIUM -> R.style.TextAppearance_DoorDash_ButtonMedium
            ButtonSize.LARGE -> R.style.TextAppearance_DoorDash_ButtonLarge
            ButtonSize.XLARGE -> R.style.Base_TextAppearance_DoorDash_Bold24
        }
    }

    /**
     * The ripple color depends only on type, not on isEnabled, and ColorStateList.valueOf holds
     * one color for every state.
     */
    private fun resolveRippleColorStates(context: Context, parameters: ButtonParameters): ColorStateList {
        val backgroundColor = when (parameters.type) {
            ButtonType.PRIMARY -> ContextCompat.getColor(context, R.color.dls_system_red_80)

            ButtonType.SECONDARY -> ContextCompat.getColor(context, R.color.dls_system_red_20)

            ButtonType.TERTIARY -> ContextCompat.getColor(context, R.color.dls_system_grey_80)
        }

        return ColorStateList.valueOf(backgroundColor)
    }

    private fun resolveBackgroundColor(context: Context, parameters: ButtonParameters): Int {
        // Disabled buttons of every type share one background, the same one an enabled TERTIARY
        // button uses.
        if (!parameters.isEnabled) {
            return ContextCompat.getColor(context, R.color.dd_whisper)
        }

        return when (parameters.type) {
            ButtonType.PRIMARY -> ContextCompat.getColor(context, R.color.dls_system_red_60)

            ButtonType.SECONDARY -> ContextCompat.getColor(context, R.color.dls_system_red_10)

            ButtonType.TERTIARY -> ContextCompat.getColor(context, R.color.dd_whisper)
        }
    }

    /**
     * Rebuilds the background after measuring, so the corner radius is half of the measured height
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        applyBackground(
            height = measuredHeight.toFloat(),
            parameters = buttonParameters
        )
    }

    /**
     * Keeps the enabled state (1 for enabled, 0 for disabled) across configuration changes
     */
    class SavedState : View.BaseSavedState {
        /**
         * Kept as an Int because it goes through writeInt; it stays 0 if buttonParameters was null
         * when the state was saved.
         */
        var isEnabled = 0

        constructor(parcelable: Parcelable?) : super(parcelable)
        /**
         * Used only by CREATOR; it reads fields in the same order writeToParcel writes them, after
         * the superclass part.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            isEnabled = parcel.readInt()
        }

        override fun writeToParcel(targetParcelable: Parcel, flags: Int) {
            super.writeToParcel(targetParcelable, flags)
            targetParcelable.writeInt(isEnabled)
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

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).also {
            buttonParameters?.let { params ->
                it.isEnabled = if (params.isEnabled) 1 else 0
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // State that onSaveInstanceState did not produce goes straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        // Passing superState, not the wrapper, hands the superclass the state it saved itself.
        super.onRestoreInstanceState(state.superState)
        // Stores the flag before updateFromParameters, which then applies the whole look again.
        buttonParameters?.isEnabled = state.isEnabled == 1
        updateFromParameters()
    }

    /**
     * Overridden so that text color, text alignment etc. are applied again based on the button parameters
     */
    override fun setEnabled(enabled: Boolean) {
        isClickable = enabled
        isFocusable = enabled
        super.setEnabled(enabled)
        // Writing the flag into the shared parameters makes the text color follow it now; the
        // background color is recomputed only when onMeasure next runs.
        buttonParameters?.let {
            it.isEnabled = enabled
            applyParameters(it)
        }
    }
}
