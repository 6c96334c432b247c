/*
 * Builds a composite button from an inflated layout made of a centered icon, start and end icons,
 * start text, end text in a switcher, and a title with a subtitle. The init block inflates the
 * layout and looks up each part. It then reads styled attributes in a fixed order: content and
 * icons first, then shape, colors, sizes, text appearances, tints, padding and animator, and last
 * the background and focus flags. The visibility setters keep the centered icon and every other
 * part mutually exclusive. Title and subtitle are constrained either to two barriers or to one
 * guideline, depending on whether the width wraps content.
 */
package com.brarilio.android.dls.button

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.brarilio.android.dls.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/*
 * Prism button
 */
class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismButtonStyle,
    defStyleRes: Int = R.style.Widget_Prism_Button
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Hosts the end text; its shown child is what endText returns and what setEndText compares new
     * text against.
     */
    private val endTextSwitcher: TextSwitcher
    private val startTextView: TextView
    private val subtitleTextView: TextView
    private val startIconView: ImageView
    private val endIconView: ImageView
    private val iconView: ImageView
    private val titleTextView: TextView
    private val endTextPrimary: TextView
    private val endTextSecondary: TextView
    private val startBarrier: Barrier
    private val endBarrier: Barrier
    private val centerGuideline: Guideline

    /**
     * Set in applyAttributes and read once by applyBackground, so applyAttributes must run first.
     */
    private lateinit var shapeAppearance: ShapeAppearanceModel
    /**
     * Built up by appendAccessibilityText from each non-blank text attribute, then used as the
     * content description when none is given; stays null when no text is set.
     */
    private var accessibilityText: String? = null
    /**
     * This field and rippleColorStateList are assigned only when backgroundTint and rippleColor
     * resolve from attrs or style; applyBackground reads both, so the style must supply them or
     * init throws on the uninitialized property.
     */
    private lateinit var backgroundColorStateList: ColorStateList
    private lateinit var rippleColorStateList: ColorStateList

    val endIcon: Drawable?
        get() = endIconView.drawable
    /**
     * Each visibility flag is true only for VISIBLE; the setters hide with GONE, which reads as
     * false.
     */
    val endIconVisible: Boolean
        get() = endIconView.visibility == View.VISIBLE

    /**
     * Reads whichever child the switcher shows; null if that child is not a TextView.
     */
    val endText: CharSequence?
        get() = (endTextSwitcher.currentView as? TextView)?.text
    val endTextVisible: Boolean
        get() = endTextSwitcher.visibility == View.VISIBLE

    val icon: Drawable?
        get() = iconView.drawable
    val iconVisible: Boolean
        get() = iconView.visibility == View.VISIBLE

    val startIcon: Drawable?
        get() = startIconView.drawable
    val startIconVisible: Boolean
        get() = startIconView.visibility == View.VISIBLE

    val startText: CharSequence?
        get() = startTextView.text
    val startTextVisible: Boolean
        get() = startTextView.visibility == View.VISIBLE

    val subTitleTextVisible: Boolean
        get() = subtitleTextView.visibility == View.VISIBLE
    val subtitleText: CharSequence?
        get() = subtitleTextView.text

    val titleText: CharSequence?
        get() = titleTextView.text
    val titleTextVisible: Boolean
        get() = titleTextView.visibility == View.VISIBLE

    init {
        // Attaches the layout's children directly to this view, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_prism_button, this, true)

        endTextSwitcher = findViewById(R.id.textSwitcher_prism_button_end_text)

        startTextView = findViewById(R.id.textView_prism_button_start_text)
        subtitleTextView = findViewById(R.id.textView_prism_button_subtitle)

        startIconView = findViewById(R.id.imageView_prism_button_start_icon)
        endIconView = findViewById(R.id.imageView_prism_button_end_icon)
        iconView = findViewById(R.id.imageView_prism_button_icon)

        titleTextView = findViewById(R.id.textView_prism_button_title)
        endTextPrimary = findViewById(R.id.textView_prism_button_end_text_1)
        endTextSecondary = findViewById(R.id.textView_prism_button_end_text_2)

        startBarrier = findViewById(R.id.barrier_prism_titles_start)
        endBarrier = findViewById(R.id.barrier_prism_titles_end)

        centerGuideline = findViewById(R.id.guideline_prism_button_center)

        // Values resolve from the XML attributes first, then the style the theme gives for
        // defStyleAttr, falling back to defStyleRes when that theme attribute is not found.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, defStyleRes)

        // Must run before applyBackground, which reads the shape and color fields this call
        // assigns.
        applyAllAttributes(typedArray, attrs, defStyleAttr, defStyleRes)

        // If the width is wrap content, we are dealing with dynamic text width.
        // So position the texts to be centered and in the bounds of the startBarrier and endBarrier
        val centerButtonText = typedArray.getLayoutDimension(
            R.styleable.Button_android_layout_width,
            0
        ) == ViewGroup.LayoutParams.WRAP_CONTENT
        // The same choice is made again by setLayoutParams whenever new params arrive.
        applyTextConstraints(centerButtonText)

        // Recycled only after the last read; applyBackground and makeFocusable use fields, not the
        // array.
        typedArray.recycle()

        applyBackground()
        makeFocusable()
    }

    /**
     * Joins texts with one space in call order: subtitle "Pay" then title "Now" gives "Pay Now". A
     * null or blank current value is replaced rather than prefixed.
     */
    private fun appendAccessibilityText(text: CharSequence) {
        accessibilityText = if (accessibilityText.isNullOrBlank()) {
            text.toString()
        } else {
            "$accessibilityText $text"
        }
    }

    /**
     * True means wrap-content width, so text spans from startBarrier to endBarrier; false pins
     * both sides to centerGuideline.
     */
    private fun applyTextConstraints(centerButtonText: Boolean) {
        if (centerButtonText) {
            constrainTextToBarriers()
        } else {
            constrainTextToCenter()
        }
    }

    /**
     * Points both the start and the end of the title and subtitle at the one guideline.
     */
    private fun constrainTextToCenter() {
        // Edits the existing params in place; the new constraints take effect on the next layout.
        val titleParams = titleTextView.layoutParams as LayoutParams
        titleParams.startToStart = centerGuideline.id
        titleParams.endToEnd = centerGuideline.id

        val subtitleParams = subtitleTextView.layoutParams as LayoutParams
        subtitleParams.startToStart = centerGuideline.id
        subtitleParams.endToEnd = centerGuideline.id
    }

    /**
     * Reads the styling attributes after setOptionals has set content and visibility, so tints and
     * enabled state reach views that already hold their text and icons.
     */
    private fun applyAttributes(typedArray: TypedArray, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Reads the shape appearance attributes through the same attrs and style pair as the typed
        // array.
        shapeAppearance = ShapeAppearanceModel.builder(context, attrs, defStyleAttr, defStyleRes).build()

        typedArray.getColorStateList(R.styleable.Button_backgroundTint)?.let { backgroundColorStateList = it }
        typedArray.getColorStateList(R.styleable.Button_rippleColor)?.let { rippleColorStateList = it }

        minHeight = typedArray.getDimensionPixelSize(R.styleable.Button_android_minHeight, 0)
        minWidth = typedArray.getDimensionPixelSize(R.styleable.Button_android_minWidth, 0)

        // Goes through the setEnabled override, so every child text and icon view gets the same
        // state; defaults to true.
        isEnabled = typedArray.getBoolean(R.styleable.Button_android_enabled, true)

        // We need to do this before setting the foreground tint
        setTextAppearancesFromAttributes(typedArray)

        // Null when foregroundTint is absent; the colors from the text appearances then stay in
        // place.
        val foregroundTintList = typedArray.getColorStateList(R.styleable.Button_foregroundTint)

        // If the user sets the foreground tint, set it up
        foregroundTintList?.let { colorList ->
            subtitleTextView.setTextColor(colorList)
            titleTextView.setTextColor(colorList)
            startTextView.setTextColor(colorList)
            endTextPrimary.setTextColor(colorList)
            endTextSecondary.setTextColor(colorList)
            // Icons get the same list as image tint, so they change color with the text in each
            // state.
            startIconView.imageTintList = colorList
            endIconView.imageTintList = colorList
            iconView.imageTintList = colorList
        }
        setPaddingFromAttributes(typedArray)

        // Resource id 0 means no animator was given, and the private overload then returns without
        // change.
        setStateListAnimator(typedArray.getResourceId(R.styleable.Button_android_stateListAnimator, 0))
    }

    /**
     * Constrains both sides of title and subtitle to the barriers instead of the guideline; with
     * both sides set, ConstraintLayout centers each view between them.
     */
    private fun constrainTextToBarriers() {
        val titleParams = titleTextView.layoutParams as LayoutParams
        titleParams.startToStart = startBarrier.id
        titleParams.endToEnd = endBarrier.id

        val subtitleParams = subtitleTextView.layoutParams as LayoutParams
        subtitleParams.startToStart = startBarrier.id
        subtitleParams.endToEnd = endBarrier.id
    }

    /**
     * The same shape drawable is both content and ripple mask, so the ripple is clipped to the
     * shape's outline.
     */
    private fun applyBackground() {
        val backgroundMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearance)

        // Reads the theme's elevation overlay settings so the shape can tint itself by elevation.
        backgroundMaterialShapeDrawable.initializeElevationOverlay(context)
        backgroundMaterialShapeDrawable.setTintList(backgroundColorStateList)

        background = RippleDrawable(
            rippleColorStateList,
            backgroundMaterialShapeDrawable,
            backgroundMaterialShapeDrawable
        )
    }

    /**
     * A ViewGroup is neither clickable nor focusable by default; without this the button would not
     * take taps or focus, and the ripple would not get pressed or focused states.
     */
    private fun makeFocusable() {
        isClickable = true
        isFocusable = true
    }

    /**
     * Content goes first, then styling; padding in the styling step checks the same icon attribute
     * setOptionals used to choose icon mode.
     */
    private fun applyAllAttributes(
        typedArray: TypedArray,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        setOptionals(typedArray)

        applyAttributes(typedArray, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Processes ids in the given order, which fixes the word order of accessibilityText. Null or
     * blank values are skipped entirely, so they neither add words nor make any view visible.
     */
    private fun applyTextAttributes(typedArray: TypedArray, vararg textIds: Int) {
        textIds.forEach { textId ->
            typedArray.getText(textId)?.let { text ->
                if (text.isBlank()) return@let
                appendAccessibilityText(text)
                // Each setter also shows its view, which hides the centered icon.
                when (textId) {
                    R.styleable.Button_android_text -> setTitleText(text)
                    R.styleable.Button_subtitleText -> setSubtitleText(text)
                    R.styleable.Button_startText -> setStartText(text)
                    R.styleable.Button_endText -> setEndText(text)
                }
            }
        }
    }

    /**
     * In icon mode only the centered icon is applied and the function returns at once, so start
     * and end icons, texts and the content description are not read from attributes.
     */
    private fun setOptionals(typedArray: TypedArray) {
        typedArray.getDrawable(R.styleable.Button_icon)?.let { drawable ->
            setIcon(drawable)

            // One value sets both width and height, so the icon is square; it is 0 when iconSize
            // is absent.
            val iconDimensions = typedArray.getDimensionPixelSize(R.styleable.Button_iconSize, 0)

            iconView.apply {
                layoutParams.width = iconDimensions
                layoutParams.height = iconDimensions
            }

            return
        }

        typedArray.getDrawable(R.styleable.Button_startIconDrawable)?.let { drawable ->
            setStartIcon(drawable)
        }
        typedArray.getDrawable(R.styleable.Button_endIconDrawable)?.let { drawable ->
            setEndIcon(drawable)
        }

        applyTextAttributes(
            typedArray,
            R.styleable.Button_subtitleText,
            R.styleable.Button_android_text,
            R.styleable.Button_startText,
            R.styleable.Button_endText
        )

        // An explicit contentDescription wins; otherwise the joined text is used, which is null
        // when every text attribute was missing or blank.
        typedArray.getString(R.styleable.Button_android_contentDescription)?.let { contentDescription ->
            setContentDescription(contentDescription)
        } ?: run {
            // If not, set the content description to the accessibility text we just built up
            setContentDescription(accessibilityText)
        }
    }

    /**
     * The icon attribute picks the mode: icon buttons pad all four sides equally, while others pad
     * only left and right and keep the current top and bottom.
     */
    private fun setPaddingFromAttributes(typedArray: TypedArray) {
        if (typedArray.getDrawable(R.styleable.Button_icon) != null) {
            val iconButtonPadding = typedArray.getDimensionPixelSize(R.styleable.Button_iconButtonPadding, 0)

            setPadding(iconButtonPadding, iconButtonPadding, iconButtonPadding, iconButtonPadding)
        } else {
            val horizontalPadding = typedArray.getDimensionPixelSize(R.styleable.Button_paddingHorizontal, 0)
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        }
    }

    /**
     * Overload of View's setStateListAnimator that takes a resource id and hands the loaded
     * animator to the platform overload.
     */
    private fun setStateListAnimator(resourceId: Int) {
        if (resourceId == 0) {
            return
        }
        setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, resourceId))
    }

    /**
     * Each part takes its appearance from its own attribute. Both end text views read
     * trailingTextAppearance, so they share one style.
     */
    private fun setTextAppearancesFromAttributes(typedArray: TypedArray) {
        TextViewCompat.setTextAppearance(
            titleTextView,
            typedArray.getResourceId(R.styleable.Button_titleTextAppearance, 0)
        )
        TextViewCompat.setTextAppearance(
            subtitleTextView,
            typedArray.getResourceId(R.styleable.Button_subTitleTextAppearance, 0)
        )
        TextViewCompat.setTextAppearance(
            startTextView,
            typedArray.getResourceId(R.styleable.Button_leadingTextAppearance, 0)
        )
        TextViewCompat.setTextAppearance(
            endTextPrimary,
            typedArray.getResourceId(R.styleable.Button_trailingTextAppearance, 0)
        )
        TextViewCompat.setTextAppearance(
            endTextSecondary,
            typedArray.getResourceId(R.styleable.Button_trailingTextAppearance, 0)
        )
    }

    /**
     * Children do not inherit enabled state from their parent, so it is forwarded to each one to
     * let their color state lists pick enabled or disabled colors.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        titleTextView.isEnabled = enabled
        subtitleTextView.isEnabled = enabled
        startTextView.isEnabled = enabled
        endTextPrimary.isEnabled = enabled
        endTextSecondary.isEnabled = enabled
        startIconView.isEnabled = enabled
        endIconView.isEnabled = enabled
        iconView.isEnabled = enabled
    }

    /**
     * A null drawable hides the end icon; a non-null one shows it, which also hides the centered
     * icon.
     */
    fun setEndIcon(drawable: Drawable?) {
        endIconView.setImageDrawable(drawable)
        setEndIconVisible(drawable != null)
    }

    /**
     * Only a non-null lookup result is passed on, so unlike the Drawable overload this never hides
     * the icon; the other resource overloads behave the same way.
     */
    fun setEndIcon(@DrawableRes endIcon: Int) {
        ContextCompat.getDrawable(context, endIcon)?.let { setEndIcon(it) }
    }

    /**
     * Hiding never touches the centered icon. Showing calls setIconVisible(false), which returns
     * early and so does not call back here.
     */
    fun setEndIconVisible(setVisible: Boolean) {
        endIconView.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our icon when the element become visible
        if (setVisible) {
            setIconVisible(false)
        }
    }

    fun setEndText(@StringRes stringResId: Int) {
        setEndText(resources.getString(stringResId))
    }

    fun setEndText(text: CharSequence?) {
        // The switcher alternates two views; currentView is the one showing. Equal text is not
        // set again, so the switch animation is not run again.
        val endTextView = endTextSwitcher.currentView as TextView
        if (text != endTextView.text) {
            endTextSwitcher.setText(text)
        }
        // Null or blank text hides the switcher; the text is still passed to it when it differs
        // from what is shown.
        setEndTextVisible(!text.isNullOrBlank())
    }

    fun setEndTextVisible(setVisible: Boolean) {
        endTextSwitcher.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our icon when the element become visible
        if (setVisible) {
            setIconVisible(false)
        }
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable)
        setIconVisible(drawable != null)
    }

    fun setIcon(@DrawableRes icon: Int) {
        ContextCompat.getDrawable(context, icon)?.let { setIcon(it) }
    }

    /**
     * Showing the icon hides all six other parts. Each of their visible setters calls this with
     * false, which returns before touching them, so the calls cannot loop.
     */
    fun setIconVisible(setVisible: Boolean) {
        iconView.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our other elements when the icon becomes visible
        if (setVisible.not()) {
            return
        }

        setStartIconVisible(false)
        setEndIconVisible(false)
        setStartTextVisible(false)
        setEndTextVisible(false)
        setTitleTextVisible(false)
        setSubTitleTextVisible(false)
    }

    /**
     * Chooses the text constraints from the new width before super stores the params and requests
     * layout, so that layout already uses them. Null params count as not wrap content and select
     * the guideline.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        applyTextConstraints(params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setLayoutParams(params)
    }

    fun setStartIcon(drawable: Drawable?) {
        startIconView.setImageDrawable(drawable)
        setStartIconVisible(drawable != null)
    }

    fun setStartIcon(@DrawableRes startIcon: Int) {
        ContextCompat.getDrawable(context, startIcon)?.let { setStartIcon(it) }
    }

    fun setStartIconVisible(setVisible: Boolean) {
        startIconView.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our icon when the element become visible
        if (setVisible) {
            setIconVisible(false)
        }
    }

    fun setStartText(@StringRes stringResId: Int) {
        setStartText(resources.getString(stringResId))
    }

    /**
     * Sets the text, then the visibility: non-blank text shows the view and hides the centered
     * icon, while null or blank text hides it; the subtitle and title setters follow the same
     * pattern.
     */
    fun setStartText(text: CharSequence?) {
        startTextView.text = text
        setStartTextVisible(!text.isNullOrBlank())
    }

    fun setStartTextVisible(setVisible: Boolean) {
        startTextView.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our icon when the element become visible
        if (setVisible) {
            setIconVisible(false)
        }
    }

    fun setSubTitleText(@StringRes subTitleResId: Int) {
        setSubtitleText(resources.getString(subTitleResId))
    }

    fun setSubTitleTextVisible(setVisible: Boolean) {
        subtitleTextView.visibility = if (setVisible) View.VISIBLE else View.GONE

        // Conditionally clear our icon when the element become visible
        if (setVisible) {
            setIconVisible(false)
        }
    }

    fun setSubtitleText(text: CharSequence?) {
        subtitleTextView.text = text
        setSubTitleTextVisible(!text.isNullOrBlank())
    }

    fun setTitleText(text: CharSequence?) {
        titleTextView.text = text
        setTitleTextVisible(!text.isNullOrBlank())
    }

    fun setTitleText(@StringRes titleResId: Int) {
        setTitleText(resources.getString(titleResId))
    }

    fun setTitleTextVisible(setVisible: Boolean) {
        titleTextView.visibility = if (setVisible) View.VISIBLE else View.GONE

        if (setVisible) {
            setIconVisible(false)
        }
    }
}
