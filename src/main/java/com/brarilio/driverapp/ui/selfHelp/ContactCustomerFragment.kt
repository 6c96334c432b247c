/*
 * Dialog fragment offering call and text buttons for contacting the customer of one delivery. The
 * delivery id travels through the fragment arguments under one key: newInstance writes it and
 * onCreateView reads it back. Each button opens a contact dialog for that id in the child fragment
 * manager, tagged with the same name.
 */
package com.brarilio.driverapp.ui.selfHelp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.google.android.material.button.MaterialButton

class ContactCustomerFragment : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs after super.onCreate and before the view is created.
        DoorDashApp.getInstance().appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = LayoutInflater.from(inflater.context)
            .inflate(R.layout.fragment_contact_customer_marketplace, container, false)

        // Null when the fragment was built without newInstance or with a null id; the null is
        // passed on to both dialogs unchanged.
        val deliveryId = arguments?.getString("arg-delivery-id")
        val callButton = rootView.findViewById<MaterialButton>(R.id.button_call)
        val smsButton = rootView.findViewById<MaterialButton>(R.id.button_sms)
        bindContactButtons(callButton, smsButton, deliveryId)

        return rootView
    }

    private fun bindContactButtons(
        callButton: MaterialButton,
        smsButton: MaterialButton,
        deliveryId: String?
    ) {

        // The listeners capture the id read at view creation, so each click opens a new dialog for
        // that same delivery.
        callButton.setOnClickListener {
            ContactDialog.newCallDialog(deliveryId, "customer")
                .show(childFragmentManager, "DeliveryContactDialog")
        }

        smsButton.setOnClickListener {
            ContactDialog.newTextDialog(deliveryId, "customer")
                .show(childFragmentManager, "DeliveryContactDialog")
        }
    }

    companion object {
        fun newInstance(deliveryId: String?): ContactCustomerFragment {
            val fragment = ContactCustomerFragment()
            val args = Bundle()
            // This key must match the one read in onCreateView.
            args.putString("arg-delivery-id", deliveryId)
            fragment.arguments = args
            return fragment
        }
    }
}
