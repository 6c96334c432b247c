/*
 * Turns a Material checkbox into a toggle button. The init block reads every styled attribute once
 * into fields, builds a shaped ripple background with a border from them, and places optional
 * icons beside the centered text. Icons are compound drawables in the left and right slots, sized
 * and tinted by styleIcon before they are set. Checking and unchecking only swaps the background's
 * stroke between borderWidth and borderWidthChecked.
 */
package com.brarilio.android.dls.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.brarilio.android.dls.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ButtonToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismButtonToggleStyle,
    defStyleRes: Int = R.style.Widget_Prism_ButtonToggle_Primary
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    /**
     * Set once in init; the background and icons read these values when they are built, and
     * setChecked reads the two border widths on each toggle.
     */
    private var shapeAppearanceModel: ShapeAppearanceModel? = null
    private var backgroundTintList: ColorStateList? = null
    private var rippleColorList: ColorStateList? = null
    private var foregroundTintList: ColorStateList? = null
    private var borderTintList: ColorStateList? = null
    private var iconSize: Int = 0
    private var borderWidth: Float = 0f
    private var borderWidthChecked: Float = 0f

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 2 is the right slot and
     * index 0 below is the left slot.
     */
    val endIcon: Drawable?
        get() = compoundDrawables[2]

    val startIcon: Drawable?
        get() = compoundDrawables[0]

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ButtonToggle, defStyleAttr, defStyleRes)
        // Centers the label both horizontally and vertically inside the button.
        gravity = Gravity.CENTER

        shapeAppearanceModel = ShapeAppearanceModel.builder(context, attrs, defStyleAttr, defStyleRes).build()
        backgroundTintList = typedArray.getColorStateList(R.styleable.ButtonToggle_backgroundTint)
        rippleColorList = typedArray.getColorStateList(R.styleable.ButtonToggle_rippleColor)
        foregroundTintList = typedArray.getColorStateList(R.styleable.ButtonToggle_foregroundTint)
        borderTintList = typedArray.getColorStateList(R.styleable.ButtonToggle_borderTint)

        minHeight = typedArray.getDimensionPixelSize(R.styleable.ButtonToggle_android_minHeight, 0)
        minWidth = typedArray.getDimensionPixelSize(R.styleable.ButtonToggle_android_minWidth, 0)
        iconSize = typedArray.getDimensionPixelSize(R.styleable.ButtonToggle_iconSize, 0)
        borderWidth = typedArray.getDimension(R.styleable.ButtonToggle_borderWidth, 0f)
        borderWidthChecked = typedArray.getDimension(R.styleable.ButtonToggle_borderWidthChecked, 0f)

        val horizontalPadding =
            typedArray.getDimensionPixelSize(R.styleable.ButtonToggle_paddingHorizontal, 0)
        // Only the left and right padding come from paddingHorizontal; top and bottom keep their
        // current values.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)

        // Must follow the field reads above, since it builds the background from them.
        applyBackgroundDrawable()
        foregroundTintList?.let(::setTextColor)

        // styleIcon uses iconSize and foregroundTintList, so both are read before these calls; a
        // missing attribute passes null and leaves that side empty.
        setStartIcon(typedArray.getDrawable(R.styleable.ButtonToggle_startIcon))
        setEndIcon(typedArray.getDrawable(R.styleable.ButtonToggle_endIcon))
        compoundDrawablePadding = typedArray.getDimensionPixelSize(
            R.styleable.ButtonToggle_android_drawablePadding,
            0
        )

        typedArray.recycle()
    }

    /**
     * Sets a background with ripple using [shapeAppearanceModel], [backgroundTintList],
     * [borderWidth], [borderTintList], and [rippleColorList]
     */
    private fun applyBackgroundDrawable() {
        // Returns without changing the background if no shape model exists.
        val backgroundMaterialShapeDrawable =
            shapeAppearanceModel?.let { MaterialShapeDrawable(it) } ?: return

        backgroundMaterialShapeDrawable.initializeElevationOverlay(context)
        backgroundTintList?.let { backgroundMaterialShapeDrawable.setTintList(it) }
        // Starts with the unchecked width; setChecked swaps it when the state changes.
        backgroundMaterialShapeDrawable.setStroke(borderWidth, borderTintList)

        // Without a ripple color the built drawable is dropped and the background is left as it
        // was.
        rippleColorList?.let {
            background = RippleDrawable(
                it,
                backgroundMaterialShapeDrawable,
                backgroundMaterialShapeDrawable
            )
        }
    }

    /**
     * setCompoundDrawables draws with the bounds already set, so each icon is sized here to an
     * iconSize square; with iconSize 0 the bounds are empty. A null foregroundTintList leaves the
     * icon's own colors.
     */
    private fun Drawable.styleIcon() {
        setBounds(0, 0, iconSize, iconSize)
        foregroundTintList?.let(::setTintList)
    }

    /**
     * Layer 0 of the RippleDrawable built in applyBackgroundDrawable is the shape drawable, which
     * is also the mask, so one width change updates both. A background that is neither that ripple
     * nor a bare shape drawable, or no background at all, matches no cast and nothing changes.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)

        (((background as? RippleDrawable)?.getDrawable(0) ?: background) as? MaterialShapeDrawable)
            ?.setStrokeWidth(if (checked) borderWidthChecked else borderWidth)
    }

    /**
     * Keeps the current start icon; null clears only the right slot.
     */
    fun setEndIcon(drawable: Drawable?) {
        drawable?.styleIcon()
        setCompoundDrawables(startIcon, null, drawable, null)
    }

    /**
     * A failed lookup leaves the icon unchanged instead of clearing it.
     */
    fun setEndIcon(@DrawableRes endIcon: Int) {
        ContextCompat.getDrawable(context, endIcon)?.let(::setEndIcon)
    }

    /**
     * Keeps the current end icon; null clears only the left slot.
     */
    fun setStartIcon(drawable: Drawable?) {
        drawable?.styleIcon()
        setCompoundDrawables(drawable, null, endIcon, null)
    }

    fun setStartIcon(@DrawableRes startIcon: Int) {
        ContextCompat.getDrawable(context, startIcon)?.let(::setStartIcon)
    }
}
