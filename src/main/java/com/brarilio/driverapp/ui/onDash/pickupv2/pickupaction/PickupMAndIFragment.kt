/*
 * Shows a bottom sheet for one delivery, built from the view model's dialogState, with confirm and
 * go-back buttons. The show launcher passes the delivery ID through the fragment arguments.
 * onCreate injects the factory and then asks the view model to fetch items for that ID. Once the
 * view exists, onViewCreated binds the widgets, installs click handlers and observes dialogState
 * and toastMessage. Confirm reports to the view model, notifies an MAndIConfirmListener host if
 * one exists and dismisses the sheet; go back reports and dismisses.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.pickupaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class PickupMAndIFragment : BottomSheetDialogFragment() {

    companion object Launcher {

        private const val TAG = "PickupMAndIFragment"

        private const val ARG_DELIVERY_ID = "ARG_DELIVERY_ID"

        fun show(
            fragmentManager: FragmentManager,
            deliveryId: String
        ) {
            // Uses the same TAG that show uses below, so any sheet left under that tag is handled
            // before the new one is added.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            PickupMAndIFragment().apply {
                // Arguments are kept across fragment recreation, unlike constructor parameters, so
                // the delivery ID is still there after a configuration change.
                arguments = Bundle().apply {
                    putString(ARG_DELIVERY_ID, deliveryId)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Implementing it is optional for the host; if neither the parent fragment nor the activity
     * implements it, confirming only notifies the view model.
     */
    interface MAndIConfirmListener {
        fun onConfirmed()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupMAndIViewModel>
    /**
     * Lazy so the factory is read only after onCreate injects it; touching viewModel before
     * injection throws on the uninitialized lateinit.
     */
    private val viewModel: PickupMAndIViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PickupMAndIViewModel::class.java)
    }

    private lateinit var confirmButton: Button
    private lateinit var goBackButton: Button
    private lateinit var titleText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var itemsText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = DoorDashApp.getInstance()
        // Injection must come before the fetch call below, which is the first read of the lazy
        // viewModel.
        activity.appComponent.inject(this)
        // Called in onCreate so the theme is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // A missing argument loads no delivery, which shows the generic error toast.
        viewModel.fetchDeliveryItems(arguments?.getString(ARG_DELIVERY_ID).orEmpty())
    }

    /**
     * Inflated without a parent, so layout parameters on the layout's root are not applied.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        View.inflate(context, R.layout.bottom_sheet_pickup_v2_m_and_i, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setUpClickListeners()
        observeViewModel()
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.m_and_i_confirm_button)
        goBackButton = view.findViewById(R.id.m_and_i_go_back_button)
        titleText = view.findViewById(R.id.m_and_i_title_text)
        descriptionText = view.findViewById(R.id.m_and_i_description_text)
        itemsText = view.findViewById(R.id.m_and_i_items_text)
    }

    private fun setUpClickListeners() {
        confirmButton.setOnClickListener {
            // the parent fragment takes precedence over the activity
            val listener = parentFragment as? MAndIConfirmListener
                ?: activity as? MAndIConfirmListener
            // The view model is notified before the listener, and both run before dismiss while
            // the fragment is still attached to its parent.
            viewModel.onPositiveClick()
            listener?.onConfirmed()
            dismiss()
        }

        goBackButton.setOnClickListener {
            viewModel.onNegativeClick()
            dismiss()
        }
    }

    private fun observeViewModel() {
        viewModel.dialogState.observe(
            this,
            Observer { state ->
                state?.also {
                    // Null states are skipped, leaving the previous text in place.
                    titleText.text = state.titleText
                    // description and items text are shown only when the state asks for them
                    if (state.doShowDescriptionAndItemsText) {
                        descriptionText.text = state.descriptionText
                        itemsText.text = state.itemsText
                        descriptionText.visibility = View.VISIBLE
                        itemsText.visibility = View.VISIBLE
                    } else {
                        descriptionText.visibility = View.GONE
                        itemsText.visibility = View.GONE
                    }
                }
            }
        )
        // Uses the view's lifecycle, unlike dialogState, so toasts stop once the view is
        // destroyed.
        viewModel.toastMessage.observe(
            viewLifecycleOwner,
            Observer { toastMessage ->
                Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
            }
        )
    }
}
