/*
 * Builds a vertical layout from a primary and a secondary child layout, each inflated from XML
 * attributes, and shows or hides the secondary child by animating its height. expand() and
 * collapse() play three things together: a height ValueAnimator driven by ExpandHeightListener or
 * CollapseHeightListener, an alpha animator, and any animators the caller registered. The instant
 * variants post their changes and run zero-duration copies of those animators. The state field
 * gates the public actions: it is IN_PROGRESS while an animated change runs and becomes EXPANDED
 * or COLLAPSED only when the height animation ends. The expanded height is cached, so an expand
 * started while this layout has no width still has a target.
 */
package com.brarilio.android.dls.controls.expandableView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.brarilio.android.dls.R
import com.brarilio.android.dls.extensions.animation.doHide
import com.brarilio.android.dls.extensions.animation.doShow
import com.brarilio.android.dls.extensions.view.setShown

/**
 * Expandable view is a view that holds up to two child views.
 * the 'primary' view is always shown.
 * the 'secondary' is always present in the view hierarchy but uses visibility/height
 * modifications to expand or collapse */
class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives start and end events; the instant methods fire only the end events.
     */
    var stateCallback: ExpandableViewStateCallback? = null

    private var primaryView: View? = null
    private var secondaryView: View? = null
    /**
     * Caller animators that play alongside each animated expand or collapse; the Instant sets
     * below hold clones of the same animators.
     */
    private val expandAnimators = AnimatorSet()
    private val collapseAnimators = AnimatorSet()
    private val expandInstantAnimators = AnimatorSet()
    private val collapseInstantAnimators = AnimatorSet()

    /**
     * Stays NO_OP until the posted part of the initial instant expand or collapse has run, so
     * toggle() does nothing before that or when there is no secondary view.
     */
    private var state = State.NO_OP
    /**
     * This is -1 until the secondary view is first measured. expand() uses this only when the
     * width is 0 and a height has been recorded, so -1 never becomes the target.
     */
    private var expandedHeight = -1

    init {
        orientation = VERTICAL

        val props = parseAttributes(attrs)

        // inflateViews() calls expandInstantly() or collapseInstantly(), whose posted work runs
        // after this init block ends, so the zero durations set below are already in place when
        // those animator sets start.
        inflateViews(props)

        if (props.clickSelfToExpand) {
            setOnClickListener { toggle() }
        }

        // Instant animators run with no duration.
        expandInstantAnimators.duration = 0
        collapseInstantAnimators.duration = 0
    }

    /** Prepare and inflate the views for use based on the configured parameters */
    private fun inflateViews(props: ExpandableViewProperties) {
        val inflater = LayoutInflater.from(context)
        // -1 is the attribute default meaning no layout was given; inflating with attachToRoot
        // false and then calling addView adds the view exactly once.
        if (props.primaryLayoutRes != -1) {
            primaryView = inflater.inflate(props.primaryLayoutRes, this, false)
            addView(primaryView)
        }

        if (props.secondaryLayoutRes != -1) {
            secondaryView = inflater.inflate(props.secondaryLayoutRes, this, false)
            addView(secondaryView)

            // The initial state is applied without animation.
            if (props.initialStateExpanded) {
                expandInstantly()
            } else {
                collapseInstantly()
            }

            // Keeps expandedHeight current whenever the secondary view is laid out while fully
            // expanded, for example after its content grows; layouts during an animation are
            // ignored because the height is then part-way.
            secondaryView?.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                if (view != null && state == State.EXPANDED) {
                    expandedHeight = view.measuredHeight
                }
            }
        }
    }

    private fun parseAttributes(attrs: AttributeSet?): ExpandableViewProperties {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableView, 0, 0)

        val primaryLayoutRes =
            typedArray.getResourceId(R.styleable.ExpandableView_primaryView, -1)
        val secondaryLayoutRes =
            typedArray.getResourceId(R.styleable.ExpandableView_secondaryView, -1)
        val initialStateExpanded = typedArray.getBoolean(
            R.styleable.ExpandableView_defaultExpandedState,
            false
        )
        val clickSelfToExpand = typedArray.getBoolean(
            R.styleable.ExpandableView_clickSelfToExpand,
            true
        )
        // Recycled after all four values are read; the array must not be used after this.
        typedArray.recycle()

        val props = ExpandableViewProperties(
            primaryLayoutRes = primaryLayoutRes,
            secondaryLayoutRes = secondaryLayoutRes,
            initialStateExpanded = initialStateExpanded,
            clickSelfToExpand = clickSelfToExpand
        )

        // A layout with only one of the two views is accepted; only both missing is rejected.
        if (props.primaryLayoutRes == -1 && props.secondaryLayoutRes == -1) {
            throw IllegalStateException("Both Primary and secondary views are missing.")
        }
        return props
    }

    private fun setState(newState: State) {
        state = newState
    }

    /**
     * Only an already COLLAPSED state blocks this; a call while IN_PROGRESS still starts a new
     * collapse.
     */
    fun collapse() {
        if (state == State.COLLAPSED) {
            return
        }
        secondaryView?.let { view ->
            val fullHeight = view.measuredHeight
            val rotateAnimator = AnimatorSet()
            val heightAnimator = ValueAnimator.ofInt(fullHeight, 0)
            val alphaAnimator = doHide(view)
            heightAnimator.addUpdateListener(CollapseHeightListener(view))
            heightAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setState(State.COLLAPSED)
                        stateCallback?.onCollapseEnd()
                    }
                }
            )
            // collapseAnimators is the same set on every call, so the caller's animators restart
            // with each collapse.
            rotateAnimator.playTogether(heightAnimator, alphaAnimator, collapseAnimators)
            rotateAnimator.start()
            // IN_PROGRESS is set right after starting; the end listener above replaces it with
            // COLLAPSED, so toggle() ignores taps in between.
            setState(State.IN_PROGRESS)
            stateCallback?.onCollapseStart()
        }
    }

    fun collapseInstantly() {
        if (state == State.COLLAPSED) {
            return
        }
        secondaryView?.let { view ->
            view.visibility = View.GONE
            view.post {
                // Measures at the current width with unbounded height to record the natural
                // expanded height before the view is set to height 0.
                val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                view.measure(widthSpec, heightSpec)
                expandedHeight = view.measuredHeight
                view.layoutParams.height = 0
                view.requestLayout()
                // Runs the zero-duration clones so the caller's animators jump straight to their
                // collapsed end values.
                collapseInstantAnimators.start()
                stateCallback?.onCollapseEnd()

                setShown(view, false)
                setState(State.COLLAPSED)
            }
        }
    }

    fun expand() {
        if (state == State.EXPANDED) {
            return
        }
        secondaryView?.let { view ->
            // measuring the view here before we show it
            view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Normally uses the fresh measurement. When this layout has width 0 and a height was
            // recorded, the measurement at width 0 is not usable, so the cached value is used:
            // width 0 with expandedHeight 240 gives a target of 240.
            val fullHeight = if (width > 0 || expandedHeight < 0) view.measuredHeight else expandedHeight
            val rotateAnimator = AnimatorSet()
            val heightAnimator = ValueAnimator.ofInt(0, fullHeight)
            val alphaAnimator = doShow(view)
            // Height 0 and VISIBLE are set before start so the first frame grows from nothing
            // instead of showing the view at full size.
            view.layoutParams.height = 0
            view.visibility = View.VISIBLE
            // fullHeight is both the animation's end value and the point where the listener hands
            // sizing back to the content.
            heightAnimator.addUpdateListener(ExpandHeightListener(view, fullHeight))
            heightAnimator.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setState(State.EXPANDED)
                        stateCallback?.onExpandEnd()
                    }
                }
            )
            rotateAnimator.playTogether(heightAnimator, alphaAnimator, expandAnimators)
            rotateAnimator.start()
            setState(State.IN_PROGRESS)
            stateCallback?.onExpandStart()
        }
    }

    fun expandInstantly() {
        if (state == State.EXPANDED) {
            return
        }
        secondaryView?.let {
            it.visibility = View.VISIBLE
            // Posted like collapseInstantly(), so the state changes only after the posted runnable
            // runs.
            it.post {
                it.layoutParams.height = LayoutParams.WRAP_CONTENT
                it.requestLayout()
                expandInstantAnimators.start()
                stateCallback?.onExpandEnd()

                setShown(it, true)
                setState(State.EXPANDED)
            }
        }
    }

    fun addCollapseAnimators(animators: List<Animator>) {
        collapseAnimators.playTogether(animators)
        // Clones keep the instant set's zero duration off the animators used by the animated set;
        // each call adds to the animators already registered.
        collapseInstantAnimators.playTogether(animators.map { it.clone() })
    }

    fun addExpandAnimators(animators: List<Animator>) {
        expandAnimators.playTogether(animators)
        expandInstantAnimators.playTogether(animators.map { it.clone() })
    }

    fun toggle() {
        // IN_PROGRESS and NO_OP ignore the request, so taps during an animation or before
        // initialization do nothing.
        when (state) {
            State.COLLAPSED -> expand()
            State.EXPANDED -> collapse()
            State.IN_PROGRESS -> Unit
            State.NO_OP -> Unit
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Parcels not written by this class go straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Only the state value is restored here.
        setState(state.state)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.state = state
        return savedState
    }

    enum class State {
        EXPANDED,
        COLLAPSED,
        IN_PROGRESS,
        NO_OP
    }

    internal class SavedState : BaseSavedState {
        var state = State.NO_OP

        constructor(superState: Parcelable?) : super(superState)
        private constructor(`in`: Parcel) : super(`in`) {
            // The read order matches writeToParcel: superclass data first, then the state enum.
            state = `in`.readSerializable() as State
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeSerializable(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(
                        `in`
                    )
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
