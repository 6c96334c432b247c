/*
 * Shows the pickup screen for one delivery: the delivery id from the arguments goes to the view
 * model, which then drives the screen through LiveData observed in onViewCreated. User actions
 * flow from PickupAdapter click listeners and the sliding button into view model calls. Results
 * come back through observers that either redraw the list and slider or open dialogs, chat and the
 * barcode activity. The adapter holds item selection state, which the fragment reads to enable the
 * slider and to tell the view model when the first or all items are selected. Injection must run
 * in onCreate before the view model is fetched, and the RecyclerView is bound in onCreateView
 * before setupAdapter attaches the adapter.
 */
package com.brarilio.driverapp.ui.onDash.pickup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.actions.CommandoModeInfoDialog
import com.brarilio.driverapp.ui.common.ActionPromptDialogFragment
import com.brarilio.driverapp.ui.common.PickupChecklistDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.handoff.HandoffDialogFragment
import com.brarilio.driverapp.ui.common.handoff.LocationType
import com.brarilio.driverapp.ui.onDash.common.SlidingButton
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.inTransit.DeliveryContactViewState
import com.brarilio.driverapp.ui.onDash.pickup.pizzabag.PizzaBagEquipmentDialog
import com.brarilio.driverapp.ui.onDash.pickup.survey.WaitSurveyFragment
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeScannerLaunchSource
import com.brarilio.driverapp.ui.onDash.dropOff.barcodes.barcodesSummary.BarcodeSummaryActivity
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.intents.IntentResolver
import com.google.android.gms.tapandpay.TapAndPay
import javax.inject.Inject

/**
 * The checklist and action prompt dialogs set this fragment as their target, which lets them call
 * back through the listener interfaces.
 */
