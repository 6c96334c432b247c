/*
 * Shows a bottom sheet with a single refund button that asks the parent fragment's
 * ScanBarcodeViewModel to refund the scanned item under ScanErrorType.ITEM_SKU_NOT_SUPPORTED. The
 * companion's show() puts the barcode value and type into the fragment arguments. The click
 * handler reads them back and calls refundItem. The sheet watches refundSuccess on that shared
 * view model and dismisses itself when a new result arrives, so the parent sees the same refund
 * outcome.
 */
package com.brarilio.driverapp.ui.onDash.barcode3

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
import com.brarilio.driverapp.ui.onDash.barcode2.ScanBarcodeViewModel
import com.brarilio.driverapp.ui.onDash.barcode2.ScanErrorType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ItemSkuNotSupportedSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ScanBarcodeViewModel>

    private lateinit var viewModel: ScanBarcodeViewModel

    private lateinit var refundItemButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Injection has to run before the next statement, because reading the lateinit
        // viewModelFactory before it is set throws UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.injectItemSkuNotSupportedSheet(this)
        // The view model is scoped to the parent fragment, so this sheet and its parent share one
        // ScanBarcodeViewModel instance. requireParentFragment throws IllegalStateException unless
        // show() was given a child FragmentManager of some fragment.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(ScanBarcodeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_item_sku_not_supported, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must come first, since setupRefundButton dereferences the lateinit
        // refundItemButton it assigns.
        bindViews(view)
        setupRefundButton()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupRefundButton() {
        refundItemButton.setOnClickListener {
            // Arguments are read at click time. A missing bundle or key falls back to an empty
            // string instead of null.
            val barcodeValue = arguments?.getString(BARCODE_VALUE) ?: ""
            val barcodeType = arguments?.getString(BARCODE_TYPE) ?: ""
            viewModel.refundItem(ScanErrorType.ITEM_SKU_NOT_SUPPORTED, barcodeValue, barcodeType)
        }
    }

    private fun observeViewModel() {
        viewModel.refundSuccess.observe(
            viewLifecycleOwner,
            Observer {
                // Only non-null content dismisses the sheet. A null result leaves it open.
                // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
                if (it.getContentIfNotHandled() != null) {
                    dismiss()
                }
            }
        )
    }

    private fun bindViews(view: View) {
        refundItemButton = view.findViewById(R.id.refund_item_button)
    }

    companion object ItemSkuNotSupportedLauncher {

        private const val BARCODE_VALUE = "barcode_value"
        private const val BARCODE_TYPE = "barcode_type"
        private const val TAG = "ConfirmNoCameraBottomSheet"

        fun show(
            fragmentManager: FragmentManager,
            barcodeValue: String,
            barcodeType: String
        ): ItemSkuNotSupportedSheet {

            // The same TAG is later passed to show(), so a repeat call removes the sheet an
            // earlier call added before adding a new one.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val sheet = ItemSkuNotSupportedSheet()
            // Fragment arguments are restored when the framework recreates the fragment, so the
            // barcode data survives recreation where constructor parameters would not.
            val bundle = Bundle().apply {
                putString(BARCODE_VALUE, barcodeValue)
                putString(BARCODE_TYPE, barcodeType)
            }
            sheet.arguments = bundle
            sheet.show(fragmentManager, TAG)

            return sheet
        }
    }
}
