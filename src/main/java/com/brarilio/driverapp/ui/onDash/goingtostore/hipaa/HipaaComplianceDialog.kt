/*
 * Shows a bottom sheet, which can't be dismissed by the driver, where the driver either agrees to
 * HIPAA terms for a delivery or unassigns it. show() replaces any existing instance and passes the
 * delivery id. onAttach injects the factory and gives that id to the view model before any view
 * exists. Button taps call into the view model, and the dialog observes three streams. The
 * progress stream toggles the spinner and disables both buttons, and the dismiss event closes the
 * sheet. The error stream opens an alert that offers to dial support, and that alert is closed
 * when the fragment pauses.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.hipaa

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AppUtils
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class HipaaComplianceDialog : BottomSheetDialogFragment() {
    init {
        isCancelable = false
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HipaaComplianceViewModel>
    lateinit var viewModel: HipaaComplianceViewModel

    private lateinit var unassignButton: View
    private lateinit var agreeButton: View
    private lateinit var progressBar: View
    private var errorDialog: AlertDialog? = null

    /**
     * Expands the bottom sheet fully every time the dialog is shown.
     */
    private object ExpandOnShowListener : DialogInterface.OnShowListener {
        /**
         * Dialogs that aren't BottomSheetDialogs are ignored. design_bottom_sheet is the container
         * of the Material bottom sheet, and setting STATE_EXPANDED opens it at full height.
         */
        override fun onShow(di: DialogInterface) {
            if (di !is BottomSheetDialog) return
            val bottomSheet = di.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun bindViews(view: View) {
        // The listener must be set before the dialog is shown, so it is attached here during view
        // setup.
        dialog?.setOnShowListener(ExpandOnShowListener)

        unassignButton = view.findViewById(R.id.unassign_button)
        agreeButton = view.findViewById(R.id.agree_button)
        progressBar = view.findViewById(R.id.progress_bar)

        // Declining doesn't close the sheet directly; it closes only when the view model posts a
        // dismiss event after the unassign succeeds.
        unassignButton.setOnClickListener {
            viewModel.unassignDelivery()
        }
        agreeButton.setOnClickListener {
            viewModel.confirmAgreement()
        }
    }

    private fun showErrorDialog(message: String) {
        // After detach there is no context, so no alert is shown.
        val ctx = context ?: return
        // The alert is kept in a field so that onPause can dismiss it.
        errorDialog = AlertDialog.Builder(ctx, R.style.AppTheme_Dialog)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(R.string.hipaa_compliance_call_support) { _, _ ->
                dialSupport()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun dialSupport() {
        val contactNumber = AppUtils.getSupportPhoneNumber()
        // Without an activity nothing is started. The support number is still read first.
        val activity = activity ?: return
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but doesn't place
        // the call.
        val dialNumber = "tel:$contactNumber"
        activity.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(dialNumber)
            )
        )
    }

    fun observeViewModel() {
        viewModel.dismissEvent.observe(viewLifecycleOwner, Observer {
            // When consumeHandledState() returns true the event is skipped, so the sheet isn't
            // dismissed for an event that was already handled.
            if (it.consumeHandledState()) return@Observer
            dismissAllowingStateLoss()
        })

        viewModel.progressVisible.observe(viewLifecycleOwner, Observer {
            // While a request runs, both buttons are disabled, so the driver can't start a second
            // confirm or unassign.
            progressBar.visibility = if (it) View.VISIBLE else View.GONE
            agreeButton.isEnabled = !it
            unassignButton.isEnabled = !it
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Each error message opens the alert at most once; an event whose content was already
            // taken is ignored.
            val message = it.getContentIfNotHandled() ?: return@Observer
            showErrorDialog(message)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectHipaaComplianceDialog(this)

        // A missing delivery id is logged and the sheet is dismissed. The method then returns
        // without creating the view model or setting an id.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: kotlin.run {
            Logger.logException(IllegalStateException("HipaaComplianceDialog - deliveryId cannot be null"))
            dismissAllowingStateLoss()
            return
        }
        viewModel = ViewModelProvider(this, viewModelFactory).get(HipaaComplianceViewModel::class.java)
        viewModel.setDeliveryId(deliveryId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hipaa_compliance, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Closing the error alert on pause keeps it from outliving the sheet's window. The field
        // itself isn't cleared.
        errorDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        observeViewModel()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, deliveryId: String) {
            // An existing sheet under this tag is removed first, so the new delivery id replaces
            // it.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val dialog = HipaaComplianceDialog()
            val args = Bundle()
            args.putString(ARG_DELIVERY_ID, deliveryId)
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)
        }
    }
}

private const val TAG = "HipaaComplianceDialog"

private const val ARG_DELIVERY_ID = "arg_delivery_id"
