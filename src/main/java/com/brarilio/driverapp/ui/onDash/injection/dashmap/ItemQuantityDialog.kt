/*
 * Shows a bottom sheet with a quantity picker that is driven by the parent fragment's
 * PickItemDetailsViewModel. The view model pushes picker properties in through quantityPicker,
 * submit sends the picked value back, and cancel calls onProceedClicked. onCreate injects the
 * factory and resolves the view model. onViewCreated then binds views, sets click listeners,
 * attaches observers and finally asks the view model to show the picker. The sheet removes itself
 * when proceedEvent emits an event not yet handled. It uses the same tag as ItemUnavailableDialog,
 * so showing either one removes whichever of the two is present.
 */
package com.brarilio.driverapp.ui.onDash.injection.dashmap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.android.dls.controls.picker.QuantityPicker
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

internal class ItemQuantityDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemDetailsViewModel>
    private lateinit var viewModel: PickItemDetailsViewModel
    private val requireViewModel: PickItemDetailsViewModel
        get() = viewModel

    private lateinit var quantityPicker: QuantityPicker
    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button
    /**
     * Read by the submit click and the property observer, both of which run only after bindViews
     * has assigned quantityPicker.
     */
    private val requireQuantityPicker: QuantityPicker
        get() = checkNotNull(quantityPicker)

    companion object {
        // The tag is shared with ItemUnavailableDialog, so this call also removes that sheet if it
        // is showing.
        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentIfExists(
                fragmentManager,
                "ItemUnavailableConfirmationFragment"
            )

            ItemQuantityDialog().show(fragmentManager, "ItemUnavailableConfirmationFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectItemQuantityDialog(this)
        // Resolved from the parent fragment, so this dialog and its parent act on one
        // PickItemDetailsViewModel. requireParentFragment() throws if the dialog has no parent
        // fragment.
        viewModel =
            ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PickItemDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(context, R.layout.fragment_item_picked_different_quantity, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        setupButtons()
        observeViewModel()
        // Called last, once the picker is bound and the quantityPicker observer is attached, so
        // the properties it publishes are applied to this view.
        requireViewModel.showQuantityPicker()
    }

    private fun setupButtons() {
        submitButton.setOnClickListener {
            // The picker's value is converted to Double before it is handed to onQuantitySelected.
            val quantity: Double = requireQuantityPicker.value.toDouble()
            requireViewModel.onQuantitySelected(quantity)
        }
        // Cancel does not dismiss the sheet directly. The sheet closes only if onProceedClicked
        // leads proceedEvent to emit.
        cancelButton.setOnClickListener { requireViewModel.onProceedClicked() }
    }

    private fun observeViewModel() {
        requireViewModel.quantityPicker.observe(viewLifecycleOwner, Observer {
            // Only a non-null result of getContentIfNotHandled() is passed to setProperty, so an
            // event whose content is not returned leaves the picker as it is.
            it.getContentIfNotHandled()?.let { quantityPickerProperties ->
                requireQuantityPicker.setProperty(quantityPickerProperties)
            }
        })

        requireViewModel.proceedEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) return@Observer

            // Removal goes by tag through fragmentManager, which is null once the fragment is
            // detached. In that case the event is consumed without closing anything.
            fragmentManager?.let {
                FragmentUtils.removeFragmentIfExists(
                    it,
                    "ItemUnavailableConfirmationFragment"
                )
            }
        })
    }

    private fun bindViews(view: View) {
        quantityPicker = view.findViewById(R.id.quantity_picker)
        submitButton = view.findViewById(R.id.submit_button)
        cancelButton = view.findViewById(R.id.cancel_button)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
