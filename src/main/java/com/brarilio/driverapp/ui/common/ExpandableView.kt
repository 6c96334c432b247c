package com.brarilio.driverapp.ui.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brarilio.driverapp.R
import com.brarilio.android.dls.controls.expandableView.ExpandableViewStateCallback
import com.brarilio.android.dls.extensions.animation.doHide
import com.brarilio.android.dls.extensions.animation.doShow

class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    // Animators located in this set will run at the same time as any collapse animation.
    private val collapseAnimatorSet = AnimatorSet()

    // Animators located in this set will run at the same time as any expansion animation.
    private val expandAnimatorSet = AnimatorSet()

    // The View inflated from the primary layout, shown above the secondary view.
    private var primaryView: View? = null

    // The extra details View, shown on expansion and hidden on collapse.
    private var secondaryView: View? = null

    /**
     * Set to IN_PROGRESS while an animation runs, so toggle ignores clicks until the animation
     * ends.
     */
    private var state: ExpansionState

    // Notified when an expansion or a collapse starts.
    var stateCallback: ExpandableViewStateCallback? = null

    /**
     * Add a list of any extra animations to this view's collapse animation.
     *
     * @param animationList the list of animations that will run on collapse.
     */
    fun addCollapseAnimators(animationList: List<Animator>) {
        collapseAnimatorSet.playTogether(animationList)
    }

    /**
     * Add a list of any extra animations to this view's expansion animation.
     *
     * @param animationList the list of animations that will run on expansion
     */
    fun addExpandAnimators(animationList: List<Animator>) {
        expandAnimatorSet.playTogether(animationList)
    }

    init {
        orientation = VERTICAL
        state = ExpansionState.COLLAPSED
        // Read all XML attributes and prepare them as fields.
        val viewAttributes = readAttributes(attrs)
        // Create the merged view.
        inflateViews(viewAttributes)
        setupClickListener()
    }

    /**
     * Read the XML input for the field params that are relevant to this view.
     *
     * @param attrs the XML input
     */
    private fun readAttributes(attrs: AttributeSet?): ViewAttributesData {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableView, 0, 0
        )

        // The layout resource to be inflated as the primary view.
        val primaryResourceId = a.getResourceId(R.styleable.ExpandableView_primaryView, -1)
        // The layout resource to be inflated as the secondary view.
        val secondaryResourceId = a.getResourceId(R.styleable.ExpandableView_secondaryView, -1)
        // How should the view start? Expanded? Or collapsed?
        val initialStateExpanded = a.getBoolean(R.styleable.ExpandableView_defaultExpandedState, false)

        // Release the TypedArray so that it can be reused.
        a.recycle()

        val viewAttributes =
            ViewAttributesData(primaryResourceId, secondaryResourceId, initialStateExpanded)

        // At least one layout must be given, or construction fails here.
        if (primaryResourceId == -1 && secondaryResourceId == -1) {
            throw IllegalStateException("Both Primary and secondary views are missing.")
        }

        return viewAttributes
    }

    /**
     * Inflate a primary view if a primary resource id is found.
     * Then inflate a secondary view if a secondary resource id is found.
     */
    private fun inflateViews(viewAttributes: ViewAttributesData) {
        val inflater = LayoutInflater.from(context)

        if (viewAttributes.primaryLayoutRes != -1) {
            // The view is inflated without being attached, so it gets layout params from this view
            // and is then added explicitly.
            primaryView = inflater.inflate(viewAttributes.primaryLayoutRes, this, false)
            addView(primaryView)
        }

        if (viewAttributes.secondaryLayoutRes != -1) {
            secondaryView = inflater.inflate(viewAttributes.secondaryLayoutRes, this, false)
            // State is only set from XML when a secondary layout exists; with only a primary view,
            // expand and collapse do nothing.
            if(viewAttributes.initialStateExpanded){
                setState(ExpansionState.EXPANDED)
                secondaryView?.visibility = View.VISIBLE
            } else {
                setState(ExpansionState.COLLAPSED)
                secondaryView?.visibility = View.GONE
            }
            // The secondary view is added after the primary view, so in this vertical layout it
            // sits below it.
            addView(secondaryView)
        }
    }

    /**
     * Add the click listener for this view.
     */
    private fun setupClickListener() {
        // A click anywhere on this view toggles it.
        setOnClickListener { toggle() }
    }

    /**
     * Check state of this view. i.e. Is it collapsed or expanded?
     * Based on the state, specific actions for expanding or collapsing will be executed.
     */
    private fun toggle() {
        // Clicks during IN_PROGRESS fall through here, so two animations never overlap.
        when (state) {
            ExpandableView.ExpansionState.COLLAPSED -> expand()
            ExpandableView.ExpansionState.EXPANDED -> collapse()
            else -> {
                //Do Nothing
            }
        }
    }

    /**
     * Expand the details area of this view and run any specified animations on expand.
     */
    private fun expand() {
        val view = secondaryView
        if (view != null) {
            // The width is taken as exact and the height is left free, so the view reports the
            // height it wants at the current width. For example, at a width of 1080 it might want
            // 300, and the animation grows from 0 to 300.
            val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            // Have the extra details area measure itself when not constrained by the parent,
            // so that we can learn its desired height (used in the animation below).
            view.measure(widthSpec, heightSpec)

            val targetHeight = view.measuredHeight

            val outerAnimatorSet = AnimatorSet()
            // This value animator will grow the height of the extra details view.
            val heightAnimator = ValueAnimator.ofInt(0, targetHeight)
            // This animator will fade the extra details view in.
            val fadeIn = doShow(view)

            // Initial height of the details view must be 0.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE

            heightAnimator.addUpdateListener {
                // On the final value the height becomes WRAP_CONTENT, so later content changes can
                // resize the view instead of leaving it pinned to the measured height.
                view.layoutParams.height =
                    if (it.animatedValue == targetHeight) LinearLayout.LayoutParams.WRAP_CONTENT else it.animatedValue as Int
                view.requestLayout()
            }
            heightAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setState(ExpandableView.ExpansionState.EXPANDED)
                }
            })

            // The same expandAnimatorSet instance is played on every expansion.
            outerAnimatorSet.playTogether(heightAnimator, fadeIn, expandAnimatorSet)
            outerAnimatorSet.start()

            // Here, we know that expanding has begun.
            setState(ExpandableView.ExpansionState.IN_PROGRESS)

            stateCallback?.onExpandStart()
        }
    }

    /**
     * Collapse the details area of this view and run any specified animations on collapse.
     */
    private fun collapse() {
        val view = secondaryView
        if (view != null) {

            // Start from the view's last measured height.
            val initialHeight = view.measuredHeight
            val outerAnimatorSet = AnimatorSet()
            // This value animator will shrink the height of the extra details view.
            val finalHeight = ValueAnimator.ofInt(initialHeight, 0)
            val fadeOut = doHide(view)

            // Once the height reaches 0 the view is hidden and fully collapsed.
            finalHeight.addUpdateListener {
                // At 0 the view is hidden instead of given a height of 0. The height keeps its
                // last nonzero value until expand resets it to 0.
                if (it.animatedValue == 0) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = it.animatedValue as Int
                    view.requestLayout()
                }
            }
            finalHeight.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setState(ExpandableView.ExpansionState.COLLAPSED)
                }
            })

            // The same collapseAnimatorSet instance is played on every collapse.
            outerAnimatorSet.playTogether(finalHeight, fadeOut, collapseAnimatorSet)
            outerAnimatorSet.start()

            // Here, we know that collapsing has begun.
            setState(ExpandableView.ExpansionState.IN_PROGRESS)

            stateCallback?.onCollapseStart()
        }
    }

    /**
     * Change the current state of this view to the passed state.
     */
    private fun setState(state: ExpandableView.ExpansionState) {
        this.state = state
    }

    private enum class ExpansionState {
        EXPANDED,
        COLLAPSED,
        IN_PROGRESS
    }

    private data class ViewAttributesData(
        val primaryLayoutRes: Int,
        val secondaryLayoutRes: Int,
        val initialStateExpanded: Boolean
    )
}
