/*
 * Shows a text label styled as a tag: a Material shape background with an optional stroke, a text
 * colour, and start and end compound icons that share one tint and one square size. The
 * constructor builds all of this from the given style, then picks the Type whose style resource
 * equals defStyleRes. Setting type reads the attributes again against that Type's style. It
 * rebuilds the background on the current shape, then sets padding, text appearance, tints and icon
 * size, and finally sets both icons again so they take the new size.
 */
package com.brarilio.android.dls.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.brarilio.android.dls.R
import com.brarilio.driverapp.analytics.theme.getThemeColor
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView

class TagView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismTagViewStyle,
    defStyleRes: Int = R.style.Widget_Prism_TagView_Informational
) : MaterialTextView(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Side length in pixels for both icons; icons set while it is 0 get empty bounds.
     */
    private var iconSize: Int = 0

    /**
     * Null when the background is not a MaterialShapeDrawable; in that case the type setter leaves
     * the background unchanged.
     */
    private val shapeAppearance: ShapeAppearanceModel?
        get() = getBackground()?.shapeAppearanceModel

    var type: Type = Type.INFORMATIONAL
        set(value) {
            // Assigning the current type does nothing, so when the constructor matches
            // INFORMATIONAL, the initial value, the setter body never runs and the values read in
            // init stay in place.
            if (field == value) return
            field = value

            // The type's style is passed as defStyleRes with no default attribute, so values in
            // the stored attributeSet still take precedence over the style, and the style supplies
            // the rest.
            val ta = context?.obtainStyledAttributes(attributeSet, R.styleable.TagView, 0, value.style)
            ta?.let { array ->
                shapeAppearance?.let {
                    applyShapeBackground(
                        it,
                        array.getColor(
                            R.styleable.TagView_android_fillColor,
                            context.getThemeColor(R.attr.colorTagInformationalDefaultBackground)
                        ),
                        array.getColor(R.styleable.TagView_borderTint, 0),
                        array.getDimension(R.styleable.TagView_strokeWidth, 0f)
                    )
                }
                val padding = array.getDimensionPixelOffset(R.styleable.TagView_android_padding, 0)
                // Vertical padding is half the horizontal: 16 px gives 16 px left and right and 8
                // px top and bottom.
                val verticalPadding = padding / 2
                setPadding(padding, verticalPadding, padding, verticalPadding)
                setCompoundDrawablePadding(array.getDimensionPixelSize(R.styleable.TagView_android_drawablePadding, 0))

                iconSize = array.getDimensionPixelSize(R.styleable.TagView_iconSize, 0)

                // The text appearance is applied before applyTints because it can set a text
                // colour that the foreground tint must override.
                TextViewCompat.setTextAppearance(this, array.getResourceId(R.styleable.TagView_android_textAppearance, 0))

                applyTints(
                    array.getColor(
                        R.styleable.TagView_foregroundTint,
                        context.getThemeColor(R.attr.colorTagInformationalDefaultForeground)
                    ),
                    array.getColor(
                        R.styleable.TagView_iconTint,
                        context.getThemeColor(R.attr.colorTagInformationalDefaultIcon)
                    )
                )
                array.recycle()
            }

            // Setting the current icons again recomputes their bounds with the iconSize just read.
            setStartIcon(startIcon)
            setEndIcon(endIcon)
        }

    /**
     * In the relative compound drawables, index 0 is the start slot and index 2 is the end slot.
     */
    val startIcon: Drawable?
        get() = compoundDrawablesRelative[0]

    val endIcon: Drawable?
        get() = compoundDrawablesRelative[2]

    // Changes the fill colour of the shape background instead of replacing the background.
    override fun setBackgroundColor(color: Int) {
        (background as? MaterialShapeDrawable)?.setFillColor(ColorStateList.valueOf(color))
    }

    /**
     * Narrows the background type and returns null for any other drawable, which makes
     * setBackgroundColor and shapeAppearance do nothing.
     */
    override fun getBackground(): MaterialShapeDrawable? {
        return super.getBackground() as? MaterialShapeDrawable
    }

    // The foreground tint is applied as the text colour.
    override fun setForegroundTintList(tint: ColorStateList?) {
        setTextColor(tint)
    }

    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TagView, defStyleAttr, defStyleRes)

        // Built from the same attributes and styles; later type changes reuse it through
        // shapeAppearance.
        val shapeAppearance = ShapeAppearanceModel.builder(context, attributeSet, defStyleAttr, defStyleRes)
            .build()

        applyShapeBackground(
            shapeAppearance,
            ta.getColor(
                R.styleable.TagView_android_fillColor,
                context.getThemeColor(R.attr.colorTagInformationalDefaultBackground)
            ),
            ta.getColor(
                R.styleable.TagView_borderTint,
                0
            ),
            ta.getDimension(
                R.styleable.TagView_strokeWidth,
                0f
            )
        )

        // Tints are applied here as well because the type setter is skipped when no other Type is
        // matched.
        applyTints(
            ta.getColor(
                R.styleable.TagView_foregroundTint,
                context.getThemeColor(R.attr.colorTagInformationalDefaultForeground)
            ),
            ta.getColor(
                R.styleable.TagView_iconTint,
                context.getThemeColor(R.attr.colorTagInformationalDefaultIcon)
            )
        )

        iconSize = ta.getDimensionPixelSize(R.styleable.TagView_iconSize, 0)

        // A defStyleRes that matches no Type leaves type at INFORMATIONAL without running the
        // setter.
        type = Type.values().find { it.style == defStyleRes } ?: type

        // Icons are read after type so that their bounds use the final iconSize, which the setter
        // may have replaced.
        setStartIcon(ta.getDrawable(R.styleable.TagView_startIcon))
        setEndIcon(ta.getDrawable(R.styleable.TagView_endIcon))
        ta.recycle()
    }

    /**
     * Each call builds a new drawable and replaces the background, so any earlier fill, stroke or
     * custom background is dropped.
     */
    private fun applyShapeBackground(shapeAppearance: ShapeAppearanceModel, color: Int, borderTint: Int, strokeWidth: Float) {
        val drawable = MaterialShapeDrawable(shapeAppearance)
        drawable.setFillColor(ColorStateList.valueOf(color))
        drawable.initializeElevationOverlay(context)
        // A border is drawn only for a positive stroke width; without a borderTint attribute its
        // colour is 0, fully transparent.
        if (strokeWidth > 0)
            drawable.setStroke(strokeWidth, borderTint)
        setBackground(drawable)
    }

    /**
     * @param foreground will be passed as a textColor and foreground tint
     * @param icon will be passed to compound drawables
     */
    fun applyTints(foreground: Int, icon: Int) {
        // setForegroundTintList is overridden to set the text colour.
        foregroundTintList = ColorStateList.valueOf(foreground)

        // One tint list covers the compound drawables, so the start and end icons share the icon
        // colour.
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(icon))
    }

    fun setStartIcon(resId: Int) {
        setStartIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setStartIcon(icon: Drawable?) {
        // setCompoundDrawablesRelative uses each drawable's own bounds rather than its intrinsic
        // size, so the bounds are set first; the top and bottom slots are cleared and the end icon
        // is kept.
        icon?.setBounds(0, 0, iconSize, iconSize)
        setCompoundDrawablesRelative(icon, null, endIcon, null)
    }

    fun setEndIcon(resId: Int) {
        setEndIcon(ContextCompat.getDrawable(context, resId))
    }

    fun setEndIcon(icon: Drawable?) {
        icon?.setBounds(0, 0, iconSize, iconSize)
        // Mirrors setStartIcon and keeps the current start icon.
        setCompoundDrawablesRelative(startIcon, null, icon, null)
    }

    /**
     * Maps each tag variant to its style resource. The map is used both to apply a type and, in
     * reverse, to find the type matching defStyleRes, so each style must appear only once.
     */
    enum class Type(
        internal val style: Int
    ) {
        INFORMATIONAL(R.style.Widget_Prism_TagView_Informational),
        HIGHLIGHT(R.style.Widget_Prism_TagView_Highlight),
        WARNING(R.style.Widget_Prism_TagView_Warning),
        NEGATIVE(R.style.Widget_Prism_TagView_Negative),
        POSITIVE(R.style.Widget_Prism_TagView_Positive),
        INFORMATIONAL_EMPHASIS(R.style.Widget_Prism_TagView_Informational_Emphasis),
        INFORMATIONAL_SUBDUED(R.style.Widget_Prism_TagView_Informational_Subdued),
        HIGHLIGHT_EMPHASIS(R.style.Widget_Prism_TagView_Highlight_Emphasis),
        HIGHLIGHT_SUBDUED(R.style.Widget_Prism_TagView_Highlight_Subdued),
        WARNING_EMPHASIS(R.style.Widget_Prism_TagView_Warning_Emphasis),
        WARNING_SUBDUED(R.style.Widget_Prism_TagView_Warning_Subdued),
        NEGATIVE_EMPHASIS(R.style.Widget_Prism_TagView_Negative_Emphasis),
        NEGATIVE_SUBDUED(R.style.Widget_Prism_TagView_Negative_Subdued),
        POSITIVE_EMPHASIS(R.style.Widget_Prism_TagView_Positive_Emphasis),
        POSITIVE_SUBDUED(R.style.Widget_Prism_TagView_Positive_Subdued),

        INFORMATIONAL_MEDIUM(R.style.Widget_Prism_TagView_Informational_Medium),
        HIGHLIGHT_MEDIUM(R.style.Widget_Prism_TagView_Highlight_Medium),
        WARNING_MEDIUM(R.style.Widget_Prism_TagView_Warning_Medium),
        NEGATIVE_MEDIUM(R.style.Widget_Prism_TagView_Negative_Medium),
        POSITIVE_MEDIUM(R.style.Widget_Prism_TagView_Positive_Medium),
        INFORMATIONAL_EMPHASIS_MEDIUM(R.style.Widget_Prism_TagView_Informational_Emphasis_Medium),
        INFORMATIONAL_SUBDUED_MEDIUM(R.style.Widget_Prism_TagView_Informational_Subdued_Medium),
        HIGHLIGHT_EMPHASIS_MEDIUM(R.style.Widget_Prism_TagView_Highlight_Emphasis_Medium),
        HIGHLIGHT_SUBDUED_MEDIUM(R.style.Widget_Prism_TagView_Highlight_Subdued_Medium),
        WARNING_EMPHASIS_MEDIUM(R.style.Widget_Prism_TagView_Warning_Emphasis_Medium),
        WARNING_SUBDUED_MEDIUM(R.style.Widget_Prism_TagView_Warning_Subdued_Medium),
        NEGATIVE_EMPHASIS_MEDIUM(R.style.Widget_Prism_TagView_Negative_Emphasis_Medium),
        NEGATIVE_SUBDUED_MEDIUM(R.style.Widget_Prism_TagView_Negative_Subdued_Medium),
        POSITIVE_EMPHASIS_MEDIUM(R.style.Widget_Prism_TagView_Positive_Emphasis_Medium),
        POSITIVE_SUBDUED_MEDIUM(R.style.Widget_Prism_TagView_Positive_Subdued_Medium),

        INFORMATIONAL_LARGE(R.style.Widget_Prism_TagView_Informational_Large),
        HIGHLIGHT_LARGE(R.style.Widget_Prism_TagView_Highlight_Large),
        WARNING_LARGE(R.style.Widget_Prism_TagView_Warning_Large),
        NEGATIVE_LARGE(R.style.Widget_Prism_TagView_Negative_Large),
        POSITIVE_LARGE(R.style.Widget_Prism_TagView_Positive_Large),
        INFORMATIONAL_EMPHASIS_LARGE(R.style.Widget_Prism_TagView_Informational_Emphasis_Large),
        INFORMATIONAL_SUBDUED_LARGE(R.style.Widget_Prism_TagView_Informational_Subdued_Large),
        HIGHLIGHT_EMPHASIS_LARGE(R.style.Widget_Prism_TagView_Highlight_Emphasis_Large),
        HIGHLIGHT_SUBDUED_LARGE(R.style.Widget_Prism_TagView_Highlight_Subdued_Large),
        WARNING_EMPHASIS_LARGE(R.style.Widget_Prism_TagView_Warning_Emphasis_Large),
        WARNING_SUBDUED_LARGE(R.style.Widget_Prism_TagView_Warning_Subdued_Large),
        NEGATIVE_EMPHASIS_LARGE(R.style.Widget_Prism_TagView_Negative_Emphasis_Large),
        NEGATIVE_SUBDUED_LARGE(R.style.Widget_Prism_TagView_Negative_Subdued_Large),
        POSITIVE_EMPHASIS_LARGE(R.style.Widget_Prism_TagView_Positive_Emphasis_Large),
        POSITIVE_SUBDUED_LARGE(R.style.Widget_Prism_TagView_Positive_Subdued_Large);
    }
}
