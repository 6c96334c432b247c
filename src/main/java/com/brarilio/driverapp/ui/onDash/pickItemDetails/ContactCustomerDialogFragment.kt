/*
 * Shows a bottom sheet with two contact buttons whose clicks go to the PickItemDetailsViewModel
 * owned by the parent fragment, so the sheet keeps no result of its own. The companion show
 * replaces any earlier sheet under the same tag. onCreate injects the factory and then looks up
 * the shared view model. onCreateView inflates the layout, binds both buttons and attaches their
 * listeners, which need that view model to be set.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ContactCustomerDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemDetailsViewModel>
    private lateinit var viewModel: PickItemDetailsViewModel
    private lateinit var textCustomerButton: Button
    private lateinit var callCustomerButton: Button

    companion object {
        private const val TAG = "ContactCustomerDialogFragment"

        fun show(
            fragmentManager: FragmentManager
        ): ContactCustomerDialogFragment {
            // Clears any fragment previously shown under TAG before a new one is added with that
            // same tag.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val fragment = ContactCustomerDialogFragment()
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Must run before the next line, which reads viewModelFactory; without it that lateinit
        // access throws.
        DoorDashApp.getInstance().appComponent.injectContactCustomerDialogFragment(this)
        // The view model is shared with the parent fragment
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PickItemDetailsViewModel::class.java)
    }

    /**
     * Inflates without attaching to container, because the dialog adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_contact_cx_for_sub, container, false)

        bindViews(view)
        bindClickListeners()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(view: View) {
        textCustomerButton = view.findViewById(R.id.text_customer_button)
        callCustomerButton = view.findViewById(R.id.call_customer_button)
    }

    /**
     * Relies on bindViews having run first, since both buttons are lateinit; each click only
     * notifies the shared view model.
     */
    private fun bindClickListeners() {
        textCustomerButton.setOnClickListener { viewModel.onAcknowledged() }
        callCustomerButton.setOnClickListener { viewModel.onDismissed() }
    }
}