class PickupFragment : BaseDialogFragment(),
    PickupChecklistDialogFragment.Listener,
    ActionPromptDialogFragment.ActionPromptListener,
    HandoffDialogFragment.DialogActionListener {

    /**
     * Assigned in onCreate, so any observer or listener that touches it runs only after that
     * point.
     */
    private lateinit var viewModel: PickupItemsViewModel2

    /**
     * Bound in onCreateView, before setupAdapter assigns its adapter in onViewCreated.
     */
    private lateinit var pickItemsListView: RecyclerView
    /**
     * Recreated on every setupAdapter call, so item selection starts empty whenever the view is
     * recreated; observers read it, so they must be registered after it exists.
     */
    private lateinit var itemListAdapter: PickupAdapter

    /**
     * Passed when this fragment becomes the barcode alert's target; onSecondaryActionClicked
     * compares against BARCODE_SUMMARY_REQUEST_CODE, the code given to newInstance, not this
     * value.
     */
    private val targetRequestCode = 1

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupItemsViewModel2>

    @Inject
    lateinit var tapAndPayHelper: IntentResolver

    /**
     * Injection comes first because viewModelFactory is lateinit and is used right after. Without
     * arguments, setDeliveryId is never called; a missing key passes null through unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectPickupFragment(this)
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(PickupItemsViewModel2::class.java)
        arguments?.let {
            val deliveryId = it.getString(ARG_DELIVERY_ID)
            viewModel.setDeliveryId(deliveryId)
        }
    }

    /**
     * Inflated without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_pickup, container, false).also {
            bindRecyclerView(it)
        }

    /**
     * Pause and resume are forwarded so the view model can follow the fragment's visible
     * lifecycle.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * setupAdapter must run before observeViewModel, since several observers call itemListAdapter
     * as soon as LiveData replays a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        observeViewModel()

        view.findViewById<SlidingButton>(R.id.sliding_button).setOnSlideListener(object :
            SlidingButton.OnSlideListener {
            override fun onSlideComplete() {
                // The view model receives the adapter's current all-selected flag, so it decides
                // at slide time whether pickup can go ahead.
                viewModel.onSlideConfirmed(itemListAdapter.areAllItemsSelected())
            }
        })
        // A TapAndPay client bound to the host activity is created each time the view is created
        // and handed to the view model.
        val client = TapAndPay.getClient(requireActivity())
        viewModel.initTapAndPay(client)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are dropped with the view and
     * registered again when it is recreated, without duplicates.
     */
    private fun observeViewModel() {
        observeState()
        observeNavigation()
        observeEvents()
        observeMessages()
        observePickupState()
        observeDialogs()
        viewModel.pickupProgress.observe(viewLifecycleOwner, Observer {
            it?.let { message -> showToastText(message) }
        })
    }

    private fun observeMessages() {
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let { message ->
                showMessage(message, getString(R.string.error_title), null)
            }
        })

        // The payload is ignored; any emission resets the slider so the driver can slide again
        // after a failed order.
        viewModel.placeOrderError.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SlidingButton>(R.id.sliding_button).resetState()
        })
    }

    private fun observeNavigation() {

        // Both a non-null id and an attached activity are needed before the barcode summary opens.
        viewModel.deliveryIdEvent.observe(viewLifecycleOwner, Observer {
            val activity = this.activity
            if (it != null && activity != null) {
                showBarcodeSummary(it)
            }
        })

        viewModel.customerContactEvent.observe(viewLifecycleOwner, Observer(::showPhoneCallContactDialog))
        viewModel.chatFallbackContactEvent.observe(viewLifecycleOwner, Observer(::showTextMessageContactDialog))

        // Chat opens only when getContentIfNotHandled returns content; if the activity is gone at
        // that moment, the content is dropped.
        viewModel.channelState.observe(
            viewLifecycleOwner,
            Observer<OneTimeEvent<ChatChannelViewState>> {
                it.getContentIfNotHandled()?.let { displayState ->
                    activity?.let { activity ->
                        DeliveryChatRouter(activity).routeToChatChannel(
                            displayState.chatUrl,
                            displayState.otherPartyUserName
                        )
                    }
                }
            })
    }

    private fun observeEvents() {
        viewModel.pickupDoubleCheckEvent.observe(viewLifecycleOwner, Observer {
            showChecklistDialog()
        })
        viewModel.slideBlockedEvent.observe(viewLifecycleOwner, Observer {
            showCheckAllItemsDialog()
        })
        // Nothing is shown when the fragment is detached (no fragment manager) or the id is null.
        viewModel.surveyDeliveryId.observe(viewLifecycleOwner, Observer {
            fragmentManager?.let { fm ->
                it?.let { deliveryId ->
                    ContactDialog.newAllDialog(deliveryId).show(fm, CONTACT_DIALOG_TAG)
                }
            }
        })
        viewModel.subtitle.observe(
            viewLifecycleOwner,
            Observer { it?.let(this::showGoToRestaurantDialog) })
        // Asks the driver to confirm an item with a quantity; the confirmation flows back through
        // onItemClicked.
        viewModel.multiItemConfirm.observe(viewLifecycleOwner, Observer {
            it?.let { event ->
                showActionDialog(event.adapterPosition, event.name, event.quantity)
            }
        })
        viewModel.forcedPickupEvent.observe(viewLifecycleOwner, Observer {
            showBarcodeAlertDialog()
        })
        // The handoff dialog goes into the child fragment manager, so it is tied to this
        // fragment's lifecycle.
        viewModel.pickupStateEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { deliveryId ->
                HandoffDialogFragment.show(childFragmentManager, deliveryId, LocationType.PICKUP)
            }
        })
        viewModel.bypassResult.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message ->
                CommandoModeInfoDialog.show(childFragmentManager, message)
            }
        })
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            it?.let(::renderState)
        })

        // The position is marked selected, then both checks run, even when the position is null.
        // With three items, the first click makes exactly one selected and calls
        // onFirstItemSelected; the third click calls onAllItemsSelected. A one-item list triggers
        // both on the same click.
        viewModel.itemClick.observe(viewLifecycleOwner, Observer {
            it?.let { position -> itemListAdapter.setItemSelected(position, true) }
            if (itemListAdapter.isSingleItemSelected()) {
                viewModel.onFirstItemSelected()
            }
            if (itemListAdapter.areAllItemsSelected()) {
                viewModel.onAllItemsSelected()
            }
        })

        // Clears the selection at this position, the reverse of itemClick.
        viewModel.multiItemSelect.observe(viewLifecycleOwner, Observer {
            it?.let { position -> itemListAdapter.setItemSelected(position, false) }
        })

        // Re-evaluates the slider from the current selection alone, without the
        // didCompleteActionItems check that renderState applies.
        viewModel.clearError.observe(viewLifecycleOwner, Observer {
            updateSlidingButton(itemListAdapter.areAllItemsSelected())
        })

        // The unread count is handed to the adapter's setDisplayMode as is.
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer(itemListAdapter::setDisplayMode))
    }

    private fun observePickupState() {
        viewModel.pizzaBagEquipmentStateEvent.observe(viewLifecycleOwner) { state ->
            state?.let { PizzaBagEquipmentDialog.show(childFragmentManager, it) }
        }
    }

    private fun observeDialogs() {
        // Each survey id opens the wait survey at most once, because only getContentIfNotHandled
        // content is shown.
        viewModel.waitSurveyOpenEvent.observe(viewLifecycleOwner) { surveyId ->
            surveyId.getContentIfNotHandled()?.let { WaitSurveyFragment.show(childFragmentManager, it) }
        }

        viewModel.surveyErrorMessage.observe(viewLifecycleOwner) {
            showToastText(it)
        }
    }

    /**
     * Each listener forwards a list interaction to the view model, which answers through the
     * LiveData observed above.
     */
    private fun setupAdapter() {
        itemListAdapter = PickupAdapter()

        itemListAdapter.setContactClickListener {
            viewModel.onSurveyRequested()
        }

        // Logs the analytics click, then launches the wallet app by package name.
        itemListAdapter.setOpenGooglePayClickListener {
            AnalyticsEvents.payWithGooglePayClick()
            val launchIntent = requireActivity().packageManager.getLaunchIntentForPackage("com.google.android.apps.walletnfcrel")
            startActivity(launchIntent)
        }

        itemListAdapter.setViewFullPickupInstructionsClickListener {
            viewModel.updateSubtitle()
        }

        // The current selection state is passed along, so the view model can tell a select from a
        // repeat tap on the same row.
        itemListAdapter.setDeliveryItemClickListener { adapterPosition, name, quantity ->
            viewModel.onItemSelected(adapterPosition, name, quantity, itemListAdapter.isItemSelected(adapterPosition))
        }

        itemListAdapter.setDeliveryRequestClickListener {
            viewModel.onDeliveryIdRequested()
        }

        itemListAdapter.setShowParkingPromptClickListener {
            viewModel.onDropOffTapped()
        }

        itemListAdapter.setCommandoModeSupportClickListener {
            viewModel.onCommandoModeSupport(it)
        }

        itemListAdapter.setPizzaBagEquipmentStatusClickListener {
            viewModel.onPizzaBagStateSelected(it)
        }

        itemListAdapter.setCallCxButtonClickListener {
            viewModel.onCustomerContactClick()
        }

        itemListAdapter.setTextCxButtonClickListener {
            viewModel.onChatClicked()
        }

        pickItemsListView.adapter = itemListAdapter
    }

    /**
     * The links are added after show(), because the dialog's message TextView is only found once
     * the dialog has been shown.
     */
    private fun showGoToRestaurantDialog(message: String) {
        AnalyticsEvents.expandInstructionsAtStore(message)
        val dialog = AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog).apply {
            setTitle(R.string.go_to_restaurant_status)
            setMessage(message)
            setPositiveButton(R.string.button_okay, null)
        }
        val alert = dialog.show()
        (alert.findViewById<TextView>(android.R.id.message))?.let {
            Linkify.addLinks(it, Linkify.WEB_URLS)
        }
    }

    /**
     * Targeting this fragment routes onChecklistSubmitted and onChecklistDismissed back here; with
     * no fragment manager the dialog is silently skipped.
     */
    private fun showChecklistDialog() {
        val dialog = PickupChecklistDialogFragment()
        dialog.setTargetFragment(this, 0)
        dialog.show(fragmentManager ?: return, "PickupChecklistDialogFragment")
    }

    /**
     * Resetting the slider after a dismissed checklist lets the driver slide again.
     */
    override fun onChecklistDismissed() {
        requireView().findViewById<SlidingButton>(R.id.sliding_button).resetState()
    }

    /**
     * Uses the delivery id from the arguments, not the view model; nothing happens without
     * arguments or for any other request code.
     */
    override fun onSecondaryActionClicked(requestCode: Int) {
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: return
        if (requestCode == BARCODE_SUMMARY_REQUEST_CODE) {
            showBarcodeSummary(deliveryId)
        }
    }

    override fun onChecklistSubmitted(fields: Bundle?) {
        // The checked list confirms the double-checked pickup.
        viewModel.confirmPickup()
        // The slider is re-evaluated right away, without waiting for a new state.
        updateSlidingButton(itemListAdapter.areAllItemsSelected())
    }

    private fun showCheckAllItemsDialog() {
        val dialog = AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog).apply {
            setTitle(R.string.pickup_list_check_all_items_dialog_title)
            setMessage(R.string.pickup_list_check_all_items_dialog_message)
            setPositiveButton(R.string.button_ok, null)
        }
        dialog.show()
    }

    /**
     * The click listener captures adapterPosition, so the confirmed row is the one that raised the
     * event, even if the list changes meanwhile.
     */
    private fun showActionDialog(adapterPosition: Int, name: String, quantity: Int) {
        val dialog = MultipleItemsDialogFragment.newInstance(name, quantity)
        dialog.setPrimaryClickListener(View.OnClickListener {
            viewModel.onItemClicked(adapterPosition)
        })
        dialog.show(fragmentManager ?: return, MultipleItemsDialogFragment.TAG)
    }

    /**
     * The event is consumed even when the fragment is not added, so a dialog missed then is not
     * shown later; isAdded guards parentFragmentManager, which needs an attached fragment.
     */
    private fun showTextMessageContactDialog(contactData: OneTimeEvent<DeliveryContactViewState>) {
        contactData.getContentIfNotHandled()?.let { data ->
            if (isAdded) {
                ContactDialog.newTextDialog(data.deliveryId, data.maskingCode).show(
                    parentFragmentManager,
                    CONTACT_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Same consume-then-check order as the text dialog, but opens the call variant.
     */
    private fun showPhoneCallContactDialog(contactData: OneTimeEvent<DeliveryContactViewState>) {
        contactData.getContentIfNotHandled()?.let { data ->
            if (isAdded) {
                ContactDialog.newCallDialog(data.deliveryId, data.maskingCode).show(
                    parentFragmentManager,
                    CONTACT_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Returns early when detached. The slider is enabled only if action items are done and every
     * item is selected: with didCompleteActionItems true and 2 of 3 selected, allowAllItems is
     * false.
     */
    private fun renderState(state: PickupItemsViewState) {
        val activity = activity ?: return
        itemListAdapter.setAdapterItems(state.adapterItems)
        activity.title = state.title
        setToolbarTitle(state.subtitle)

        requireView().findViewById<SlidingButton>(R.id.sliding_button).setButtonText(state.sliderText)
        val allowAllItems = state.didCompleteActionItems && itemListAdapter.areAllItemsSelected()
        updateSlidingButton(allowAllItems)
    }

    /**
     * A blocked pickup action disables the slider no matter what the selection state is.
     */
    private fun updateSlidingButton(allowAllItems: Boolean) {
        val sliderButton = requireView().findViewById<SlidingButton>(R.id.sliding_button)
        if (viewModel.isPickupActionBlocked()) {
            sliderButton.isEnabled = false
        } else {
            sliderButton.isEnabled = allowAllItems
        }
    }

    /**
     * state.title goes to the activity title, while this sets the action bar title, and only
     * inside an AbstractToolbarActivity.
     */
    private fun setToolbarTitle(title: String?) {
        val activity = this.activity
        if (activity is AbstractToolbarActivity) {
            activity.supportActionBar?.title = title
        }
    }

    private fun bindRecyclerView(view: View) {
        pickItemsListView = view.findViewById(R.id.recycler_view)
    }

    /**
     * The prompt goes into the activity's fragment manager and is skipped when detached; its
     * secondary action reaches onSecondaryActionClicked.
     */
    private fun showBarcodeAlertDialog() {
        val dialog = ActionPromptDialogFragment.newInstance(
            getString(R.string.dropoff_barcode_alert_title),
            getString(R.string.dropoff_barcode_alert_description),
            getString(R.string.dropoff_barcode_title),
            BARCODE_SUMMARY_REQUEST_CODE
        )
        dialog.setTargetFragment(this, targetRequestCode)
        activity?.let {
            dialog.show(it.supportFragmentManager, ActionPromptDialogFragment.TAG)
        }
    }

    /**
     * Only an OK result for the barcode request is handled; enableCommando is null when no data
     * intent came back, and it is passed to the view model unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BARCODE_SUMMARY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val enableCommando = data?.getBooleanExtra(ENABLE_COMMANDO_KEY, false)
                viewModel.onBarcodeScanned(enableCommando)
            }
        }
    }

    /**
     * BARCODE_SUMMARY_REQUEST_CODE ties the result to the check in onActivityResult.
     */
    private fun showBarcodeSummary(deliveryId: String) {
        val activity = activity ?: return
        startActivityForResult(
            BarcodeSummaryActivity.getStartIntent(
                activity,
                deliveryId,
                BarcodeScannerLaunchSource.DX_AT_MX
            ),
            BARCODE_SUMMARY_REQUEST_CODE
        )
    }

    companion object {

        /**
         * Key shared by newInstance, onCreate and onSecondaryActionClicked.
         */
        private const val ARG_DELIVERY_ID = "arg-delivery-id"
        /**
         * Extra read from the barcode activity's result intent, false if absent.
         */
        private const val ENABLE_COMMANDO_KEY = "enable_commando"
        private const val CONTACT_DIALOG_TAG = "DeliveryContactDialog"
        private const val BARCODE_SUMMARY_REQUEST_CODE = 1004

        /**
         * The delivery id goes into the arguments so it is restored with the fragment and read in
         * onCreate.
         */
        fun newInstance(deliveryId: String): PickupFragment {
            return PickupFragment().apply {
                val bundle = Bundle()
                bundle.putString(ARG_DELIVERY_ID, deliveryId)
                arguments = bundle
            }
        }
    }
}
