/*
 * Shows a Material bottom sheet dialog with a custom layout and a continue button while the screen
 * waits. The button asks the parent fragment's PickItemListViewModel for a refresh, and the sheet
 * closes when either the refresh signal or the dismiss signal of that shared view model fires.
 * onCreate sets the style, injects the factory and fetches the parent-scoped view model;
 * onCreateView then binds the button, wires it and starts observing with the view's lifecycle.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * [WaitingForCxBottomSheet] is the [BottomSheetDialogFragment] shown while waiting for a
 * response from the Cx.
 */
class WaitingForCxBottomSheet : BottomSheetDialogFragment() {

    /**
     * Injected in onCreate before the view model lookup that needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemListViewModel>
    private lateinit var viewModel: PickItemListViewModel

    /**
     * Set by bindViews, so setupContinueButton must run after it.
     */
    private lateinit var continueShoppingButton: Button

    private fun bindViews(view: View) {
        continueShoppingButton = view.findViewById(R.id.continue_shopping_button)
    }

    private fun setupContinueButton() {
        // The click does not dismiss directly; the refresh it requests comes back through the
        // refresh signal, which closes the sheet.
        continueShoppingButton.setOnClickListener { viewModel.requestRefresh() }
    }

    private fun observeDismissEvent() {
        // The refresh signal (continue button) and the dismiss signal (parent) both close the sheet.
        viewModel.getRefreshSignal().observe(viewLifecycleOwner, Observer {
            // A signal already marked handled is ignored, so a replayed value does not dismiss a
            // newly created view.
            if (it.consumeHandledState()) return@Observer
            dismiss()
        })
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again with a new view.
        viewModel.getDismissSignal().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            dismiss()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which onCreate precedes.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        DoorDashApp.getInstance().appComponent.injectWaitingForCxBottomSheet(this)
        // requireParentFragment throws unless the sheet was shown through a parent fragment's
        // child FragmentManager.
        requireParentFragment().also {
            viewModel = ViewModelProviders.of(it, viewModelFactory).get(PickItemListViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog places the returned view itself.
        return inflater.inflate(R.layout.dialog_waiting_for_cx_response, container, false).apply {
            bindViews(this)
            setupContinueButton()
            observeDismissEvent()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager): WaitingForCxBottomSheet {
            // Drops any sheet already under this tag so the new one does not stack on an older
            // one.
            FragmentUtils.removeFragmentByTag(fragmentManager, WAITING_FOR_CX_DIALOG_TAG)
            val waitingForCxBottomSheet = WaitingForCxBottomSheet()
            // show commits asynchronously, so the returned sheet may not be added yet when this
            // method returns.
            waitingForCxBottomSheet.show(fragmentManager, WAITING_FOR_CX_DIALOG_TAG)

            return waitingForCxBottomSheet
        }

        @VisibleForTesting
        const val WAITING_FOR_CX_DIALOG_TAG = "WaitingForCxDialogFragment"
    }
}
