/*
 * Shows a full-screen dialog that lists the drop-off tasks for one delivery and sends every tap to
 * DropOffTasksViewModel. The view model is created in onAttach and gets the delivery ID from the
 * arguments in onViewCreated. From then on it drives the screen through LiveData: one view-state
 * stream redraws the header, list and footer button, and a set of request streams make the
 * fragment start sub-activities or show child dialogs. Each sub-activity is started for a result,
 * and onActivityResult turns its request code and extras back into view-model calls. Closing and
 * completing also come back as view-model events instead of being done directly in click handlers.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.ui.common.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment
import com.brarilio.driverapp.ui.common.handoff.LocationType
import com.brarilio.driverapp.ui.common.verifyId.VerifyIdActivityData
import com.brarilio.driverapp.ui.onDash.DashState
import com.brarilio.driverapp.ui.onDash.droppingoff.confirmation.DropoffConfirmationFragment
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity
import com.brarilio.driverapp.ui.onDash.dropOff.cateringSetup.CateringSetupActivity
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.CheckIDActivity
import com.brarilio.driverapp.ui.onDash.dropOff.notes.DeliveryNotesActivity
import com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation.SignatureFlowActivity
import com.brarilio.driverapp.ui.onDash.dropOff.verifyId.VerifyIdActivity
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog
import javax.inject.Inject

class DropOffTasksFragment : BaseDialogFragment(),
    HandoffDialogFragment.DialogActionListener {

    /**
     * Filled by the injection in onAttach, which must run before the view model is requested from
     * this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DropOffTasksViewModel>

    /**
     * Scoped to this fragment through ViewModelProviders; set in onAttach and used from
     * onViewCreated onward.
     */
    private lateinit var viewModel: DropOffTasksViewModel

    /**
     * These view fields are assigned in bindViews during onCreateView, so touching them before the
     * view exists throws for an uninitialized lateinit.
     */
    private lateinit var closeScreenAction: View
    private lateinit var helpMenu: TextView

    private lateinit var headerTitle: TextView
    private lateinit var headerDescription: TextView
    private lateinit var completeDeliveryButton: Button

    private lateinit var dropOffTasksRecyclerView: RecyclerView
    private lateinit var dropOffTasksAdapter: DropOffTaskAdapter

    private lateinit var progressBar: View

    /**
     * Gives the dialog a full-screen style instead of a floating window.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog_FullScreen

    companion object {
        private const val TAG = "DropOffTasksFragment"
        private const val ARG_DELIVERY_ID_EXTRA = "arg-delivery-id"
        /**
         * Used as the key for a bypass flag in the handoff dialog's bundle and in the signature,
         * barcode and catering result intents.
         */
        private const val ARG_COMMANDO_MODE_ENABLED = "enable_commando"

        /**
         * Shared by the verify-ID, ID-scan and manual-ID launches, so onActivityResult sends all
         * three results to the same view-model method.
         */
        private const val REQUEST_CODE_ARG_VIEW_STATE = 1
        private const val REQUEST_CODE_SELF_HELP = 555
        private const val REQUEST_CODE_SIGNATURE = 1001
        private const val REQUEST_CODE_CATERING_FLOW = 1003
        private const val BARCODE_REQUEST_CODE = 1004
        private const val NOTES_REQUEST_CODE = 1005

        /**
         * Any fragment already under TAG is removed first, and the arguments are set before show
         * so they are in place when onViewCreated reads the delivery ID.
         */
        fun newInstance(deliveryId: String, fragmentManager: FragmentManager): DropOffTasksFragment {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            return DropOffTasksFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DELIVERY_ID_EXTRA, deliveryId)
                }
                show(fragmentManager, TAG)
            }
        }
    }

    private fun bindClickListeners() {
        // This button starts disabled (see bindViews) and only the view state can enable it.
        completeDeliveryButton.setOnClickListener {
            viewModel.onContinueClicked()
        }

        // The close button does not dismiss directly; the view model answers on continueRequest,
        // and that observer calls dismiss.
        closeScreenAction.setOnClickListener {
            viewModel.emitContinue()
        }

        // The help link also round-trips: emitRefresh feeds refreshRequest, whose observer opens
        // self-help.
        helpMenu.setOnClickListener {
            viewModel.emitRefresh()
        }
    }

    /**
     * All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with the next view.
     */
    private fun observeDialogEvents() {
        viewModel.parkingDetailsRequest
            .observe(viewLifecycleOwner, Observer { message ->
                if (message != null) {
                    showDropOffDialog(message)
                }
            })

        // getContentIfNotHandled gives null for content already marked handled, and the null check
        // skips it so the screen is not launched twice.
        viewModel.verifyIdRequest.observe(viewLifecycleOwner, Observer { event ->
            val data = event.getContentIfNotHandled()
            if (data != null) {
                launchVerifyId(data)
            }
        })

        // The ID scan and the manual ID request open the same activity and differ only in the
        // third argument: false here, true in launchStrictCheckId.
        viewModel.idScanRequest.observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                launchCheckId(message)
            }
        })

        viewModel.manualIdRequest
            .observe(viewLifecycleOwner, Observer { message ->
                if (message != null) {
                    launchStrictCheckId(message)
                }
            })

        viewModel.barcodeScanRequest
            .observe(viewLifecycleOwner, Observer { message ->
                if (message != null) {
                    launchBarcodeSummary(message)
                }
            })

        viewModel.cateringSetupRequest
            .observe(viewLifecycleOwner, Observer { message ->
                if (message != null) {
                    launchCateringSetup(message)
                }
            })

        viewModel.signatureRequest
            .observe(viewLifecycleOwner, Observer { message ->
                if (message != null) {
                    launchSignatureFlow(message)
                }
            })

        // The delivery note flow is the only request here that carries two values, and both are
        // passed on unchanged.
        viewModel.deliveryNoteRequest
            .observe(viewLifecycleOwner, Observer { data ->
                if (data != null) {
                    // The pair holds the delivery ID first and its current note second.
                    launchDeliveryNotes(data.first, data.second)
                }
            })

        // consumeHandledState returns true for an event already handled, and the observer then
        // returns without opening self-help again.
        viewModel.refreshRequest.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) {
                return@Observer
            }
            launchSelfHelp()
        })
    }

    private fun observeViewState() {
        viewModel.tasksState.observe(viewLifecycleOwner, Observer { viewState ->
            renderViewState(viewState)
        })

        // The toast is skipped when the fragment has no context at that moment.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            context?.let { context ->
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { shouldShowProgress ->
            if (shouldShowProgress) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        })

        // Every emitted ID opens a new delivery-complete confirmation as a child fragment, with no
        // null or duplicate check here.
        viewModel.pendingStepId.observe(viewLifecycleOwner, Observer { pendingId ->
            DropoffConfirmationFragment.createDeliveryComplete(pendingId, childFragmentManager)
        })

        // Bypass messages use the same handled-once wrapper as verifyIdRequest and are shown in a
        // child dialog.
        viewModel.getBypassLiveData().observe(viewLifecycleOwner, Observer { event ->
            val message = event.getContentIfNotHandled()
            if (message != null) {
                showAlertDialog(message)
            }
        })

        // This is the only place the fragment dismisses itself.
        viewModel.continueRequest.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) {
                return@Observer
            }
            dismiss()
        })

        // Completion reaches the parent fragment only if it implements DropOffTaskListener;
        // otherwise the safe cast yields null and nothing happens.
        viewModel.completeRequest.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) {
                return@Observer
            }
            (parentFragment as? DropOffTaskListener)?.onComplete()
        })
    }

    /**
     * The adapter calls this for a tap on the main part of a task row.
     */
    private fun onDropOffItemClickListener(item: DropOffItemType) {
        viewModel.onTaskItemTapped(item)
    }

    /**
     * The secondary action may pass a null item, and it reaches onTaskConfirmed as null.
     */
    private fun onDropOffSecondaryItemClickListener(item: DropOffItemType?) {
        viewModel.onTaskConfirmed(item)
    }

    // region Launch Activities

    private fun launchCateringSetup(message: String) {
        // Like the other launchers, this does nothing if the fragment is detached, so the request
        // is dropped silently.
        activity?.let {
            val intent = CateringSetupActivity.createIntent(it, message)
            startActivityForResult(intent, REQUEST_CODE_CATERING_FLOW)
        }
    }

    private fun launchCheckId(message: String) {

        activity?.let {
            startActivityForResult(
                CheckIDActivity.createIntent(it, message, false),
                REQUEST_CODE_ARG_VIEW_STATE
            )
        }
    }

    private fun launchDeliveryNotes(deliveryId: String, note: String) {
        activity?.let {
            val intent = DeliveryNotesActivity.createIntent(it, deliveryId, note)
            startActivityForResult(intent, NOTES_REQUEST_CODE)
        }
    }

    private fun launchVerifyId(verifyIdActivityData: VerifyIdActivityData) {
        activity?.let {
            startActivityForResult(
                VerifyIdActivity.createIntent(it, verifyIdActivityData),
                REQUEST_CODE_ARG_VIEW_STATE
            )
        }
    }

    private fun launchStrictCheckId(message: String) {
        activity?.let {
            startActivityForResult(
                CheckIDActivity.createIntent(it, message, true),
                REQUEST_CODE_ARG_VIEW_STATE
            )
        }
    }

    private fun launchBarcodeSummary(message: String) {
        activity?.let {
            // The launch source is always DX_AT_CX for scans started from this screen.
            val intent = BarcodeSummaryActivity.createIntent(it, message, BarcodeScannerLaunchSource.DX_AT_CX)
            startActivityForResult(intent, BARCODE_REQUEST_CODE)
        }
    }

    private fun launchSelfHelp() {
        // Uses context rather than activity and tags the intent with the dropping-off dash state
        // under a literal extra key.
        context?.let {
            val intent = Intent(it, SelfHelpActivity::class.java)
            intent.putExtra("EXTRA_DASH_STATE", DashState.DASH_STATE_DROPPING_OFF_AT_CUSTOMER)
            startActivityForResult(intent, REQUEST_CODE_SELF_HELP)
        }
    }

    private fun launchSignatureFlow(dropoffLocationType: String) {
        context?.let {
            val signatureFlowIntent = SignatureFlowActivity.createIntent(it, dropoffLocationType)
            startActivityForResult(signatureFlowIntent, REQUEST_CODE_SIGNATURE)
        }
    }

    // endregion

    private fun bindViews(view: View) {
        // Called from onCreateView, so every lateinit view field is set before onViewCreated adds
        // the observers that use them.
        closeScreenAction = view.findViewById(R.id.close_button)
        helpMenu = view.findViewById(R.id.get_help_button)
        progressBar = view.findViewById(R.id.progress_bar)

        headerTitle = view.findViewById(R.id.drop_off_tasks_title)
        headerDescription = view.findViewById(R.id.drop_off_tasks_instructions)

        // The row callbacks are method references, so the adapter only reaches the view model
        // through this fragment.
        dropOffTasksAdapter = DropOffTaskAdapter(
            onDropOffItemClick = this::onDropOffItemClickListener,
            onDropOffSecondaryItemClick = this::onDropOffSecondaryItemClickListener
        )
        dropOffTasksRecyclerView = view.findViewById(R.id.drop_off_tasks_recycler_view)
        dropOffTasksRecyclerView.adapter = dropOffTasksAdapter

        completeDeliveryButton = view.findViewById(R.id.complete_delivery)
        // Stays disabled until the first view state arrives and sets
        // shouldEnableFooterActionButton.
        completeDeliveryButton.isEnabled = false
    }

    private fun showAlertDialog(message: String) {
        CommandoModeInfoDialog.show(childFragmentManager, message)
    }

    private fun showDropOffDialog(message: String) {
        HandoffDialogFragment.show(childFragmentManager, message, LocationType.DROPOFF)
    }

    /**
     * Every emission replaces the header texts, the whole task list and the footer button
     * together, so the screen always matches the latest state.
     */
    private fun renderViewState(viewState: DropOffTasksViewState) {
        headerTitle.text = viewState.headerTitle
        headerDescription.text = viewState.headerDescription

        dropOffTasksAdapter.updateItems(viewState.dropOffTasksList)

        completeDeliveryButton.text = viewState.footerActionButtonText
        completeDeliveryButton.isEnabled = viewState.shouldEnableFooterActionButton

        // GONE hides the help link and also removes the space it takes in the layout.
        helpMenu.visibility = if (viewState.shouldShowHelpMenu) View.VISIBLE else View.GONE
    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    // Result of the handoff dialog; forwards the bypass flag when one was returned
    override fun onDialogConfirmed(bundle: Bundle?) {
        // A null bundle gives null rather than false, so "no bundle" and "bypass off" stay
        // separate; a bundle without the key gives false.
        viewModel.onParkingDetailsConfirmed(if (bundle != null)
            bundle.getBoolean(ARG_COMMANDO_MODE_ENABLED, false) else null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancel, is dropped before the request code is
        // checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            REQUEST_CODE_ARG_VIEW_STATE -> {
                viewModel.onActivityResultIntent(data)
            }

            REQUEST_CODE_SIGNATURE -> {
                // A missing data intent skips the update, because the extras are read inside
                // data?.let.
                data?.let {
                    val bypass = it.getBooleanExtra(ARG_COMMANDO_MODE_ENABLED, false)
                    // The image path is read from a literal extra key and may be null when it is
                    // absent.
                    val signatureImagePath = it.getStringExtra("EXTRA_TIP_IMAGE")
                    viewModel.onSignatureUpdated(signatureImagePath, bypass)
                }
            }

            REQUEST_CODE_SELF_HELP -> {
                // The self-help result goes to onPhotoIdIntentResult, even when data is null.
                viewModel.onPhotoIdIntentResult(data)
            }

            NOTES_REQUEST_CODE -> {
                data?.let {
                    // A missing note extra passes null to setDeliveryNote.
                    val updatedNote = it.getStringExtra("ARG_UPDATED_NOTE")
                    viewModel.setDeliveryNote(updatedNote)
                }
            }

            BARCODE_REQUEST_CODE -> {
                data?.let {
                    val isBypassEnabled = it.getBooleanExtra(ARG_COMMANDO_MODE_ENABLED, false)
                    viewModel.onBarcodeScanResult(isBypassEnabled)
                }
            }

            REQUEST_CODE_CATERING_FLOW -> {
                data?.let {
                    val isBypassEnabled = it.getBooleanExtra(ARG_COMMANDO_MODE_ENABLED, false)
                    // The catering result only records the bypass flag under
                    // BypassType.CATERING_SETUP.
                    viewModel.setBypassEnabled(BypassType.CATERING_SETUP, isBypassEnabled)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded every time the dialog becomes visible again, including after a sub-activity
        // closes.
        viewModel.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection must come first because the next statement reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(
            DropOffTasksViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, as the dialog attaches the view itself.
        return inflater.inflate(R.layout.fragment_drop_off_tasks, container, false).apply {
            bindViews(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when the fragment was created without arguments, and passed on unchanged.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID_EXTRA)

        viewModel.initDeliveryId(deliveryId)

        // Observers are added after initDeliveryId, so the first values they get come after the
        // view model has its delivery ID.
        observeViewState()
        observeDialogEvents()
        bindClickListeners()
    }
}
