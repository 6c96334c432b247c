package com.brarilio.driverapp.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R

/**
 * A custom TextView that contains special capabilities for collapsing and expanding text.
 *
 * [.setOnClickListener] will add a listener which is invoked BEFORE collapse/expand is applied.
 *
 * [.collapsedHeight] if set to -1 this widget is treated like a normal text view
 *
 * [.isCollapsed] if set to true the view will begin in a collapsed state
 *
 * [.autoCollapseEnabled] if set to true automatic collapse behavior will trigger
 *
 * [.collapseDelay] the delay time to wait before auto collapsing in millis
 */
class CollapsibleTextView : AppCompatTextView {

    /**
     * Shared stateless listener, so clickListener never needs a null check.
     */
    companion object {
        private val noOpClickListener = NoOpClickListener
    }

    /** The height to apply to this text view when expanded */
    private var expandedHeight = 0
    /** The view's original width */
    private var originalWidth = -9999
    /** The view's original height */
    private var originalHeight = -9999
    /** The click listener to be invoked in collapse cycle */
    private var clickListener: OnClickListener = noOpClickListener
    /** The delay in millis to wait before auto collapsing */
    private var collapseDelay = 1000

    /** The height to apply to this text view when collapsed */
    private var collapsedHeight = -1
    /** Indicates whether this text view is currently collapsed */
    private var collapsed = false
    /** Indicates whether automatic collapse behavior will trigger */
    private var autoCollapseEnabled = false

    constructor(context: Context) : super(context) {
        // The View itself only ever holds the ClickDelegate, because setOnClickListener below is
        // overridden to store the external listener instead. The delegate runs that listener
        // first, then toggles.
        super.setOnClickListener(ClickDelegate(this))
        observeLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        super.setOnClickListener(ClickDelegate(this))
        observeLayout()

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView)
        collapsedHeight = typedArray.getDimensionPixelSize(R.styleable.CollapsibleTextView_collapsedHeight, collapsedHeight)
        // From XML the default is collapsed (true), unlike the field default (false) kept by the
        // one-argument constructor.
        collapsed = typedArray.getBoolean(R.styleable.CollapsibleTextView_isCollapsed, true)
        autoCollapseEnabled = typedArray.getBoolean(R.styleable.CollapsibleTextView_autoCollapseEnabled, autoCollapseEnabled)
        collapseDelay = typedArray.getInteger(R.styleable.CollapsibleTextView_collapseDelay, collapseDelay)
        typedArray.recycle()
    }

    /**
     * Animate this view's height to collapsed height
     */
    private fun animateToCollapsedHeight() {
        // Starts from the last measured height, so a toggle during a running animation continues
        // from where the view currently is.
        val animation = ValueAnimator.ofInt(measuredHeight, collapsedHeight)
        animation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int  // donâ€™t forget the cast
            val layoutParams = layoutParams
            layoutParams.height = value
            setLayoutParams(layoutParams)
        }
        animation.setDuration(300)
        animation.start()
    }

    /**
     * Animate this view's height to expanded height
     */
    private fun animateToExpandedHeight() {
        val animation = ValueAnimator.ofInt(measuredHeight, expandedHeight)
        animation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int  // donâ€™t forget the cast
            val layoutParams = layoutParams
            layoutParams.height = value
            setLayoutParams(layoutParams)
        }
        animation.setDuration(300)
        animation.start()
    }

    /**
     * Reset the layout size to its original value.
     */
    private fun resetLayoutSize() {
        val layoutParams = layoutParams ?: return
        layoutParams.width = originalWidth
        layoutParams.height = originalHeight
        setLayoutParams(layoutParams)
    }

    /**
     * Observe the layout to finish the view setup
     */
    private fun observeLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(MeasureListener(this))
    }

    /**
     * Perform the animation based on the internal state.
     */
    private fun toggleCollapseState() {
        Logger.warn("CollapsibleTextView", "toggleCollapseState() isCollapsible=%b", isCollapsible())
        if (isCollapsible()) {
            if (collapsed) {
                // animate to expanded height
                animateToExpandedHeight()
                collapsed = false
            } else {
                // animate to collapsed height
                animateToCollapsedHeight()
                collapsed = true
            }
        }
    }

    /**
     * Determines if this text view should collapse or not
     */
    fun isCollapsible(): Boolean {
        // -1 means "behave like a normal text view". expandedHeight stays 0 until MeasureListener
        // has seen a laid-out view, so nothing is collapsible before the first measurement.
        return collapsedHeight != -1 &&
            collapsedHeight >= 0 &&
            collapsedHeight < expandedHeight
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        // -9999 is a sentinel outside the negative layout constants (MATCH_PARENT -1, WRAP_CONTENT
        // -2). Only the first call records the size, so the animation calls never overwrite what
        // resetLayoutSize restores.
        if (originalWidth == -9999) {
            originalWidth = layoutParams.width
        }
        if (originalHeight == -9999) {
            originalHeight = layoutParams.height
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Stored rather than passed to super. A null listener falls back to the no-op.
        clickListener = l ?: noOpClickListener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Compared before super.setText, after which getText() would already equal the new text.
        val changed = getText() != text
        super.setText(text, type)
        if (changed) {
            // New text needs a fresh expandedHeight. Restore the pre-collapse size, then measure
            // again on the next layout.
            resetLayoutSize()
            observeLayout()
            requestLayout()
        }
    }

    /** The click delegate will delegate the click action to the external listener and then invoke the internal collapse behavior */
    private class ClickDelegate constructor(private val view: CollapsibleTextView) : OnClickListener {
        override fun onClick(v: View?) {
            view.clickListener.onClick(v)
            // isCollapsible() is rechecked inside, so this only skips the toggle when collapsing
            // is switched off.
            if (view.collapsedHeight != -1) {
                view.toggleCollapseState()
            }
        }
    }

    /** A no op click listener */
    private object NoOpClickListener : OnClickListener {
        override fun onClick(v: View?) = Unit
    }

    /** Measures the laid out view and applies its initial collapse state */
    class MeasureListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Waits for a layout with a real size. The listener is removed once it fires, so later
            // layouts, including animated ones, never overwrite expandedHeight.
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Only works when attached to a CollapsibleTextView. Any other View throws
                // ClassCastException here.
                view as CollapsibleTextView
                view.expandedHeight = view.measuredHeight

                if (view.isCollapsible()) {
                    if (view.autoCollapseEnabled) {
                        // The initial state is reached by animation after collapseDelay ms
                        // (default 1000) instead of being applied at once.
                        view.postDelayed(ToggleAnimationRunnable(view), view.collapseDelay.toLong())
                    } else {
                        // applying state without animation since the view hasn't been observed yet
                        val height = if (view.collapsed) {
                            view.collapsedHeight
                        } else {
                            view.expandedHeight
                        }
                        val layoutParams = view.layoutParams
                        layoutParams.height = height
                        view.layoutParams = layoutParams
                    }
                }
            }
        }

        /**
         * Post collapse animation runnable
         */
        private class ToggleAnimationRunnable(val view: CollapsibleTextView) : Runnable {
            override fun run() {
                // Animates toward the current state without flipping collapsed, unlike
                // toggleCollapseState.
                if (view.collapsed) {
                    view.animateToCollapsedHeight()
                } else {
                    view.animateToExpandedHeight()
                }
            }
        }
    }
}
