/*
 * Turns ButtonToggle children into TabLayout tabs styled as a segmented toggle. Styled attributes
 * are read once in init and set the height, icon size, text style and color, tab gravity and a
 * shape background. Every addView overload routes children through addToggleView, which copies
 * each ButtonToggle's text, id, icons and content description into a new tab with a custom view.
 * The child itself is not added. One tab listener is registered while attached to a window, and it
 * forwards the selected tab's tag to the OnSelectionListeners.
 */
package com.brarilio.android.dls.button

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.brarilio.android.dls.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout

/**
 * A lightweight toggle button group which is used to switch between different options with
 * shared context. Basically what the [TabLayout] is but styled for button toggle.
 * @see [ButtonToggle]
 */
class ButtonToggleGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.prismButtonToggleGroupStyle,
    defStyleRes: Int = R.style.Widget_Prism_ButtonToggleGroup_Primary
) : TabLayout(context, attrs, defStyleAttr) {

    private var mode = ToggleMode.PROPORTIONAL
    /**
     * Styled height in pixels, 0 when unset; used for each tab's custom view and for this view's
     * own layout height on every measure.
     */
    private var toggleHeight = 0
    private var iconSize = 0
    /**
     * Filled in by init, which falls back to a default style resource when the attribute is unset.
     */
    private var tabTextAppearance: Int? = null
    /**
     * Stays null when the attribute is unset; tabs then keep their text color, and icons get their
     * tint cleared by setTintList(null).
     */
    private var tabTextColor: ColorStateList? = null
    private val listeners = mutableListOf<OnSelectionListener>()

    private val tabSelectionListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            // The tag holds the ButtonToggle's view id set in addToggleTab, so listeners receive
            // that id. They receive -1 if the tag is not an Int or the child had no id.
            notifySelectionListeners(tab.tag as? Int ?: -1)
        }

        override fun onTabReselected(tab: Tab) {}

        override fun onTabUnselected(tab: Tab) {}
    }

    init {
        // Every read must come before recycle below. XML children are added only after the
        // constructor returns, so height, icon size and text styling are in place before the first
        // tab is built.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ButtonToggleGroup,
            defStyleAttr,
            defStyleRes
        ).apply {
            toggleHeight = getDimensionPixelSize(R.styleable.ButtonToggleGroup_height, 0)
            getLayoutDimension(R.styleable.ButtonToggleGroup_android_layout_width, ViewGroup.LayoutParams.WRAP_CONTENT)
            iconSize = getDimensionPixelSize(R.styleable.ButtonToggleGroup_iconSize, 0)
            // The integer is used as an ordinal index: 0 gives EQUAL, 1 gives PROPORTIONAL, and
            // any other value throws ArrayIndexOutOfBoundsException.
            mode = ToggleMode.values()[getInteger(R.styleable.ButtonToggleGroup_mode, ToggleMode.PROPORTIONAL.ordinal)]
            applyBackground(this, attrs, defStyleAttr, defStyleRes)
            tabTextAppearance = getResourceId(
                R.styleable.ButtonToggleGroup_tabTextAppearance,
                R.style.TextAppearance_DoorDash_ButtonLarge
            )
            tabTextColor = getColorStateList(R.styleable.ButtonToggleGroup_tabTextColor)
            // Must run after mode is read above, since it maps mode to gravity.
            applyTabGravity()
            setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH)
            recycle()
        }
    }

    /**
     * All four overloads ignore any given LayoutParams, because the child never becomes a view of
     * this group; only its properties are copied into a tab.
     */
    override fun addView(child: View?) {
        addToggleView(child)
    }

    override fun addView(child: View?, index: Int) {
        addToggleView(child, index)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        addToggleView(child)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        addToggleView(child, index)
    }

    override fun onAttachedToWindow() {
        // Added on attach and removed on detach, so selection callbacks are forwarded only while
        // the view is attached.
        addOnTabSelectedListener(tabSelectionListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        removeOnTabSelectedListener(tabSelectionListener)
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the layout params height with the styled height after each measure, so the
        // parent uses toggleHeight rather than any XML height on its next layout pass.
        layoutParams.height = toggleHeight
    }

    /**
     * Anything other than a ButtonToggle, including null, throws IllegalArgumentException.
     */
    private fun addToggleView(child: View?, index: Int? = null) {
        when (child) {
            is ButtonToggle -> addToggleTab(child, index)
            else -> throw IllegalArgumentException("Only ButtonToggle instances can be added to ButtonToggleGroup.")
        }
    }

    /**
     * Shape comes from the same attrs and style. The tint is applied only when set, and the stroke
     * uses borderWidth, which is 0 when unset, with a borderTint that may be null.
     */
    private fun applyBackground(a: TypedArray, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
        ).build()

        val backgroundTint = a.getColorStateList(
            R.styleable.ButtonToggleGroup_backgroundTint
        )
        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        backgroundDrawable.initializeElevationOverlay(context)

        val borderTintList = a.getColorStateList(R.styleable.ButtonToggleGroup_borderTint)
        val borderWidth = a.getDimension(R.styleable.ButtonToggleGroup_borderWidth, 0f)

        if (backgroundTint != null) {
            backgroundDrawable.setTintList(backgroundTint)
        }

        backgroundDrawable.setStroke(borderWidth, borderTintList)

        background = backgroundDrawable
    }

    private fun addToggleTab(child: ButtonToggle, index: Int?) {
        newTab().apply {
            text = child.text
            tag = child.id

            setCustomView(R.layout.view_button_toggle_group_tab)

            customView?.apply {
                // The styled height is applied to every tab's custom view, so all tabs match the
                // group's height.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    toggleHeight
                )

                findViewById<TextView>(R.id.tab_text).apply {
                    text = child.text

                    if (tabTextAppearance != null) {
                        TextViewCompat.setTextAppearance(this, tabTextAppearance!!)
                    }

                    if (tabTextColor != null) {
                        setTextColor(tabTextColor)
                    }

                    val startIconDrawable = child.startIcon?.apply {
                        setTintList(tabTextColor)
                        // setCompoundDrawables draws each drawable with its existing bounds, so
                        // these square iconSize bounds are required; with iconSize 0 the icons are
                        // drawn at zero size.
                        setBounds(0, 0, iconSize, iconSize)
                    }

                    val endIconDrawable = child.endIcon?.apply {
                        setTintList(tabTextColor)
                        setBounds(0, 0, iconSize, iconSize)
                    }

                    setCompoundDrawables(
                        startIconDrawable,
                        null,
                        endIconDrawable,
                        null
                    )
                }
            }

            // Only a non-blank description is copied; otherwise the tab's description is left as
            // it was.
            if (!child.contentDescription.isNullOrBlank()) {
                contentDescription = child.contentDescription
            }

            // A null index appends the tab; otherwise it is inserted at that position.
            if (index != null) {
                addTab(this, index)
            } else {
                addTab(this)
            }
        }
    }

    /**
     * Listeners are called in the order they were added. The number passed is the selected tab's
     * tag, not its position.
     */
    private fun notifySelectionListeners(selectedTabIndex: Int) {
        for (listener in listeners) {
            listener.onSelectionChanged(this, selectedTabIndex)
        }
    }

    private fun applyTabGravity() {
        tabGravity = when (mode) {
            // GRAVITY_FILL lets the tabs fill the available width, while GRAVITY_START aligns
            // content-sized tabs to the start.
            ToggleMode.EQUAL -> GRAVITY_FILL
            ToggleMode.PROPORTIONAL -> GRAVITY_START
        }
    }

    /**
     * Declaration order matters because init picks the constant by ordinal from the styled mode
     * integer.
     */
    enum class ToggleMode(val mode: String) {
        EQUAL("equal"),
        PROPORTIONAL("proportional")
    }

    interface OnSelectionListener {
        fun onSelectionChanged(buttonToggleGroup: ButtonToggleGroup, selectedTabIndex: Int)
    }
}
