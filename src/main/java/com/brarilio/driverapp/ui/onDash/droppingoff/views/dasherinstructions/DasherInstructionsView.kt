/*
 * Shows the drop-off instructions as a title plus a second line that can switch between a
 * collapsed and an expanded text view. Once observeViewState is called, each
 * DasherInstructionsViewState from the source fills the title and both second-line views. The
 * state also decides whether the content block and the expand button are visible. Tapping the
 * button cancels any running rotation, flips isExpanded, plays a rotation on the button and swaps
 * which second-line view is visible. Detaching from the window cancels the current rotation.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.android.dls.util.animation.counterRotate90
import com.brarilio.android.dls.util.animation.rotate90
import com.brarilio.driverapp.R

class DasherInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val contentContainer: ViewGroup
    private val expandedLineTwo: TextView
    private val collapsedLineTwo: TextView
    private val expandButton: View
    private val expandAnimator: Animator
    private val collapseAnimator: Animator

    /**
     * Starts false, so the first tap expands. setViewState never resets this flag or the
     * second-line visibility, so a new state keeps the current expanded or collapsed look.
     */
    private var isExpanded: Boolean = false
    /**
     * Holds only the most recent set so that a toggle or a detach can cancel it.
     */
    private var currentAnimator: AnimatorSet? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_dasher_instructions, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        titleView = view.findViewById(R.id.instructions_title)
        contentContainer = view.findViewById(R.id.instructions_content)
        expandedLineTwo = view.findViewById(R.id.instructions_line_2_expanded)
        collapsedLineTwo = view.findViewById(R.id.instructions_line_2_collapsed)
        expandButton = view.findViewById(R.id.expand_button)

        expandButton.setOnClickListener {
            toggleExpansion()
        }

        // Both rotations are built once and reused. Each toggle wraps the shared animator in a
        // fresh AnimatorSet rather than rebuilding it.
        expandAnimator = expandButton.rotate90()
        collapseAnimator = expandButton.counterRotate90()
    }

    override fun onDetachedFromWindow() {
        currentAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun setViewState(viewState: DasherInstructionsViewState) {
        titleView.text = viewState.instructionsTitle
        expandedLineTwo.text = viewState.instructionsContent
        collapsedLineTwo.text = viewState.instructionsContent

        contentContainer.visibility = if (viewState.doShowInstructionsContent) View.VISIBLE else View.GONE

        // The button shows only when the content is visible and the collapsed line is cut off.
        // Before the collapsed view has any layout the getter answers true, so the button appears.
        val doShowExpandButton = viewState.doShowInstructionsContent && hasEllipsizedContent
        expandButton.visibility = if (doShowExpandButton) View.VISIBLE else View.GONE
    }

    fun observeViewState(lifeCycleOwner: LifecycleOwner, handler: DasherInstructionsViewStateSource) {
        handler.viewState.observe(lifeCycleOwner, Observer<DasherInstructionsViewState> { viewState ->
            setViewState(viewState)
        })
    }

    private fun toggleExpansion() {
        // Cancelling first stops a half-finished rotation from running against the new one on the
        // same button.
        currentAnimator?.cancel()

        if (isExpanded) collapse() else expand()
    }

    private fun expand() {
        isExpanded = true
        currentAnimator = AnimatorSet().apply {
            play(expandAnimator)
            start()
        }

        // Visibility swaps at once, not when the rotation ends.
        expandedLineTwo.visibility = View.VISIBLE
        collapsedLineTwo.visibility = View.GONE
    }

    private fun collapse() {
        isExpanded = false
        currentAnimator = AnimatorSet().apply {
            play(collapseAnimator)
            start()
        }

        expandedLineTwo.visibility = View.GONE
        collapsedLineTwo.visibility = View.VISIBLE
    }

    // Without a layout yet the content is treated as ellipsized.
    private val hasEllipsizedContent: Boolean
        get() {
            val layout = collapsedLineTwo.layout ?: return true
            val lineCount = layout.lineCount
            return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
        }
}
