/*
 * Renders a banner with icon, title, description, label and at most one action button, configured
 * first from XML attributes and then from a BannerInstructionsActionUiModel via setViewState. The
 * init block inflates the layout, pads it, binds the child views and only then reads attributes,
 * because the setters it calls need those views. setViewState hides the banner on null and
 * otherwise forwards each model field to its setter. The two action setters each hide the other
 * button, so at most one is visible.
 */
package com.brarilio.driverapp.ui.bannerinstructionsactionview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.IntegerRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.theme.getColorFromAttr

class BannerInstructionsActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val labelView: TextView
    private val primaryActionButton: Button
    private val secondaryActionButton: Button

    init {
        // With attachToRoot true, inflate returns this layout itself, so view is the banner and
        // the padding below lands on it.
        val view = LayoutInflater.from(context).inflate(R.layout.banner_instructions_action_view, this, true)

        val padding = context.resources.getDimensionPixelSize(R.dimen.default_margin)
        view.setPadding(padding, padding, padding, padding)

        iconView = view.findViewById(R.id.banner_icon)
        titleView = view.findViewById(R.id.banner_title_rest_requirement)
        descriptionView = view.findViewById(R.id.banner_description)
        labelView = view.findViewById(R.id.banner_label)
        primaryActionButton = view.findViewById(R.id.banner_primary_action)
        secondaryActionButton = view.findViewById(R.id.banner_secondary_action)

        // read custom attributes
        readStyledAttributes(attrs)
    }

    /**
     * Index mapping in the DeliveryStepInstructionsView styleable: 0 background, 1 description, 2
     * icon, 3 icon tint, 4 title; -1 marks an unset number.
     */
    private fun readStyledAttributes(attrs: AttributeSet?) {
        // Attributes are read by their index within the styleable
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DeliveryStepInstructionsView, 0, 0)
        this.setBackground(
            typedArray.getInteger(0, -1)
        )
        this.setTitle(typedArray.getString(4))
        this.setDescription(typedArray.getString(1))
        this.setIcon(
            typedArray.getDrawable(2),
            typedArray.getColor(3, -1)
        )
        // The styleable holds no action text (index 1 is the description), so both buttons stay
        // hidden until setViewState.
        this.setPrimaryAction(null)
        this.setSecondaryAction(null)
        typedArray.recycle()
    }

    /**
     * A null drawable hides the icon; tint -1 skips the tint call, so any tint list set earlier
     * stays on the ImageView.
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

    /**
     * Showing the primary button hides the secondary one; null or blank text hides only the
     * primary and leaves the secondary as it was, and a null callback gives a click that does
     * nothing.
     */
    fun setPrimaryAction(actionText: String?, onPrimaryActionClick: (() -> Unit)? = null) {
        if (!actionText.isNullOrBlank()) {
            primaryActionButton.setTitleText(actionText)
            primaryActionButton.setOnClickListener {
                onPrimaryActionClick?.invoke()
            }
            secondaryActionButton.visibility = View.GONE
            primaryActionButton.visibility = View.VISIBLE
        } else {
            primaryActionButton.visibility = View.GONE
        }
    }

    fun setSecondaryAction(actionText: String?, onSecondaryActionClick: (() -> Unit)? = null) {
        if (!actionText.isNullOrBlank()) {
            secondaryActionButton.setTitleText(actionText)
            secondaryActionButton.setOnClickListener {
                onSecondaryActionClick?.invoke()
            }
            primaryActionButton.visibility = View.GONE
            secondaryActionButton.visibility = View.VISIBLE
        } else {
            secondaryActionButton.visibility = View.GONE
        }
    }

    /**
     * Example: -1 from an unset XML attribute resolves colorBackgroundSecondary through
     * getColorFromAttr; any other value is passed to it unchanged.
     */
    fun setBackground(@IntegerRes backgroundTint: Int) {
        val tintRes = if (backgroundTint == -1) { R.attr.colorBackgroundSecondary } else { backgroundTint }
        setBackgroundColor(
            context.getColorFromAttr(tintRes)
        )
    }

    fun setDescription(description: String?) {
        if (!description.isNullOrBlank()) {
            descriptionView.text = description
            descriptionView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
        }
    }

    fun setLabel(label: String?) {
        if (!label.isNullOrBlank()) {
            labelView.text = label
            labelView.visibility = View.VISIBLE
        } else {
            labelView.visibility = View.GONE
        }
    }

    /**
     * Sets text unconditionally, so null clears it; visibility is never changed here.
     */
    fun setTitle(title: String?) {
        titleView.text = title
    }

    /**
     * Null hides the whole banner and returns before touching any child view.
     */
    fun setViewState(viewState: BannerInstructionsActionUiModel?) {
        if (viewState == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // A null icon skips setIcon, so the icon from XML or an earlier state stays, along with
        // its tint.
        viewState.icon?.let {
            val drawable = ContextCompat.getDrawable(context, it)
            setIcon(drawable)
        }
        setTitle(viewState.title)
        setLabel(viewState.label)
        setDescription(viewState.description)
        // Example: actionText "Go" with doShowPrimaryActionButton true shows the primary button
        // wired to onPrimaryActionClick and hides the secondary; null text calls neither setter,
        // so both buttons keep their prior state.
        viewState.actionText?.let {
            if (viewState.doShowPrimaryActionButton) setPrimaryAction(it, viewState.onPrimaryActionClick)
            else setSecondaryAction(it, viewState.onSecondaryActionClick)
        }
    }
}
