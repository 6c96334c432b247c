/*
 * Shows a bottom-sheet dialog that asks the driver to confirm a drop-off and collect delivery
 * feedback, and hands every decision to DropOffConfirmationViewModel. The companion builders pack
 * the delivery id, drop-off type and a verification flag into the arguments and show the dialog
 * under one fixed tag. onCreateView reads those arguments back and calls showConfirmation. The
 * view model answers through LiveData: a view state fills the title, message and button text, a
 * completion event dismisses the dialog, and error, tracking-error and loading events drive a
 * toast, a tracking bottom sheet and the progress bar. onCreate must inject before the view model
 * is fetched, and views must be bound before observers are attached.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.droppingoff.views.deliveryfeedback.DeliveryFeedbackView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class DropoffConfirmationFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DropOffConfirmationViewModel>

    private lateinit var viewModel: DropOffConfirmationViewModel
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var confirmButton: Button
    private lateinit var feedbackView: DeliveryFeedbackView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The bottom-sheet theme is set here because DialogFragment applies the style when it
        // builds its dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // Injection has to run before the next line, since reading the lateinit viewModelFactory
        // earlier throws UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.inject(this)

        // The view model is scoped to this fragment, so the same instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DropOffConfirmationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_dropoff_confirmation, container, false)

        // bindViews comes first because observeViewModel reads feedbackView and the observers
        // write to the bound views.
        bindViews(view)
        observeViewModel(view)

        // Each read tolerates missing arguments: deliveryId and dropOffType become null, and a
        // type of another class also gives null through the as? cast.
        val deliveryId = arguments?.getString(ARGS_DELIVERY_ID)
        val dropOffType = arguments?.getSerializable(ARGS_DROP_OFF_TYPE) as? DropOffType
        // createWithType never stores this flag, so dialogs built by it or by
        // createDeliveryComplete read false here; only createFromState can pass true.
        val showDeliveryVerification = arguments?.getBoolean(ARGS_SHOW_DELIVERY_VERIFICATION_MESSAGE, false) ?: false

        viewModel.showConfirmation(deliveryId, dropOffType, showDeliveryVerification)

        return view
    }

    private fun bindViews(view: View) {
        dialogTitle = view.findViewById(R.id.confirmation_dialog_title)
        dialogMessage = view.findViewById(R.id.confirmation_dialog_message)
        feedbackView = view.findViewById(R.id.feedback_view)
        progressBar = view.findViewById(R.id.dialog_confirm_dropoff_progress_bar)

        confirmButton = view.findViewById(R.id.confirm_button)
        // The chosen feedback items and comments are read at tap time, not when the dialog opens.
        confirmButton.setOnClickListener {
            viewModel.confirmDelivery(feedbackView.feedbackChosenItems, feedbackView.feedbackComments)
        }

        view.findViewById<View>(R.id.go_back_button).setOnClickListener {
            viewModel.finishDelivery()
        }
    }

    private fun observeViewModel(view: View) {

        feedbackView.observeModel(viewLifecycleOwner, viewModel)

        viewModel.dialogViewStateLiveData.observe(viewLifecycleOwner, Observer {
            // A null state is ignored, which leaves the previous text on screen.
            it ?: return@Observer
            bindDialogType(it)
        })

        viewModel.completionLiveData.observe(viewLifecycleOwner, Observer {
            // The dialog is dismissed only when consumeHandledState() returns false; a true result
            // skips dismissal.
            if (it.consumeHandledState()) return@Observer
            dismiss()
        })

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { error ->
                Toast.makeText(context, error, Toast.LENGTH_LONG).show()
            }
        })

        viewModel.trackingErrorLiveData.observe(viewLifecycleOwner, Observer {
            // Unlike the other events, this LiveData may carry null, so a safe call comes before
            // unwrapping.
            it?.getContentIfNotHandled()?.let { tracking -> tracking.showBottomSheet(view.context) }
        })

        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            // The progress bar changes only on content not yet handled; otherwise it keeps its
            // current visibility.
            it.getContentIfNotHandled()?.let { loading ->
                progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            }
        })
    }

    private fun bindDialogType(state: DropOffConfirmationDialogViewState) {
        dialogTitle.text = state.title
        // The message view is made visible only when a message exists; a null message leaves its
        // visibility as the layout or an earlier state set it.
        state.message?.let {
            dialogMessage.visibility = View.VISIBLE
            dialogMessage.text = it
        }

        confirmButton.text = state.actionButtonText
    }

    companion object {
        private const val ARGS_DELIVERY_ID = "args_delivery_id"
        private const val ARGS_DROP_OFF_TYPE = "args_drop_off_type"
        private const val ARGS_SHOW_DELIVERY_VERIFICATION_MESSAGE = "args_show_delivery_verification_message"

        /**
         * Builds and shows the dialog from a view state, copying its deliveryId, dropOffType and
         * orderVerificationCheck into the arguments, and returns the shown fragment.
         */
        fun createFromState(
            dropOffConfirmationViewState: DropOffConfirmationViewState,
            fragmentManager: FragmentManager
        ): DropoffConfirmationFragment {

            // This uses the same tag string that show() registers below, so it addresses the
            // dialog shown by an earlier call of either builder.
            FragmentUtils.removeFragmentByTag(fragmentManager, "DropoffConfirmationFragment")

            val args = Bundle()
            args.putString(ARGS_DELIVERY_ID, dropOffConfirmationViewState.deliveryId)
            args.putSerializable(ARGS_DROP_OFF_TYPE, dropOffConfirmationViewState.dropOffType)
            args.putBoolean(ARGS_SHOW_DELIVERY_VERIFICATION_MESSAGE, dropOffConfirmationViewState.orderVerificationCheck)
            val fragment = DropoffConfirmationFragment().apply {
                arguments = args
            }
            fragment.show(fragmentManager, "DropoffConfirmationFragment")
            return fragment
        }

        /**
         * This is shorthand for createWithType with DELIVERY_COMPLETE, so the verification flag
         * stays unset.
         */
        fun createDeliveryComplete(deliveryId: String, fragmentManager: FragmentManager) =
            createWithType(deliveryId, DropOffType.DELIVERY_COMPLETE, fragmentManager)

        fun createWithType(
            deliveryId: String,
            dropOffType: DropOffType,
            fragmentManager: FragmentManager
        ): DropoffConfirmationFragment {

            FragmentUtils.removeFragmentByTag(fragmentManager, "DropoffConfirmationFragment")

            val args = Bundle()
            args.putString(ARGS_DELIVERY_ID, deliveryId)
            args.putSerializable(ARGS_DROP_OFF_TYPE, dropOffType)
            val fragment = DropoffConfirmationFragment().apply {
                arguments = args
            }
            fragment.show(fragmentManager, "DropoffConfirmationFragment")
            return fragment
        }
    }
}
