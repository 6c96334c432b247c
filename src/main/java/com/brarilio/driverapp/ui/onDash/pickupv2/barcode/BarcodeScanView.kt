/*
 * A custom layout that shows the barcode scan step from a BarcodeScanViewModel and opens the
 * barcode summary screen when asked. bindViewModel wires the edit button to the view model and
 * observes two streams. View states set the instruction view and the edit button. Delivery ids
 * launch BarcodeSummaryActivity through the caller's ActivityResultLauncher. The view keeps no
 * state beyond its two child views, so bindViewModel must be called before it shows anything.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.barcode

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.deliverystepinstructionsactionview.DeliveryStepInstructionsActionView
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity

class BarcodeScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: DeliveryStepInstructionsActionView
    private val editButton: Button

    init {
        // Attaches the inflated layout to this view, so the two child lookups below search inside
        // it.
        val binding = LayoutInflater.from(context).inflate(R.layout.view_barcode_scan, this, true)
        titleView = binding.findViewById(R.id.barcode_scan_title_view)
        editButton = binding.findViewById(R.id.barcode_scan_edit_button)
    }

    fun bindViewModel(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        lifeCycleOwner: LifecycleOwner,
        viewModel: BarcodeScanViewModel,
        launchSource: BarcodeScannerLaunchSource
    ) {
        editButton.setOnClickListener {
            viewModel.onEditBarcodeClick()
        }
        // Observers are tied to lifeCycleOwner, and a state is applied only when
        // getContentIfNotHandled yields content.
        viewModel.viewStateLiveData.observe(lifeCycleOwner, { event ->
            event.getContentIfNotHandled()?.let { it ->
                setBarcodeScanViewState(it)
            }
        })

        // The id can come from the instruction action or from the edit button. Both use the same
        // launcher, so one result callback serves both.
        viewModel.deliveryIdLiveData.observe(lifeCycleOwner, { event ->
            event.getContentIfNotHandled()?.let { deliveryId ->
                launchBarcodeSummary(activityResultLauncher, deliveryId, launchSource)
            }
        })
    }

    private fun launchBarcodeSummary(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        deliveryId: String,
        source: BarcodeScannerLaunchSource
    ) {
        val context = context
        activityResultLauncher.launch(
            BarcodeSummaryActivity.createIntent(
                context,
                deliveryId,
                source
            )
        )
    }

    private fun setBarcodeScanViewState(
        state: BarcodeScanUiModel
    ) {
        titleView.setViewState(state.barcodeScanInstructionViewState)
        editButton.visibility =
            if (state.isBarcodeScanningComplete) View.VISIBLE else View.GONE
        // Runs after setViewState, so once scanning is complete the action button ends up null
        // whatever the model carried.
        if (state.isBarcodeScanningComplete) {
            titleView.setActionButton(null)
        }
    }
}
