/*
 * Shows a bottom sheet saying the curbside wait has ended and offering a call to the merchant.
 * show puts the delivery id and store name into arguments. onAttach injects the factory and gets
 * the view model, and onViewCreated binds the views, subscribes, then asks the view model to build
 * the alert text. A button tap goes through the view model, whose one-time call event opens a call
 * dialog.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CurbsidePickupTimerAlertFragment : BottomSheetDialogFragment() {

    /**
     * Read on the line right after the injection call in onAttach, so it must be set by then.
     */
    lateinit var viewModelFactory: ViewModelFactory<CurbsidePickupTimerViewModel>
    lateinit var viewModel: CurbsidePickupTimerViewModel
    private lateinit var alertMessage: TextView
    private lateinit var callMxButton: Button

    /**
     * The observers use viewLifecycleOwner, so this must run from onViewCreated or later. It also
     * needs bindViews to have run first, because the observers write to the bound views.
     */
    private fun observeViewModel() {
        viewModel.alertLiveData.observe(viewLifecycleOwner) { alert ->
            alert.getContentIfNotHandled()?.let { alertModel ->
                alertMessage.text = alertModel.alertMessage
                callMxButton.text = alertModel.alertButton
            }
        }

        viewModel.actionEvent.observe(viewLifecycleOwner) { callMerchantEvent ->
            callMerchantEvent.getContentIfNotHandled()?.let { merchant ->
                val contactDialog = ContactDialog.newCallDialog(merchant.deliveryId, merchant.maskingCode)
                // The call dialog is nested in this sheet's child fragment manager under the same
                // TAG.
                contactDialog.show(childFragmentManager, TAG)
            }
        }
    }

    private fun bindViews(view: View) {
        alertMessage = view.findViewById(R.id.curbside_pickup_timer_alert_message)

        callMxButton = view.findViewById(R.id.call_merchant_button)
        callMxButton.setOnClickListener {
            viewModel.onCallMerchantClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.inject(this)
        // The view model is scoped to this fragment's ViewModelStore, so it survives configuration
        // changes. It must exist before onViewCreated calls loadAlert.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            CurbsidePickupTimerViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom sheet uses this
        // theme.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_curbside_pickup_timer_alert, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        observeViewModel()
        // Missing arguments become empty strings instead of null, which fits loadAlert's non-null
        // parameters.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID).orEmpty()
        val storeName = arguments?.getString(ARG_STORE_NAME).orEmpty()

        viewModel.loadAlert(deliveryId, storeName)
    }

    companion object {
        private const val TAG = "CurbsidePickupTimerAlertFragment"
        private const val ARG_DELIVERY_ID = "arg_delivery_id"
        private const val ARG_STORE_NAME = "arg_store_name"

        fun show(
            fragmentManager: FragmentManager,
            deliveryId: String,
            storeName: String
        ) {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            // The values travel in the arguments Bundle so they are restored if the system
            // recreates the fragment.
            val bundle = Bundle().apply {
                putString(ARG_DELIVERY_ID, deliveryId)
                putString(ARG_STORE_NAME, storeName)
            }
            val fragment = CurbsidePickupTimerAlertFragment()
            fragment.arguments = bundle
            fragment.show(fragmentManager, TAG)
        }
    }
}
