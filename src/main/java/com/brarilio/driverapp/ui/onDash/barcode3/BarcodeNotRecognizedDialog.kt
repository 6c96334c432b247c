/*
 * Bottom sheet shown when a scanned barcode is not recognized, offering retry or refund. It shares
 * the ScanBarcodeViewModel scoped to its parent fragment, so its actions act on the scan screen's
 * state. Retry posts refundSuccess directly; refund calls refundItem with BARCODE_NOT_RECOGNIZED
 * and the barcode passed in through arguments. Both paths end at refundSuccess, whose observer
 * dismisses the sheet, and showNotRecognized replaces any sheet already shown under the same tag.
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

class BarcodeNotRecognizedDialog : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<ScanBarcodeViewModel>

    private lateinit var viewModel: ScanBarcodeViewModel

    private lateinit var tryAgainButton: Button
    private lateinit var refundItemButton: Button

    private fun bindClickListeners() {
        tryAgainButton.setOnClickListener {
            // Posting to refundSuccess dismisses this dialog
            viewModel.notifyRefundSuccess()
        }

        refundItemButton.setOnClickListener {
            // Missing arguments become empty strings through orEmpty rather than failing.
            val barcodeValue = arguments?.getString(BARCODE_VALUE).orEmpty()
            val barcodeType = arguments?.getString(BARCODE_TYPE).orEmpty()
            // refundSuccess is posted only if the state update succeeds; on failure the view model
            // posts errorMessage and this sheet stays open.
            viewModel.refundItem(ScanErrorType.BARCODE_NOT_RECOGNIZED, barcodeValue, barcodeType)
        }
    }

    private fun observeViewModel() {
        viewModel.refundSuccess.observe(viewLifecycleOwner, Observer { refundSuccessEvent ->
            refundSuccessEvent.getContentIfNotHandled() ?: return@Observer
            dismiss()
        })
    }

    private fun bindViews(view: View) {
        tryAgainButton = view.findViewById(R.id.try_again_button)
        refundItemButton = view.findViewById(R.id.refund_item_button)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection must run before the next statement, which reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectBarcodeNotRecognizedDialog(this)
        // requireParentFragment throws if the sheet has no parent fragment; scoping to the parent
        // returns the same instance other requests on that fragment get.
        viewModel = requireParentFragment().run {
            ViewModelProviders.of(this, viewModelFactory).get(ScanBarcodeViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_retry_barcode_scan, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        bindClickListeners()
        // Observation uses viewLifecycleOwner, so it stops when the sheet's view is destroyed.
        observeViewModel()
    }

    companion object {
        private const val TAG = "BarcodeNotRecognizedDialog"
        private const val BARCODE_VALUE = "barcode_value"
        private const val BARCODE_TYPE = "barcode_type"

        fun showNotRecognized(
            fragmentManager: FragmentManager,
            barcodeValue: String,
            barcodeType: String
        ): BarcodeNotRecognizedDialog {
            // Removing any fragment under TAG first keeps at most one of these sheets in this
            // fragment manager.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val dialogFragment = BarcodeNotRecognizedDialog().apply {
                arguments = Bundle().apply {
                    putString(BARCODE_VALUE, barcodeValue)
                    putString(BARCODE_TYPE, barcodeType)
                }
            }
            dialogFragment.show(fragmentManager, TAG)
            return dialogFragment
        }
    }
}
