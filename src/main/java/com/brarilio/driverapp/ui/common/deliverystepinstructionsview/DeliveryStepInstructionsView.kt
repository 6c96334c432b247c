/*
 * Renders an icon, a title, a description and an image-only accessory button, and hides optional
 * parts that lack input. Construction inflates the layout, caches the child views, then applies
 * XML attributes through the public setters. setViewState later rebinds the whole view from a
 * DeliveryStepInstructionsUiModel, resolving both drawable resources first. The accessory button
 * only shows when it has both a drawable and a click handler.
 */
package com.brarilio.driverapp.ui.common.deliverystepinstructionsview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.brarilio.driverapp.R

class DeliveryStepInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val accessoryButton: ImageButton

    init {
        // Inflating with attachToRoot true returns this layout, so findViewById below finds the
        // children just added to it.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.delivery_step_instructions_layout, this, true)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        iconView = view.findViewById(R.id.instructions_icon)
        titleView = view.findViewById(R.id.instructions_title)
        descriptionView = view.findViewById(R.id.instructions_description)
        accessoryButton = view.findViewById(R.id.accessory_button)

        bindAttributes(attrs)
    }

    /**
     * Raw indices into the styleable array pick each attribute. The accessory drawable is at 0,
     * the description at 1, the icon at 2, the tint at 3 and the title at 4.
     */
    private fun bindAttributes(attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DeliveryStepInstructionsView,
            0, 0
        )

        setTitle(attributes.getString(4))
        setDescription(attributes.getString(1))
        // setIcon skips the tint when it is -1, so the -1 default means an unset tint applies no
        // tint list.
        setIcon(
            drawable = attributes.getDrawable(2),
            tint = attributes.getColor(3, -1)
        )
        // No handler can come from XML, so this call always hides the accessory button.
        setAccessoryButton(
            drawable = attributes.getDrawable(0)
        )
        // Recycled after the last read, because the typed array can't be touched afterwards.
        attributes.recycle()
    }

    fun setAccessoryButton(
        drawable: Drawable?,
        onClick: (() -> Unit)? = null
    ) {
        // Both parts are required. Missing either one hides the button but keeps any previously
        // set image and listener.
        if (drawable == null || onClick == null) {
            accessoryButton.visibility = View.GONE
            return
        }
        accessoryButton.setImageDrawable(drawable)
        accessoryButton.setOnClickListener { onClick() }
        accessoryButton.visibility = View.VISIBLE
    }

    fun setIcon(
        drawable: Drawable?,
        tint: Int?
    ) {
        if (drawable == null) {
            iconView.visibility = View.GONE
            return
        }
        iconView.setImageDrawable(drawable)
        // Both null and -1 mean no tint, and an existing tint list is then left unchanged.
        if (tint != null && tint != -1) {
            ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(tint))
        }
        iconView.visibility = View.VISIBLE
    }

    fun setDescription(description: String?) {
        if (description.isNullOrBlank()) {
            descriptionView.visibility = View.GONE
            return
        }
        descriptionView.text = description
        descriptionView.visibility = View.VISIBLE
    }

    /**
     * The title view is never hidden, and a null title leaves it empty.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * A null model hides the whole view. Any other model makes it visible and rebinds each part in
     * turn.
     */
    fun setViewState(viewState: DeliveryStepInstructionsUiModel?) {
        if (viewState == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // The main icon is only updated when a resource is given, so a null resource keeps the
        // previous icon. The accessory button below is always re-evaluated.
        viewState.icon?.let {
            val drawable = ContextCompat.getDrawable(context, it)
            setIcon(drawable, viewState.iconTint)
        }
        setTitle(viewState.title)
        setDescription(viewState.description)
        // A null accessory icon hides the button.
        val accessoryDrawable = viewState.accessoryButtonIcon?.let {
            ContextCompat.getDrawable(context, it)
        }
        setAccessoryButton(
            drawable = accessoryDrawable,
            onClick = viewState.onAccessoryButtonClick
        )
    }
}
