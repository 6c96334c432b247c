/*
 * Renders a simpler banner with icon, title and description, set up from XML attributes and then
 * from a BannerInstructionsViewState. The init block inflates the layout, binds the three child
 * views and then reads the attributes, which must come after binding because the setters use those
 * views. setViewState hides the whole view on null and otherwise pushes the state's fields through
 * the setters. Each setter hides its child on a null drawable or on null or blank text.
 */
package com.brarilio.driverapp.ui.bannerinstructionsview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.brarilio.driverapp.R

class BannerInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.banner_instructions_view, this, true)
        iconView = view.findViewById(R.id.banner_icon)
        titleView = view.findViewById(R.id.banner_title_rest_requirement)
        descriptionView = view.findViewById(R.id.banner_description)
        // read custom attributes
        readStyledAttributes(attrs)
    }

    /**
     * Same index scheme for the BannerInstructionsView styleable: 4 title, 1 description, 2 icon,
     * 3 icon tint.
     */
    private fun readStyledAttributes(attrs: AttributeSet?) {
        // Attributes are read by their index within the styleable
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerInstructionsView, 0, 0)
        this.setTitle(typedArray.getString(4))
        this.setDescription(typedArray.getString(1))
        this.setIcon(
            typedArray.getDrawable(2),
            typedArray.getColor(3, -1)
        )
        // Index 3 is read again as a full ColorStateList, replacing the single color setIcon
        // applied; unlike setIcon it also applies when no icon drawable is set.
        if (typedArray.hasValue(3)) {
            ImageViewCompat.setImageTintList(iconView, typedArray.getColorStateList(3))
        }
        typedArray.recycle()
    }
    /**
     * A null drawable hides the icon; tint -1 leaves the existing tint list in place.
     */
    fun setIcon(icon: Drawable?, @ColorInt tint: Int = -1) {
        if (icon != null) {
            iconView.setImageDrawable(icon)
            if (tint != -1) {
                ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tint))
            }
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
    }

    fun setDescription(description: String?) {
        if (!description.isNullOrBlank()) {
            descriptionView.text = description
            descriptionView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
        }
    }

    /**
     * Unlike the action banner, a null or blank title hides the title view instead of clearing its
     * text.
     */
    fun setTitle(title: String?) {
        if (!title.isNullOrBlank()) {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }
    }

    fun setViewState(viewState: BannerInstructionsViewState?) {
        if (viewState == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // A null icon keeps whatever icon is already shown rather than hiding it.
        viewState.icon?.let {
            setIcon(ContextCompat.getDrawable(context, it))
        }
        setTitle(viewState.title)
        setDescription(viewState.description)
    }
}
