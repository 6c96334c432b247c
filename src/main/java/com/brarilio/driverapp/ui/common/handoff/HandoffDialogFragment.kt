/*
 * Asks for parking details at a pickup or drop-off and reports back once they are saved or
 * bypassed. show puts the delivery id and location type into the arguments, unless a dialog with
 * its tag is already there. onCreate injects the factory and hands both values to
 * ParkingDialogViewModel. onViewCreated observes the state and result live data and asks for the
 * delivery; the submit button sends the typed text. A success or a bypass calls onDialogConfirmed
 * on the parent fragment and then dismisses the dialog.
 */
package com.brarilio.driverapp.ui.common.handoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

/**
 * The parking-details prompt of a delivery at pickup or drop-off. What the dasher enters is sent
 * through [ParkingDialogViewModel]; once it is saved, or the send fell back to a bypass, the
 * parent fragment hears of it through [DialogActionListener].
 */
class HandoffDialogFragment : DialogFragment() {

    interface DialogActionListener {
        /**
         * Has a default body, so a parent can implement the interface without handling the call.
         */
        fun onDialogConfirmed(bundle: Bundle?) {}
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ParkingDialogViewModel>
    private lateinit var viewModel: ParkingDialogViewModel

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var inputView: EditText
    private lateinit var submitButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the provider call, which reads the lateinit factory.
        DoorDashApp.getInstance().appComponent.injectHandoffDialogFragment(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ParkingDialogViewModel::class.java)
        val arguments = requireArguments()
        // A missing id becomes an empty string and a missing type defaults to PICKUP; a type name
        // that matches no constant makes valueOf throw.
        viewModel.setDeliveryInfo(
            arguments.getString(ARG_DELIVERY_ID, ""),
            LocationType.valueOf(arguments.getString(ARG_LOCATION_TYPE, LocationType.PICKUP.name))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_handoff, container, false)
        titleView = view.findViewById(R.id.handoff_title)
        messageView = view.findViewById(R.id.handoff_message)
        inputView = view.findViewById(R.id.handoff_input)
        submitButton = view.findViewById(R.id.handoff_submit_button)
        submitButton.setOnClickListener {
            // Stays disabled until an answer comes back, so a second tap cannot send again;
            // inputError and deliveryFetchError turn it back on.
            submitButton.isEnabled = false
            viewModel.sendParkingDetails(inputView.text.toString())
        }
        view.findViewById<View>(R.id.handoff_cancel_button).setOnClickListener { dismiss() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // added twice when the view is recreated.
        viewModel.parkingDialogState.observe(viewLifecycleOwner, Observer { state ->
            titleView.text = state.title
            titleView.visibility = if (state.doShowTitle) View.VISIBLE else View.GONE
            messageView.text = state.message
            messageView.visibility = if (state.doShowMessage) View.VISIBLE else View.GONE
            inputView.hint = state.hint
            // Each state emission rewrites the input, replacing whatever the dasher has typed with
            // parkingInputText.
            inputView.setText(state.parkingInputText)
        })
        viewModel.inputError.observe(viewLifecycleOwner, Observer {
            submitButton.isEnabled = true
            inputView.error = getString(R.string.handoff_input_error)
        })
        // A failed fetch reuses the message line for the error and shows it, even if the state had
        // hidden it.
        viewModel.deliveryFetchError.observe(viewLifecycleOwner, Observer {
            submitButton.isEnabled = true
            messageView.visibility = View.VISIBLE
            messageView.setText(R.string.handoff_send_error)
        })
        // A plain save sends an empty Bundle; a bypass sends ARG_COMMANDO_MODE_ENABLED set to
        // true.
        viewModel.parkingSuccess.observe(viewLifecycleOwner, Observer { confirm(Bundle()) })
        viewModel.bypassState.observe(viewLifecycleOwner, Observer {
            confirm(Bundle().apply { putBoolean(ARG_COMMANDO_MODE_ENABLED, true) })
        })
        // Runs each time the view is created, after all the observers above are in place.
        viewModel.fetchDelivery()
    }

    private fun confirm(bundle: Bundle) {
        (parentFragment as? DialogActionListener)?.onDialogConfirmed(bundle)
        // Dismisses even when the fragment manager has already saved its state, where dismiss
        // would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TAG = "HandoffDialogFragment"
        private const val ARG_DELIVERY_ID = "delivery_id"
        private const val ARG_LOCATION_TYPE = "location_type"

        /** The key the drop-off and pickup screens read the bypass flag under. */
        const val ARG_COMMANDO_MODE_ENABLED = "enable_commando"

        fun show(fragmentManager: FragmentManager, deliveryId: String, locationType: LocationType) {
            // Returns without showing another dialog if one with this tag is already in the
            // fragment manager.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            HandoffDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DELIVERY_ID, deliveryId)
                    putString(ARG_LOCATION_TYPE, locationType.name)
                }
            }.show(fragmentManager, TAG)
        }
    }
}
