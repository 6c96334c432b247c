/*
 * Custom view for the alcohol dropoff reminder. It inflates its own layout, renders each
 * AlcoholInstructionsViewState pushed by the view model and forwards title taps back to it.
 * bindViewModel must be called after construction to wire it up; calling it again adds a second
 * set of observers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanInstructionsBottomSheet
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class AlcoholInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descriptionView: TextView

    init {
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the inflated children.
        val rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.view_alcohol_dropoff_instructions, this, true)

        // Full width, with height wrapping the text; these are ConstraintLayout params, set before
        // any parent is known.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        titleView = rootView.findViewById(R.id.alcohol_dropoff_instructions_title)
        descriptionView = rootView.findViewById(R.id.alcohol_dropoff_instructions_description)
    }

    private fun setViewState(viewState: AlcoholInstructionsViewState) {
        // GONE also frees the view's space in the layout, and the texts are still set while
        // hidden.
        this.visibility = if (viewState.doShow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        titleView.text = viewState.titleContent
        descriptionView.text = viewState.instructionsContent
    }

    fun bindViewModel(
        viewCallbackHost: DropoffCallbackHost,
        lifeCycleOwner: LifecycleOwner,
        viewModel: AlcoholInstructionsViewModel
    ) {
        viewModel.viewState.observe(
            lifeCycleOwner,
            Observer {
                setViewState(it)
            }
        )
        viewModel.scanDialogEvent.observe(
            lifeCycleOwner,
            Observer { alcoholScanDialogUiModelEvent ->
                alcoholScanDialogUiModelEvent.getContentIfNotHandled()?.let { alcoholScanDialogUiModel ->
                    viewCallbackHost.fragmentManager?.let {
                        AlcoholScanInstructionsBottomSheet.show(
                            it,
                            alcoholScanDialogUiModel
                        )
                    }
                }
            }
        )

        // Only the title is tappable, not the description.
        titleView.setOnClickListener { viewModel.onInstructionsClicked() }
    }
}
