/*
 * Provides a rounded, optionally bordered button that shows an icon, a text label, or both, styled
 * from ActionButtonView XML attributes. The init block inflates the child layout and reads the
 * attributes once. The text and icon setters then update their child views and recompute the
 * padding from the current text and icon. The background is a StrokedRoundedDrawable wrapped by
 * createRippleDrawable.
 */
package com.brarilio.driverapp.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.createRippleDrawable
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Padding used on both sides only while text is shown. It falls back to the default_margin
     * dimension.
     */
    private var horizontalPadding: Int = 0
    private var iconDrawable: Drawable? = null
    /**
     * Cached by setActionText and applyIcon so updatePadding can decide from the latest values.
     */
    private var actionText: String? = ""

    init {
        // Must run before readAttributes, which looks up action_text and action_icon in the
        // inflated layout.
        View.inflate(context, R.layout.action_button_layout, this)

        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ActionButtonView, 0, 0)

        // Read before applyTextStyle, because setActionText calls updatePadding and would
        // otherwise use 0.
        horizontalPadding =
            a.getDimensionPixelSize(R.styleable.ActionButtonView_abv_horizontal_padding, resources.getDimensionPixelSize(R.dimen.default_margin))

        applyTextStyle(
            a.getString(R.styleable.ActionButtonView_abv_action_text),
            a.getDimensionPixelSize(R.styleable.ActionButtonView_abv_action_text_size, findViewById<TextView>(R.id.action_text).textSize.toInt()).toFloat(),
            a.getColor(R.styleable.ActionButtonView_abv_action_text_color, Color.WHITE),
            a.getResourceId(R.styleable.ActionButtonView_abv_action_text_font, -1)
        )

        applyIcon(
            a.getDrawable(R.styleable.ActionButtonView_abv_action_icon),
            a.getColor(R.styleable.ActionButtonView_abv_action_icon_tint, Color.WHITE)
        )

        // Background and border colours, corner radius and border width all feed the rounded
        // drawable. The border defaults to the theme's colorBackground, and width and radius
        // default to 0.
        val backgroundColor =
            a.getColor(R.styleable.ActionButtonView_abv_background_color, Color.WHITE)
        val cornerRadius = a.getDimension(R.styleable.ActionButtonView_abv_corner_radius, 0f)

        val borderColor = a.getColor(
            R.styleable.ActionButtonView_abv_border_color, context.getColorFromAttr(
                android.R.attr.colorBackground
            )
        )
        val borderWidth = a.getDimension(R.styleable.ActionButtonView_abv_border_stroke_width, 0f)

        val drawable = StrokedRoundedDrawable(
            borderColor,
            borderWidth.toInt(),
            backgroundColor,
            cornerRadius
        )

        background = createRippleDrawable(drawable, context)

        // The TypedArray must not be used after recycle, so every attribute is read above this
        // point.
        a.recycle()
    }

    private fun updatePadding() {
        // Text takes precedence: any non-empty text gives side padding, even with an icon. An icon
        // alone gets zero padding. With neither, the padding is left untouched and no redraw is
        // requested.
        when {
            !actionText.isNullOrEmpty() -> {
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
            }
            iconDrawable != null -> {
                setPadding(0, 0, 0, 0)
            }
            else -> return
        }
        invalidate()
    }

    private fun applyTextStyle(
        text: String?,
        textSize: Float,
        textColor: Int,
        fontId: Int
    ) {
        // -1 is the getResourceId default, meaning no font attribute was given, so the layout's
        // typeface is kept.
        if (fontId != -1) {
            findViewById<TextView>(R.id.action_text).typeface = ResourcesCompat.getFont(context, fontId)
        }

        findViewById<TextView>(R.id.action_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        findViewById<TextView>(R.id.action_text).setTextColor(textColor)

        setActionText(text)
    }

    fun applyIcon(drawable: Drawable?, tintColor: Int = Color.WHITE) {
        if (drawable != null) {
            findViewById<ImageView>(R.id.action_icon).setImageDrawable(drawable)

            // Color.WHITE doubles as "no tint". A white tint therefore leaves any tint already on
            // the ImageView in place.
            if (tintColor != Color.WHITE) {
                ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.action_icon), ColorStateList.valueOf(tintColor))
            }

            findViewById<ImageView>(R.id.action_icon).visibility = View.VISIBLE
        } else {
            // A null drawable hides the icon with GONE, so it takes no space in the LinearLayout.
            findViewById<ImageView>(R.id.action_icon).visibility = View.GONE
        }

        this.iconDrawable = drawable
        updatePadding()
    }

    fun setActionText(text: String?) {
        // Null and empty text are treated alike: the TextView is hidden. The raw value is still
        // stored for updatePadding.
        if (!text.isNullOrEmpty()) {
            findViewById<TextView>(R.id.action_text).text = text
            findViewById<TextView>(R.id.action_text).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.action_text).visibility = View.GONE
        }

        this.actionText = text
        updatePadding()
    }
}
