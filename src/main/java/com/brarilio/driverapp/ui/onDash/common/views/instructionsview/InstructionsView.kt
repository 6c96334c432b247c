/*
 * Inflates an instructions list into a layout and drives it from an InstructionsViewModel.
 * bindModel subscribes to the model's view state, which sets visibility and fills the adapter. It
 * also subscribes to the model's message events, which open an image preview through the callback
 * host's fragment manager. Both observers follow the given lifecycle owner.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.common.ImagePreviewDialog
import com.brarilio.driverapp.ui.onDash.droppingoff.callbacks.DropoffCallbackHost

class InstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val recyclerView: RecyclerView
    private val adapter: InstructionsAdapter

    init {
        // Because attachToRoot is true, the layout's views become children of this view, so the
        // lookup below finds the list.
        val view = LayoutInflater.from(context).inflate(R.layout.view_instructions, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        recyclerView = view.findViewById(R.id.instructions_list)
        adapter = InstructionsAdapter()
        recyclerView.adapter = adapter
    }

    private fun setViewState(viewState: InstructionsUiModel) {
        // When the flag is false, the adapter keeps its previous rows; they are replaced only the
        // next time a visible state arrives.
        visibility = if (viewState.doShowInstructions) {
            adapter.setInstructions(viewState.instructionsList)
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bindModel(viewCallbackHost: DropoffCallbackHost, lifeCycleOwner: LifecycleOwner, model: InstructionsViewModel) {
        model.viewState.observe(lifeCycleOwner, Observer { viewState ->
            setViewState(viewState)
        })

        model.messageEvents.observe(lifeCycleOwner, InstructionsViewMessageObserver(viewCallbackHost))
    }

    // Shows the image preview for each image URL event that was not handled yet.
    private class InstructionsViewMessageObserver(
        private val host: DropoffCallbackHost
    ) : Observer<OneTimeEvent<String>> {
        /**
         * If the host has no fragment manager at that moment, no preview is shown for this event.
         */
        override fun onChanged(event: OneTimeEvent<String>) {
            event.getContentIfNotHandled()?.let { message ->
                host.fragmentManager?.let { fragmentManager ->
                    ImagePreviewDialog.show(fragmentManager, message)
                }
            }
        }
    }
}
