/*
 * Shows a bottom sheet that asks to confirm an unavailable item. It forwards the two button
 * presses to the parent fragment's PickItemDetailsViewModel and closes when that view model's
 * refundEvent fires. Setup runs in order: show() clears the tag, onCreate sets the style, injects
 * the factory and resolves the shared view model, and onViewCreated binds buttons, wires clicks
 * and observes. Neither button closes the sheet itself; dismissal depends entirely on refundEvent.
 * The tag it uses is also used by ItemQuantityDialog.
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
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItemDetails.PickItemDetailsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

internal class ItemUnavailableDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemDetailsViewModel>
    private lateinit var viewModel: PickItemDetailsViewModel
    private val requireViewModel: PickItemDetailsViewModel
        get() = viewModel

    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button

    companion object {
        /**
         * Shares its tag with ItemQuantityDialog, so showing this sheet first removes that one if
         * it is present.
         */
        fun show(fragmentManager: FragmentManager) {
            FragmentUtils.removeFragmentIfExists(
                fragmentManager,
                "ItemUnavailableConfirmationFragment"
            )

            ItemUnavailableDialog().show(fragmentManager, "ItemUnavailableConfirmationFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectItemUnavailableDialog(this)
        // The parent fragment is the ViewModelStoreOwner, so the view model outlives this dialog
        // and is the same instance the parent observes.
        viewModel =
            ViewModelProviders.of(requireParentFragment(), viewModelFactory)
                .get(PickItemDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = View.inflate(context, R.layout.fragment_item_unavailable_confirmation, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        setupButtons()
        observeViewModel()
    }

    private fun setupButtons() {
        // Confirm calls onRefundRequested and cancel calls onRefundClicked. Both only notify the
        // view model, and the sheet leaves through the refundEvent observer.
        confirmButton.setOnClickListener { requireViewModel.onRefundRequested() }
        cancelButton.setOnClickListener { requireViewModel.onRefundClicked() }
    }

    private fun observeViewModel() {
        // Events for which consumeHandledState() returns true are skipped. Any other event removes
        // this sheet by tag, but only while fragmentManager is non-null.
        requireViewModel.refundEvent.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) return@Observer

            fragmentManager?.let {
                FragmentUtils.removeFragmentIfExists(
                    it,
                    "ItemUnavailableConfirmationFragment"
                )
            }
        })
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.confirm_button)
        cancelButton = view.findViewById(R.id.cancel_button)
    }

    /**
     * Only defers to the base class; the observers need no manual removal because they are bound
     * to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
