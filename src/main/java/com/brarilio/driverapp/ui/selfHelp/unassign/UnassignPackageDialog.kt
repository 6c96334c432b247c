/*
 * Bottom sheet that asks the dasher to confirm unassigning a package. Its view model is scoped to
 * the host activity; onCreate hands it the delivery id from the arguments, and pause and resume
 * are forwarded to it. The sheet observes a summary, an error message, close events and unassign
 * events, and switches between a prompt state and an error state. A handled unassign event
 * replaces the activity's R.id.fragment container with UnassignFragment2 and dismisses the sheet.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class UnassignPackageDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UnassignPackageViewModel>

    private lateinit var viewModel: UnassignPackageViewModel

    private lateinit var unassignText: TextView
    private lateinit var errorText: TextView

    private lateinit var unassignButton: View
    private lateinit var cancelButton: View
    private lateinit var dismissButton: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectUnassignPackageDialog(this)

        // Activity scope means other users of the same activity share this instance, and it
        // outlives the sheet; the cast throws if the host is not a FragmentActivity.
        viewModel =
            ViewModelProviders.of(context as FragmentActivity, viewModelFactory)
                .get(UnassignPackageViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        val deliveryId = arguments?.getString(DELIVERY_ID)
        // onAttach has already run, so viewModel is set; a missing argument passes null through.
        viewModel.setDeliveryId(deliveryId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unassign_package, container, false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are bound before observers are added, because the observers write to these views.
        unassignText = view.findViewById(R.id.unassign_text)
        errorText = view.findViewById(R.id.error_text)

        unassignButton = view.findViewById(R.id.unassign_button)
        cancelButton = view.findViewById(R.id.unassign_cancel_button)
        dismissButton = view.findViewById(R.id.unassign_dismiss_button)

        observeViewModel()

        unassignButton.setOnClickListener {
            viewModel.confirmUnassign()
        }

        cancelButton.setOnClickListener {
            viewModel.dismissUnassign()
        }

        dismissButton.setOnClickListener {
            viewModel.closeDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // These observers use the fragment's own lifecycle, and null summaries or messages are
        // ignored.
        viewModel.summary.observe(this, Observer { summary ->
            summary?.run { showUnassignPrompt(this) }
        })

        viewModel.getErrorMessage().observe(this, Observer { errorMessage ->
            errorMessage?.run { showError(this) }
        })

        viewModel.closeEvents.observe(this, Observer { event ->
            if (event != null && !event.wasConsumed()) {
                dismiss()
            }
        })

        viewModel.unassignEvents.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { delivery ->
                fragmentManager?.let {
                    // Show the unassign screen and close this sheet
                    val transaction = it.beginTransaction()
                    transaction.replace(R.id.fragment, UnassignFragment2.newInstance(delivery.id), UnassignFragment2.TAG)
                    // The back stack entry lets back return to the previous content; the sheet
                    // dismisses right after the commit.
                    transaction.addToBackStack(UnassignFragment2.TAG)
                    transaction.commit()
                    dismiss()
                }
            }
        })
    }

    private fun showError(message: String) {
        // The error state hides the prompt and both choices and leaves only the dismiss button.
        errorText.text = message
        errorText.visibility = View.VISIBLE
        unassignText.visibility = View.GONE
        unassignButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        dismissButton.visibility = View.VISIBLE
    }

    private fun showUnassignPrompt(message: String) {
        // Mirror of showError: it shows the prompt with unassign and cancel and hides the error
        // text and the dismiss button.
        unassignText.text = message
        unassignText.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        unassignButton.visibility = View.VISIBLE
        cancelButton.visibility = View.VISIBLE
        dismissButton.visibility = View.GONE
    }

    companion object {
        private const val DELIVERY_ID = "delivery-id"
        private const val TAG = "UnassignPackageDialog"

        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager, deliveryId: String): UnassignPackageDialog {
            val dialog = UnassignPackageDialog()
            // Calls FragmentUtils.removeFragmentByTag with TAG, and show then adds the new dialog
            // under that same TAG.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)

            val args = Bundle()
            args.putString(DELIVERY_ID, deliveryId)
            // Arguments are set before show, so onCreate finds the id.
            dialog.arguments = args
            dialog.show(fragmentManager, TAG)

            return dialog
        }
    }
}
