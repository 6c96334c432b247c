package com.brarilio.android.dls.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import com.brarilio.android.dls.R
import com.brarilio.android.dls.button.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.max

/**
 * defStyleRes is passed to obtainStyledAttributes and ShapeAppearanceModel.builder only; the
 * CoordinatorLayout superclass receives just defStyleAttr.
 */
class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.prismBottomSheetStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_Prism_BottomSheet
) : CoordinatorLayout(context, attributeSet, defStyleAttr) {

    private val navigationButton: Button

    private val contentContainer: FrameLayout

    private val footerContainer: LinearLayout

    private val actionsContainer: LinearLayout

    private val loadingIndicator: View

    private val headerImageView: ShapeableImageView

    private val headerDivider: View

    private val footerDivider: View

    private val handle: ImageView

    private val scrollView: NestedScrollView

    private val messageView: TextView

    private val titleView: TextView

    private val sheet: ConstraintLayout

    /**
     * Each index here equals the position of that action's button in actionsContainer, since
     * actions and buttons are only ever appended together.
     */
    private val actions = mutableListOf<Action>()

    val behavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Added in onAttachedToWindow and removed in onDetachedFromWindow, so it only fires while the
     * view is attached.
     */
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // headerDivider.y is measured within the sheet, so adding the sheet's top gives a
                // value comparable with footerContainer.top; e.g. divider y 120 and sheet top 900
                // give 1020, and a footer top of 1000 yields translationY 20, while a sheet top of
                // 500 gives 620 and translation 0.
                val dividerY = headerDivider.y + bottomSheet.top
                requestFooterDividerUpdate()
                footerContainer.translationY = if (dividerY > footerContainer.top) {
                    dividerY - footerContainer.top
                } else {
                    0f
                }
            }
        }

    /**
     * The getter returns whatever child sits at index 0 of footerContainer; the setter inserts the
     * new view at index 0 so it comes before any other child.
     */
    var footerView: View?
        get() = footerContainer.children.firstOrNull()
        set(value) {
            // Make sure we don't have more than 2 children in footer container.
            if (footerContainer.childCount > 1) {
                footerContainer.removeViewAt(0)
            }
            if (value != null) {
                footerContainer.addView(value, 0)
            }
            // The footer stays shown when the view is cleared but action buttons exist.
            footerContainer.isVisible = value != null || actionsContainer.childCount > 0
            requestFooterDividerUpdate()
        }

    /**
     * The container holds at most one child: setting replaces everything, and null hides the
     * container.
     */
    var contentView: View?
        get() = contentContainer.children.firstOrNull()
        set(value) {
            contentContainer.removeAllViews()
            if (value != null) {
                contentContainer.addView(value)
            }
            contentContainer.isVisible = value != null
            requestFooterDividerUpdate()
        }

    var headerImage: Drawable?
        get() = headerImageView.drawable
        set(value) {
            headerImageView.setImageDrawable(value)
            headerImageView.isVisible = value != null
            val lp = navigationButton.layoutParams as ConstraintLayout.LayoutParams
            // A bias of 0 pins the navigation button to the top of its constraints when an image
            // is shown; 0.5 centres it otherwise.
            lp.verticalBias = if (value != null) 0f else 0.5f
            navigationButton.layoutParams = lp
            requestFooterDividerUpdate()
        }

    /**
     * The setter copies sheet.z (elevation plus translationZ) into the background drawable and
     * into the footer and footer divider, so they share the sheet's depth. The cast requires the
     * background to be a MaterialShapeDrawable.
     */
    var sheetElevation: Float
        get() = sheet.elevation
        set(value) {
            sheet.elevation = value
            val bg = sheet.background as MaterialShapeDrawable
            bg.elevation = sheet.z
            footerContainer.z = sheet.z
            footerDivider.z = sheet.z
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            // Only null hides the title; an empty string keeps it visible.
            titleView.isVisible = value != null
            requestFooterDividerUpdate()
        }

    var message: CharSequence?
        get() = messageView.text
        set(value) {
            messageView.text = value
            messageView.isVisible = value != null
            requestFooterDividerUpdate()
        }

    /**
     * A null value only hides the button; the previous icon stays set on it, so the getter can
     * still return it.
     */
    var navigationIcon: Drawable?
        get() = navigationButton.icon
        set(value) {
            if (value != null) {
                navigationButton.setIcon(value)
            }
            navigationButton.isVisible = value != null
        }

    var navigationContentDescription: CharSequence?
        get() = navigationButton.contentDescription
        set(value) {
            navigationButton.contentDescription = value
        }

    /**
     * Views must be looked up before the attributes are read, because the property setters called
     * below touch them. BottomSheetBehavior.from throws unless the inflated sheet's layout params
     * carry a BottomSheetBehavior.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bottomsheet, this, true)

        navigationButton = findViewById(R.id.prism_sheet_navigation_button)
        contentContainer = findViewById(R.id.bottomsheet_content_container)
        footerContainer = findViewById(R.id.prism_sheet_footer_container)
        actionsContainer = findViewById(R.id.prism_sheet_actions_container)
        loadingIndicator = findViewById(R.id.prism_sheet_loading_indicator)
        headerImageView = findViewById(R.id.prism_sheet_header_image)
        headerDivider = findViewById(R.id.prism_sheet_header_divider)
        footerDivider = findViewById(R.id.prism_sheet_footer_divider)
        handle = findViewById(R.id.prism_sheet_handle)
        scrollView = findViewById(R.id.nested_scroll_view)
        messageView = findViewById(R.id.prism_sheet_message)
        titleView = findViewById(R.id.prism_sheet_title)
        sheet = findViewById(R.id.prism_sheet)
        behavior = BottomSheetBehavior.from(sheet)

        context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BottomSheetLayout,
            defStyleAttr,
            defStyleRes
        ).apply {

            // Falls back to white when no background colour is styled.
            val backgroundColor = getColor(R.styleable.BottomSheetLayout_backgroundColor, Color.WHITE)
            val shapeAppearanceModel = ShapeAppearanceModel.builder(
                context,
                attributeSet,
                defStyleAttr,
                defStyleRes
            ).build()
            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            // Lets the drawable tint itself by elevation when the theme enables elevation
            // overlays.
            materialShapeDrawable.initializeElevationOverlay(context)
            materialShapeDrawable.fillColor = ColorStateList.valueOf(backgroundColor)
            sheet.background = materialShapeDrawable
            // This must follow the background assignment above, because the sheetElevation setter
            // casts sheet.background.
            sheetElevation = getDimension(R.styleable.BottomSheetLayout_android_elevation, 0f)

            // peekValue exposes the raw value, so a value whose data equals PEEK_HEIGHT_AUTO is
            // kept as is rather than being read as a dimension; any other value is converted to
            // pixels, and a missing attribute also ends up as PEEK_HEIGHT_AUTO.
            val peekHeight = peekValue(R.styleable.BottomSheetLayout_peekHeight)?.let {
                if (it.data == BottomSheetBehavior.PEEK_HEIGHT_AUTO) {
                    it.data
                } else {
                    getDimensionPixelSize(R.styleable.BottomSheetLayout_peekHeight, BottomSheetBehavior.PEEK_HEIGHT_AUTO)
                }
            } ?: getDimensionPixelSize(R.styleable.BottomSheetLayout_peekHeight, BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            behavior.peekHeight = peekHeight
            behavior.isHideable = getBoolean(R.styleable.BottomSheetLayout_hideable, false)

            // The raw integer goes straight into behavior.state, with the sheet expanded by
            // default.
            behavior.state = getInt(R.styleable.BottomSheetLayout_state, BottomSheetBehavior.STATE_EXPANDED)

            headerImage = getDrawable(R.styleable.BottomSheetLayout_headerImage)

            title = getString(R.styleable.BottomSheetLayout_title)
            // The explicit title appearance wins; otherwise the theme's textAppearancePageTitle is
            // used, or 0 when the theme does not define it.
            TextViewCompat.setTextAppearance(
                titleView,
                getResourceId(
                    R.styleable.BottomSheetLayout_titleTextAppearance,
                    resolveStyleAttr(R.attr.textAppearancePageTitle)
                )
            )
            applyTextAlignment(getInteger(R.styleable.BottomSheetLayout_android_textAlignment, View.TEXT_ALIGNMENT_TEXT_START))
            navigationIcon = getDrawable(R.styleable.BottomSheetLayout_navigationIcon)
            navigationContentDescription = getString(R.styleable.BottomSheetLayout_navigationContentDescription)
            message = getString(R.styleable.BottomSheetLayout_message)

            // The hasValue check keeps the -1 fallback from ever reaching the inflater.
            if (hasValue(R.styleable.BottomSheetLayout_contentLayout)) {
                val contentLayoutId = getResourceId(
                    R.styleable.BottomSheetLayout_contentLayout,
                    -1
                )
                setContentView(contentLayoutId)
            }

            if (hasValue(R.styleable.BottomSheetLayout_footerLayout)) {
                val footerLayoutId = getResourceId(
                    R.styleable.BottomSheetLayout_footerLayout,
                    -1
                )
                setFooterView(footerLayoutId)
            }

            // recycle comes after the last read; the TypedArray must not be used after this.
            recycle()
        }

        installNavigationListener()
        observeScroll()
        // Dividers read canScrollVertically, which only reflects real content once the scroll view
        // has been measured and laid out, so the footer divider is refreshed at that point.
        scrollView.doOnLayout {
            requestFooterDividerUpdate()
        }
    }

    /**
     * Shows or hides the loading indicator.
     */
    fun setLoading(loading: Boolean) {
        loadingIndicator.isVisible = loading
    }

    /**
     * super is not called, so the alignment goes only to the title and message.
     */
    override fun setTextAlignment(textAlignment: Int) {
        applyTextAlignment(textAlignment)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Requesting layout below starts another pass. Skipping passes where the padding already
        // matches stops that from repeating forever.
        if (scrollView.paddingBottom == max(footerContainer.height, 0)) return
        scrollView.let {
            // The padding lets the last content scroll clear of the footer; e.g. a 160 px footer
            // sets a padding of 160, and the next pass returns early above.
            val paddingHeight = max(footerContainer.height, 0)
            it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, paddingHeight)
            it.invalidate()
            it.requestLayout()
        }
    }

    override fun onDetachedFromWindow() {
        behavior.removeBottomSheetCallback(bottomSheetCallback)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        behavior.addBottomSheetCallback(bottomSheetCallback)
        val materialShapeDrawable = sheet.background as MaterialShapeDrawable
        // Gives the drawable the elevation of this view's ancestors, so its elevation overlay
        // accounts for them.
        MaterialShapeUtils.setParentAbsoluteElevation(this, materialShapeDrawable)
    }

    fun setNavigationIcon(@DrawableRes resId: Int) {
        navigationIcon = ContextCompat.getDrawable(context, resId)
    }

    fun setNavigationContentDescription(@StringRes resId: Int) {
        navigationContentDescription = context.getString(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        title = resources.getString(resId)
    }

    fun setMessage(@StringRes resId: Int) {
        message = resources.getString(resId)
    }

    fun setContentView(@LayoutRes layoutId: Int) {
        // The view is inflated with contentContainer as parent but not attached, so it gets
        // matching layout params; the contentView setter then does the attaching.
        contentView = LayoutInflater.from(context).inflate(layoutId, contentContainer, false)
    }

    fun setFooterView(@LayoutRes layoutId: Int) {
        footerView = LayoutInflater.from(context).inflate(layoutId, footerContainer, false)
    }

    fun setHeaderImage(@DrawableRes resId: Int) {
        headerImage = ContextCompat.getDrawable(context, resId)
    }

    fun setNavigationClickListener(listener: ((View) -> Unit)?) {
        // Replaces the default collapse or hide listener set in init; null removes click handling
        // entirely.
        navigationButton.setOnClickListener(listener?.let(::FunctionClickListener))
    }

    /**
     * A null buttonStyle lets the button's position choose its style; new actions always go to the
     * end.
     */
    fun addAction(
        text: CharSequence,
        startIcon: Drawable?,
        endIcon: Drawable?,
        buttonStyle: Int?,
        onClickListener: (View, BottomSheetLayout) -> Unit
    ) {
        val action = Action(
            text = text,
            startIcon = startIcon,
            endIcon = endIcon,
            buttonStyle = buttonStyle,
            action = onClickListener
        )
        actions.add(action)
        addActionButton(actions.lastIndex, action)
    }

    private fun addActionButton(position: Int, action: Action) {
        // Do not add any top margins for first button.
        val topMarginPx = if (position == 0) {
            0
        } else {
            // Later buttons are spaced by the xxx_small dimension; e.g. a third action gets that
            // margin, while the first gets 0.
            context.resources.getDimensionPixelSize(R.dimen.xxx_small)
        }

        // The fourth argument is the style resource, either given by the action or chosen by
        // position.
        val button = Button(context, null, 0, action.buttonStyle ?: getButtonStyle(position))
        // Each button gets its own copy so margins are not shared with the container or other buttons.
        button.layoutParams = (actionsContainer.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { ViewGroup.MarginLayoutParams(it) }
            ?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                setMargins(0, topMarginPx, 0, 0)
            }

        button.setTitleText(action.text)
        button.setStartIcon(action.startIcon)
        button.setEndIcon(action.endIcon)
        button.setOnClickListener(ActionClickListener(button, this, topMarginPx, action))
        actionsContainer.addView(button)
        actionsContainer.isVisible = true
        // Both containers are shown even when no footer view was set.
        footerContainer.isVisible = true
    }

    private fun applyTextAlignment(textAlignment: Int) {
        titleView.textAlignment = textAlignment
        messageView.textAlignment = textAlignment
    }

    /**
     * For three actions this gives Widget_Prism_Button, then Widget_Prism_Button_Tertiary twice.
     */
    @StyleRes private fun getButtonStyle(position: Int): Int {
        return when (position) {
            0 -> R.style.Widget_Prism_Button
            else -> R.style.Widget_Prism_Button_Tertiary
        }
    }

    private fun observeScroll() {
        scrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            headerDivider.isActivated = v.canScrollVertically(-1)
            requestFooterDividerUpdate()
        }
    }

    @StyleRes private fun resolveStyleAttr(@AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        // Returns 0 when the theme does not define the attribute.
        return if (context.theme.resolveAttribute(attr, typedValue, true)) typedValue.resourceId else 0
    }

    private fun requestFooterDividerUpdate() {
        // Header divider is updated in scroll listener.
        // Just check if footer divider needs to be updated.
        footerDivider.isActivated = scrollView.canScrollVertically(1) && footerContainer.isVisible
    }

    /**
     * By default the navigation button hides the sheet when it is hideable and collapses it
     * otherwise.
     */
    private fun installNavigationListener() {
        setNavigationClickListener {
            behavior.state = if (behavior.isHideable) {
                BottomSheetBehavior.STATE_HIDDEN
            } else {
                BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * action is nullable, although addAction always supplies a listener.
     */
    private data class Action(
        val text: CharSequence,
        val startIcon: Drawable?,
        val endIcon: Drawable?,
        @StyleRes val buttonStyle: Int?,
        val action: ((View, BottomSheetLayout) -> Unit)?
    )

    private class ActionClickListener(
        private val button: Button,
        private val layout: BottomSheetLayout,
        marginTopPx: Int,
        private val action: Action
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The listener receives the button created for this action rather than the clicked
            // view parameter, plus the owning layout.
            action.action?.invoke(button, layout)
        }
    }
}
