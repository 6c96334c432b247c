/*
 * Shows a bottom sheet with two buttons that drive the PickItemSubstitutionsViewModel owned by the
 * parent fragment. The continue-to-scan button calls completeSubstitution and the no-camera button
 * calls finishSubstitution. The sheet dismisses itself when successData delivers new content. The
 * companion's show() removes any sheet under the shared tag before showing a fresh one.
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
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubstitutionsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ScanBarcodeSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemSubstitutionsViewModel>

    private lateinit var viewModel: PickItemSubstitutionsViewModel

    private lateinit var continueToScanButton: Button
    private lateinit var noCameraButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Must precede the next statement, which reads the injected lateinit viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectScanBarcodeSheet(this)
        // Obtained from the parent fragment so the button actions land in the parent's instance.
        // This throws if the sheet was not shown through a fragment's child FragmentManager.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory)
            .get(PickItemSubstitutionsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_scan_barcode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before listeners are attached, because setupButtons uses both lateinit
        // buttons.
        bindViews(view)
        setupButtons()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupButtons() {
        // Both buttons only forward to the view model. Neither dismisses the sheet directly;
        // closing waits for the successData observer below.
        continueToScanButton.setOnClickListener {
            viewModel.completeSubstitution()
        }
        noCameraButton.setOnClickListener {
            viewModel.finishSubstitution()
        }
    }

    private fun observeViewModel() {
        viewModel.successData.observe(
            viewLifecycleOwner,
            Observer {
                // A null value from getContentIfNotHandled leaves the sheet showing. Non-null
                // content dismisses it.
                if (it.getContentIfNotHandled() != null) {
                    dismiss()
                }
            }
        )
    }

    private fun bindViews(view: View) {
        continueToScanButton = view.findViewById(R.id.continue_to_scan_button)
        noCameraButton = view.findViewById(R.id.no_camera_button)
    }

    companion object ScanBarcodeLauncher {
        fun show(fragmentManager: FragmentManager): ScanBarcodeSheet {
            // Removal and show() use the same tag, so calling show() twice leaves one sheet under
            // that tag rather than two.
            FragmentUtils.removeFragmentByTag(fragmentManager, ETA_INFO_DIALOG_TAG)
            val sheet = ScanBarcodeSheet()
            sheet.show(fragmentManager, ScanBarcodeSheet.ETA_INFO_DIALOG_TAG)
            return sheet
        }

        private const val ETA_INFO_DIALOG_TAG = "ScanBarcodeBottomSheet"
    }
}
