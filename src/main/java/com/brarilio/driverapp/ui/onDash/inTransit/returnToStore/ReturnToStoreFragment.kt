/*
 * Shows a delivery's return-to-store instructions. onAttach injects the fragment and creates the
 * view model. onViewCreated looks up the views, observes the return info and the status message,
 * wires the button, and then loads the info for the delivery id in the arguments. The got-it
 * button marks the info as shown, and the status message that follows finishes the host activity.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory

/**
 * The return instructions of a delivery: why it goes back, what to do at the store and the pay for
 * the return. "Got it" marks the instructions as shown and closes the screen.
 */
class ReturnToStoreFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelFactory<ReturnToStoreInfoViewModel>
    private lateinit var viewModel: ReturnToStoreInfoViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)
        // The view model is created in onAttach, before any view exists, so onViewCreated can use
        // it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReturnToStoreInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_return_to_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.return_info_image)
        val title = view.findViewById<TextView>(R.id.return_title)
        val instructionsTitle = view.findViewById<TextView>(R.id.return_instructions_title)
        val instructions = view.findViewById<TextView>(R.id.return_instructions_detailed)
        val payTitle = view.findViewById<TextView>(R.id.return_pay_title)
        val pay = view.findViewById<TextView>(R.id.return_pay_display)

        // Observing with viewLifecycleOwner ends these observers with the view. When the view is
        // recreated they are added again, and they do not pile up.
        viewModel.getReturnInfo().observe(viewLifecycleOwner, Observer { state ->
            image.setImageResource(state.returnInfoImageRes)
            title.text = state.returnTitle
            instructionsTitle.text = state.instructionsTitle
            instructions.text = state.instructionsDetailed
            instructions.isVisible = state.doShowInstructionsDetailed
            payTitle.text = state.returnPayTitle
            pay.text = state.returnPayDisplay
            // The pay title and the amount share one flag, so they are shown or hidden together.
            payTitle.isVisible = state.doShowPayInfo
            pay.isVisible = state.doShowPayInfo
        })
        // Marking the instructions shown posts a (null) status; the screen is done then.
        viewModel.getStatusMessage().observe(viewLifecycleOwner, Observer { activity?.finish() })
        // The click only marks the info as shown; finishing happens in the status observer above.
        view.findViewById<View>(R.id.got_it_button).setOnClickListener { viewModel.markReturnInfoShown() }

        // This is called after both observers are registered. A missing id is passed as an empty
        // string.
        viewModel.loadReturnInfo(requireArguments().getString(ARG_DELIVERY_ID) ?: "")
    }

    companion object {
        private const val ARG_DELIVERY_ID = "arg-delivery-id"

        fun newInstance(deliveryId: String) = ReturnToStoreFragment().apply {
            arguments = Bundle().apply { putString(ARG_DELIVERY_ID, deliveryId) }
        }
    }
}
