/*
 * Shows a delivery instruction row with an icon, a title, a description and an optional image,
 * with the description held in both a collapsed and an expanded text view. Content comes either
 * from XML attributes at construction or from setViewState, and both paths end in the same
 * setters. The expand icon appears only when an accessory drawable is given, the description isn't
 * blank and the collapsed text is actually ellipsized. That check is deferred with post until
 * layout has run, and the ExpandableView's callbacks hide the collapsed line while it expands.
 */
package com.brarilio.driverapp.ui.common.deliveryinstructionsview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.brarilio.android.dls.controls.expandableView.ExpandableView
import com.brarilio.android.dls.controls.expandableView.ExpandableViewStateCallback
import com.brarilio.android.dls.view.ExpandAnimatorFactory
import com.brarilio.driverapp.R

class DeliveryInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val instructionsIcon: ImageView
    private val instructionsTitle: TextView
    private val line2CollapsedView: TextView
    private val line2ExpandedView: TextView
    private val expandIcon: View
    private val expandableView: ExpandableView
    private val instructionsImageView: ImageView

    init {
        // The layout is inflated with attachToRoot set to true, so containerView is this view and
        // the lookups below find the inflated children.
        val containerView = LayoutInflater.from(context).inflate(
            R.layout.delivery_instructions_layout,
            this,
            true
        )
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        this.instructionsIcon = containerView.findViewById(R.id.instructions_icon)
        this.instructionsTitle = containerView.findViewById(R.id.instructions_title)
        this.expandIcon = containerView.findViewById(R.id.expand_icon)
        this.expandableView = containerView.findViewById(R.id.instructions_expandable_view)
        this.line2CollapsedView = containerView.findViewById(R.id.instructions_line_2_collapsed)
        this.line2ExpandedView = containerView.findViewById(R.id.instructions_line_2_expanded)
        this.instructionsImageView = containerView.findViewById(R.id.instructions_image)

        // These animators run on expandIcon together with the expand and collapse of
        // expandableView.
        val animateIn = ExpandAnimatorFactory.createExpandAnimator(expandIcon)
        val animateOut = ExpandAnimatorFactory.createCollapseAnimator(expandIcon)

        this.expandableView.addExpandAnimators(listOf(animateIn))
        this.expandableView.addCollapseAnimators(listOf(animateOut))

        setupExpandCallbacks()

        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val instructionsStyle = R.styleable.DeliveryInstructionsView
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(attrs, instructionsStyle, 0, 0)

        // Styleable entries are read by raw index. 4 feeds the title, 1 the description, 2 and 3
        // the icon and its tint (defaulting to -1, which means no tint), and 0 the expand button.
        val title = typedArray.getString(4)
        setTitle(title)

        val line2Text = typedArray.getString(1)
        setDescription(line2Text)

        val instructionsIconDrawable =
            typedArray.getDrawable(2)
        val instructionsIconTint =
            typedArray.getColor(3, -1)
        setIcon(instructionsIconDrawable, instructionsIconTint)

        val expandButton =
            typedArray.getDrawable(0)
        setExpandButton(expandButton)
        // The blank check uses the same text given to setDescription, so the button stays hidden
        // whenever the description views are gone.
        updateExpandButtonVisibility(
            expandButton != null,
            !(line2Text.isNullOrBlank())
        )

        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle()
    }

    private fun setupExpandCallbacks() {
        this.expandableView.stateCallback = object : ExpandableViewStateCallback {
            override fun onCollapseEnd() {
                super.onCollapseEnd()
            }

            override fun onExpandEnd() {
                super.onExpandEnd()
            }

            override fun onCollapseStart() {
                super.onCollapseStart()
                // Collapsing brings the one-line view back as soon as the animation starts.
                line2CollapsedView.visibility = View.VISIBLE
            }

            override fun onExpandStart() {
                super.onExpandStart()
                // Hiding the collapsed line at the start of expansion keeps the text from showing
                // twice while the expanded view opens.
                line2CollapsedView.visibility = View.GONE
            }
        }
    }

    private fun updateExpandButtonVisibility(hasIcon: Boolean, hasDescription: Boolean) {
        // post runs the check after the pending layout pass, so line2CollapsedView.layout usually
        // exists by then.
        line2CollapsedView.post {
            if (hasEllipsizedContent && hasIcon && hasDescription) {
                this@DeliveryInstructionsView.expandIcon.visibility = View.VISIBLE
            } else {
                this@DeliveryInstructionsView.expandIcon.visibility = View.GONE
            }
        }
    }

    // Without a layout yet, the content counts as ellipsized
    private val hasEllipsizedContent: Boolean
        get() {
            // True when the last laid-out line has cut characters. For example, 1 line with an
            // ellipsis count of 12 gives true, and a lineCount of 0 gives false.
            return line2CollapsedView.layout?.let { layout ->
                with(line2CollapsedView) {
                    lineCount > 0 &&
                        layout.getEllipsisCount(lineCount - 1) > 0
                }
            } ?: true
        }

    /**
     * Only whether a drawable is given matters. With one, tapping expandIcon toggles
     * expandableView, and with null no listener is set and any earlier one stays.
     */
    private fun setExpandButton(expandIconDrawable: Drawable?) {
        expandIconDrawable?.let {
            expandIcon.setOnClickListener {
                expandableView.toggle()
            }
        }
    }

    private fun setInstructionsImage(delInstImgUiModel: DeliveryInstructionsImageUiModel?) {
        val imageUrl = delInstImgUiModel?.imageUrl

        // A null or blank URL hides the image. Otherwise the view is shown, made clickable and
        // loaded by Glide, with a placeholder until the load finishes.
        if (!imageUrl.isNullOrBlank()) {
            instructionsImageView.visibility = View.VISIBLE

            instructionsImageView.setOnClickListener(
                InstructionsImageClickListener(
                    delInstImgUiModel,
                    imageUrl
                )
            )

            Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_item_list_placeholder)
                .into(instructionsImageView)
        } else {
            instructionsImageView.visibility = View.GONE
        }
    }

    fun setViewState(viewState: DeliveryInstructionsUiModel?) {
        // A null state hides the whole view and leaves the child views as they were.
        if (viewState == null) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            // With a null icon, setIcon isn't called, so the icon already shown stays.
            viewState.icon?.let {
                setIcon(ContextCompat.getDrawable(context, it), viewState.iconTint)
            }
            setTitle(viewState.title)
            setDescription(viewState.description)
            viewState.accessoryButtonIcon?.also {
                setExpandButton(ContextCompat.getDrawable(context, it))
            }

            // hasIcon refers to the accessory button drawable, not the leading icon, which matches
            // what setExpandButton needs.
            val hasIcon = viewState.accessoryButtonIcon != null
            val hasDescription = !viewState.description.isNullOrBlank()
            updateExpandButtonVisibility(hasIcon, hasDescription)

            setInstructionsImage(viewState.instructionsImageUiModel)
        }
    }

    /**
     * A null drawable hides the icon. With a drawable, a tint of null or -1 leaves the current
     * tint list untouched, while a color such as 0xFF00FF00 is applied as a single-color tint
     * list.
     */
    fun setIcon(iconDrawable: Drawable?, iconTint: Int?) {
        if (iconDrawable != null) {
            instructionsIcon.setImageDrawable(iconDrawable)

            iconTint?.let { tintColor ->
                if (tintColor != -1) {
                    val tintList = ColorStateList.valueOf(tintColor)
                    ImageViewCompat.setImageTintList(instructionsIcon, tintList)
                }
            }

            instructionsIcon.visibility = View.VISIBLE
        } else {
            instructionsIcon.visibility = View.GONE
        }
    }

    fun setDescription(text: String?) {
        // Both description views always get the same text, and a null or blank value hides both.
        if (text.isNullOrBlank()) {
            line2ExpandedView.visibility = View.GONE
            line2CollapsedView.visibility = View.GONE
        } else {
            line2ExpandedView.visibility = View.VISIBLE
            line2CollapsedView.visibility = View.VISIBLE
            line2ExpandedView.text = text
            line2CollapsedView.text = text
        }
    }

    fun setTitle(title: String?) {
        instructionsTitle.text = title
    }

    /**
     * Captures the URL at bind time and passes it to the model's preview callback. A null model or
     * callback makes a tap do nothing.
     */
    private class InstructionsImageClickListener(
        private val delInstImgUiModel: DeliveryInstructionsImageUiModel?,
        private val imageUrl: String
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            delInstImgUiModel?.apply {
                onImagePreviewClick?.invoke(this@InstructionsImageClickListener.imageUrl)
            }
        }
    }
}
