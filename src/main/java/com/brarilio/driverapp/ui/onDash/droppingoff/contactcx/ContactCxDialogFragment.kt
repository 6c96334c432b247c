/*
 * Shows a bottom sheet with two buttons whose clicks go through ContactCxViewModel and come back
 * as one-time events. Each click posts a dismiss event plus either a call-customer or an
 * instructions event. The observers here close the sheet and pass the action to the parent
 * fragment when it implements ContactCxListener. onCreate injects dependencies and creates the
 * view model before onCreateView binds views, sets click listeners and starts observing, so
 * viewModel is set by the time a button can be pressed. The observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.contactcx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class ContactCxDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun show(fragmentManager: FragmentManager): ContactCxDialogFragment {

            FragmentUtils.removeFragmentByTag(fragmentManager, "ContactCxDialogFragment")

            val bundle = Bundle()

            val dialogFragment = ContactCxDialogFragment().apply {
                arguments = bundle
            }
            dialogFragment.show(fragmentManager, "ContactCxDialogFragment")

            return dialogFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ContactCxViewModel>

    private lateinit var viewModel: ContactCxViewModel

    private lateinit var callCxButton: Button
    private lateinit var receivedInstructionsButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Injection has to come before the view model lookup below, which reads viewModelFactory;
        // without it that lateinit field would throw.
        DoorDashApp.getInstance().appComponent.inject(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactCxViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val layout = inflater.inflate(R.layout.contact_cx_dialog, container, false)

        bindViews(layout)
        bindClickListeners()

        observeViewModel()

        return layout
    }

    private fun bindViews(layout: View) {
        callCxButton = layout.findViewById(R.id.call_customer_button)
        receivedInstructionsButton = layout.findViewById(R.id.received_instructions_button)
    }

    private fun bindClickListeners() {
        callCxButton.setOnClickListener { viewModel.onCallCustomerClicked() }
        receivedInstructionsButton.setOnClickListener { viewModel.onReceivedInstructionsClicked() }
    }

    /**
     * Returns null when there is no parent fragment or the parent does not implement
     * ContactCxListener. The ?. calls below then do nothing, so those actions are simply not
     * forwarded.
     */
    private fun findParentListener(): ContactCxListener? = parentFragment as? ContactCxListener

    private fun observeViewModel() {
        // Every click produces two of these events, a dismiss and one action, and they are
        // observed on separate LiveData. The order in which they are handled therefore follows
        // LiveData delivery, not this code.
        viewModel.callCustomerEvent.observe(viewLifecycleOwner, Observer { event ->
            val shouldIgnoreExecution = event.consumeHandledState()
            if (shouldIgnoreExecution) return@Observer
            findParentListener()?.onCallCustomer()
        })

        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer { event ->
            val shouldIgnoreExecution = event.consumeHandledState()
            if (shouldIgnoreExecution) return@Observer
            dismiss()
        })

        viewModel.instructionsEvent.observe(viewLifecycleOwner, Observer { event ->
            val shouldIgnoreExecution = event.consumeHandledState()
            if (shouldIgnoreExecution) return@Observer
            findParentListener()?.onInstructionsReceived()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
