/*
 * Shows a bottom sheet that offers to call the store for one delivery or to unassign from it. The
 * companion builds the sheet, puts the delivery id in its arguments and shows it. onViewCreated
 * then hands that id to CallTheStoreViewModel, whose storeName fills the message and the call
 * button text. Button taps go to the view model, which answers with one-time events. This sheet
 * turns those events into a toast, a contact dialog in its child fragment manager, or a swap of
 * the activity's fragment container to UnassignFragment followed by dismissal.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.selfHelp.unassign.UnassignFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class CallTheStoreDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Removes any sheet already added under TAG, so only one is shown per manager. It then
         * creates a new sheet, stores the id under DELIVERY_ID_ARGUMENT_KEY and shows it. The
         * returned instance is already shown, so callers need not call show.
         */
        fun newInstance(fragmentManager: FragmentManager, deliveryId: String): CallTheStoreDialogFragment {
            // remove popup fragment if it exists
            FragmentUtils.removeFragmentByTag(
                fragmentManager,
                TAG
            )
            val arguments = Bundle()
            arguments.putString(DELIVERY_ID_ARGUMENT_KEY, deliveryId)
            return CallTheStoreDialogFragment().apply {
                this.arguments = arguments
            }.apply { show(fragmentManager, TAG) }
        }

        private const val TAG = "CallTheStoreDialogFragment"
        private const val DELIVERY_ID_ARGUMENT_KEY = "delivery_id"
    }

    /**
     * Set by the application component in onCreate; it must be filled before the ViewModelProvider
     * call that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CallTheStoreViewModel>

    private lateinit var viewModel: CallTheStoreViewModel

    // Views
    private lateinit var callStoreButton: Button
    private lateinit var unassignButton: Button
    private lateinit var messageTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so that the bottom sheet theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CallTheStoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_call_the_store, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are bound before observers are registered because every observer writes into them.
        bindViews(view)
        setupClickListeners()
        observeViewModel()

        // With no id in the arguments nothing is loaded, and the store name never arrives to fill
        // the texts.
        arguments?.getString(DELIVERY_ID_ARGUMENT_KEY)?.let { viewModel.loadDelivery(it) }
    }

    private fun bindViews(view: View) {
        callStoreButton = view.findViewById(R.id.btn_callStore)
        unassignButton = view.findViewById(R.id.btn_unassign)
        messageTextView = view.findViewById(R.id.textView_message)
    }

    private fun setupClickListeners() {
        callStoreButton.setOnClickListener { viewModel.onCallStoreClicked() }
        unassignButton.setOnClickListener { viewModel.onUnassignClicked() }
    }

    private fun observeViewModel() {
        viewModel.storeName.observe(viewLifecycleOwner) { storeName ->
            messageTextView.text = getString(R.string.call_the_store_explanation, storeName)
            // Both strings take the store name as their format argument, so the explanation and
            // the button title always name the same store.
            callStoreButton.setTitleText(getString(R.string.call_the_store_named, storeName))
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { toastMessage ->
            context?.let {
                toastMessage.getContentIfNotHandled()?.let { message ->
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.contactMerchantEvent.observe(viewLifecycleOwner) { deliveryId ->
            deliveryId.getContentIfNotHandled()?.let { showContactDialog(deliveryId = it) }
        }
        viewModel.unassignEvent.observe(viewLifecycleOwner) { deliveryId ->
            deliveryId.getContentIfNotHandled()?.let { replaceWithDelivery(deliveryId = it) }
        }
    }

    private fun showContactDialog(deliveryId: String) {
        // Shown in the child fragment manager so the call dialog belongs to this sheet; the
        // literal "merchant" and the delivery id are passed as they stand.
        ContactDialog.newCallDialog(
            deliveryId,
            "merchant"
        ).show(childFragmentManager, "DeliveryContactDialog")
    }

    private fun replaceWithDelivery(deliveryId: String) {
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, where commit would throw; if the activity is gone the chain does nothing.
        activity?.supportFragmentManager?.beginTransaction()?.replace(
            R.id.fragment,
            UnassignFragment.newInstance(deliveryId)
        )?.commitAllowingStateLoss()
        // The sheet is dismissed whether or not the replace was queued.
        dismiss()
    }
}
