/*
 * Shows a bottom sheet that asks the driver to confirm a barcode scan and passes the answer to the
 * ShopBarCodeViewModel owned by its parent fragment. The companion show method is the entry point.
 * onCreate injects the factory and then looks up the parent-scoped view model, so this sheet acts
 * on the same instance and deliveryId the parent screen uses. onCreateView binds both buttons
 * before attaching their listeners. Confirm only notifies the view model, while cancel notifies it
 * and dismisses the sheet.
 */
package com.brarilio.driverapp.ui.onDash.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ConfirmBarcodeScannedDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "ConfirmBarcodeScannedDialogFragment"

        /**
         * Any fragment already registered under TAG is removed before the new sheet is shown under
         * that same tag.
         */
        fun show(fragmentManager: FragmentManager): ConfirmBarcodeScannedDialogFragment {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            return ConfirmBarcodeScannedDialogFragment().apply {
                show(fragmentManager, TAG)
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory<ShopBarCodeViewModel>

    private lateinit var viewModel: ShopBarCodeViewModel

    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )

        // Injection must run before the lookup below, because viewModelFactory is lateinit and
        // reading it earlier would throw.
        DoorDashApp.getInstance().appComponent.injectConfirmBarcodeScannedDialogFragment(this)

        // Scoping to requireParentFragment instead of this returns the view model that
        // ShopBarCodeFragment already created, since that fragment shows this sheet through its
        // childFragmentManager; it throws if the sheet has no parent fragment.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(ShopBarCodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_confirm_barcode_scan, container, false)
        bindViews(view)
        setupClickListeners()
        return view
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.confirmButton)
        cancelButton = view.findViewById(R.id.cancelButton)
    }

    private fun setupClickListeners() {
        // The sheet stays open here; the confirm event goes out through the view model's checkout
        // LiveData, which the parent forwards.
        confirmButton.setOnClickListener { viewModel.onConfirmClick() }
        cancelButton.setOnClickListener {
            viewModel.onCancelClick()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
