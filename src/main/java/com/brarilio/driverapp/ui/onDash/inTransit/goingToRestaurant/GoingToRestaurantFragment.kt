/*
 * Runs the screen a driver sees while heading to a pickup location. It inflates the current-task
 * layout, embeds a map fragment, and fills in the pickup address, contact buttons, order details,
 * instructions and pay from LiveData exposed by GoingToRestaurantViewModel. Data flows one way:
 * the view model publishes view states and one-time events, observers registered in onViewCreated
 * bind them to views or open dialogs, and user actions call back into view model methods. The view
 * model must exist before those observers are registered, so onAttach creates it. Pickup-problem
 * reports go through a geofence dialog whose radio group is handled by
 * GoingToRestaurantRadioListener.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.brarilio.android.navigation.common.models.MapPadding
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.core.models.domain.DeliveryItem
import com.brarilio.driverapp.util.NavigationLauncher
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.ActionButtonView
import com.brarilio.driverapp.ui.common.ImagePreviewDialog
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.floatingwidget.f.OverlayPermissionDialog
import com.brarilio.driverapp.ui.onDash.common.InactiveTaskFragment
import com.brarilio.driverapp.ui.onDash.common.SlidingButton
import com.brarilio.driverapp.ui.onDash.common.chat.ChatChannelViewState
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.goingtostore.hipaa.HipaaComplianceDialog
import com.brarilio.driverapp.ui.onDash.inTransit.DeliveryContactViewState
import com.brarilio.driverapp.ui.onDash.inTransit.SectionHeaderView
import com.brarilio.driverapp.ui.onDash.inTransit.viewstate.ContactViewState
import com.brarilio.driverapp.ui.onDash.inTransit.viewstate.OrderDetailsViewState
import com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog.PreassignLeaveTimeDialog
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Picasso

/**
 * Each constant carries the string sent through reportPickUpFailure. setupHelpDialog picks
 * NEED_HELP_OTHER for any radio id it does not match explicitly, including when nothing is
 * checked.
 */
private enum class HelpReason(val value: String) {
    NEED_HELP_GPS_INACCURATE("gps_inaccurate"),
    NEED_HELP_LOST_PHONE_SIGNAL("lost_phone_signal"),
    NEED_HELP_OTHER("not_nd_other")
}

/**
 * Acts as a MapViewModelProvider by returning its GoingToRestaurantViewModel from getViewModel.
 */
class GoingToRestaurantFragment : BaseDialogFragment(), MapViewModelProvider {

    /**
     * Must be assigned before getViewModel first runs; onAttach calls the app component's
     * inject(this) just before it calls getViewModel.
     */
    lateinit var viewModelFactory: ViewModelFactory<GoingToRestaurantViewModel>

    /**
     * Opens external navigation to the pickup, either by coordinates or by address string, when
     * the delivery state LiveData emits.
     */
    lateinit var mapLauncher: NavigationLauncher

    /**
     * Created lazily by getViewModel. Every observer and listener below dereferences it, so it has
     * to be initialized (onAttach does this) before onViewCreated runs.
     */
    private lateinit var viewModel: GoingToRestaurantViewModel

    /**
     * Looked up once in onViewCreated so that the earnings and completed-event observers can
     * toggle its visibility directly.
     */
    private lateinit var orderTotalPayLayout: LinearLayout

    /**
     * Holds the last bottom-sheet callback added by setupSlider. setupSlider runs on every task
     * bind and removes this one before adding a new callback; without that, each delivery emission
     * would stack another callback and log the expansion once per copy.
     */
    private var pickUpSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun getViewModel(): MapViewModel {
        // The isInitialized check makes this idempotent: onAttach and any later caller get the
        // same instance, and ViewModelProvider is queried only once per fragment instance.
        if (!::viewModel.isInitialized) {
            // The explicit key makes the ViewModelStore look up this fixed string instead of the
            // default key. The factory builds an instance only when nothing is stored under that
            // key yet.
            viewModel = ViewModelProvider(this, viewModelFactory).get(
                "com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant.GoingToRestaurantViewModel",
                GoingToRestaurantViewModel::class.java
            )
        }
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to come first because getViewModel needs viewModelFactory.
        DoorDashApp.getInstance().appComponent.inject(this)
        getViewModel()
        // The view model is added as a lifecycle observer of this fragment once per attach.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_current_task, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Returns the slider to its initial state each time the fragment resumes, for example
        // after coming back from the navigation app.
        requireView().findViewById<SlidingButton>(R.id.sliding_button).resetState()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The slider starts disabled when the view is created, before any task data is bound.
        requireView().findViewById<SlidingButton>(R.id.sliding_button).isEnabled = false

        // This must run before observeViewModel, because the earningsDisplay and completedEvents
        // observers dereference the lateinit layout.
        bindOrderTotalPay(view)

        observeViewModel()

        observeToastEvents()

        observeFloatingWidgetEvents()

        // replace rather than add, so each new view gets exactly one fresh MapFragment in
        // map_container.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.map_container,
                MapFragment.newInstance()
            )
            .commit()
    }

    private fun observeFloatingWidgetEvents() {
        // When the view model emits a floating-widget value, the overlay permission dialog is
        // offered. Navigation start is skipped only when showIfNeeded returns true. A null
        // context, a null fragment manager or a null value all fall through to
        // onNavigationStarted.
        viewModel.getFloatingWidgetLiveData().observe(viewLifecycleOwner, Observer {
            val safeContext = context
            val safeFragmentManager = fragmentManager
            if (safeContext != null && safeFragmentManager != null && it != null && OverlayPermissionDialog.showIfNeeded(
                    safeContext,
                    safeFragmentManager,
                    it
                )
            ) {
                // do nothing
            } else {
                viewModel.onNavigationStarted()
            }
        })
    }

    private fun observeToastEvents() {
        // A null message falls back to the generic arrival-error string. No toast is shown while
        // the fragment has no activity.
        viewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer { message ->
            activity?.let {
                Toast.makeText(
                    it,
                    message ?: getString(R.string.pickup_confirm_arrival_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // Only a true value shows a toast; false or null emissions are ignored.
        viewModel.getSupportFailureLiveData().observe(viewLifecycleOwner, Observer { failed ->
            activity?.let {
                if (failed == true) {
                    Toast.makeText(
                        it,
                        R.string.go_to_restaurant_failed_support_request,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        // Same true-only rule as the failure observer, but this toast uses LENGTH_LONG.
        viewModel.getSupportSuccessLiveData().observe(viewLifecycleOwner, Observer { succeeded ->
            activity?.let {
                if (succeeded == true) {
                    Toast.makeText(
                        it, R.string.troubleshoot_delivered_dlg_submission_success,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    private fun bindOrderTotalPay(view: View) {
        orderTotalPayLayout = view.findViewById(R.id.order_total_pay)
    }

    /**
     * true comes from the slider and calls confirmArrivalRequest. false comes from the
     * already-arrived and arrival-confirmation dialogs and calls confirmDashArrival.
     */
    private fun setArrivalLoading(shouldConfirmPickup: Boolean) {
        if (shouldConfirmPickup) {
            viewModel.confirmArrivalRequest()
        } else {
            viewModel.confirmDashArrival()
        }
    }

    /**
     * Colors the whole resource string with the theme attribute's color. Returns null when the
     * fragment has no activity.
     */
    private fun buildColoredText(text: Int, colorAttr: Int): SpannableString? {
        activity?.let { activity ->
            val spannableString = SpannableString(getString(text))
            val color =
                activity.getColorFromAttr(colorAttr)
            // The span covers 0 to the full length, so the entire label takes the color.
            spannableString.setSpan(
                ForegroundColorSpan(color),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannableString
        }
        return null
    }

    /**
     * For each map entry, builds a bold key line, a newline and that group's item lines, converts
     * each group to HTML on its own and concatenates the results with no separator. Returns null
     * when deliveryItems is null. Example: {"Drinks": [2 × Cola]} gives bold "Drinks", a line
     * break, then the pickup_delivery_item_desc text for 2 and Cola.
     */
    private fun buildItemsHtml(orderDetailsViewState: OrderDetailsViewState): String? {
        return orderDetailsViewState.deliveryItems?.asSequence()
            ?.joinToString(separator = "") { (key, value) ->
                return@joinToString SpannableStringBuilder().append(
                    SpannableString(key).apply {
                        // The span is limited to the key, so the bold style does not spill into
                        // the appended item lines.
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            key.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                ).append("\n")
                    .append(buildItemsText(value))
                    .let { Html.toHtml(it) }
            }
    }

    /**
     * Formats each item with its quantity and name and joins the results with newlines; an empty
     * list gives an empty string.
     */
    private fun buildItemsText(value: List<DeliveryItem>): String {
        return value.joinToString("\n") { item ->
            getString(
                R.string.pickup_delivery_item_desc,
                item.quantity,
                item.name
            )
        }
    }

    /**
     * Wires up the geofence help dialog. The radio listener toggles the notes field and enables
     * submit, and the submit click is replaced inside the show listener. AlertDialog buttons do
     * not exist until the dialog is shown, which is why this work waits for onShow.
     */
    private fun setupHelpDialog(dialogView: View, dialog: AlertDialog, activity: FragmentActivity) {
        val radioGroup: RadioGroup = dialogView.findViewById(R.id.radioGroup)
        val editText: EditText = dialogView.findViewById(R.id.reason)
        // The notes field stays hidden until the "other" option is chosen.
        editText.visibility = View.GONE
        radioGroup.setOnCheckedChangeListener(
            GoingToRestaurantRadioListener(radioGroup, editText, dialog)
        )
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // Submit is disabled on every show until the radio listener enables it after a choice
            // is made.
            positiveButton.isEnabled = false
            // Replacing the button's click listener after show removes the default auto-dismiss,
            // so this handler decides when the dialog closes.
            positiveButton.setOnClickListener {
                val helpReason = when (radioGroup.checkedRadioButtonId) {
                    R.id.radio_button_gps_inaccurate -> HelpReason.NEED_HELP_GPS_INACCURATE
                    R.id.radio_button_lost_phone_signal -> HelpReason.NEED_HELP_LOST_PHONE_SIGNAL
                    else -> HelpReason.NEED_HELP_OTHER
                }
                // Notes are sent only for the "other" choice; every other choice sends an empty
                // string.
                val notes = if (radioGroup.checkedRadioButtonId == R.id.radio_button_other) {
                    editText.text.toString()
                } else {
                    ""
                }
                // Example: "other" with an empty field shows the toast and keeps the dialog open.
                // The GPS choice with empty notes passes, because notes are not required for it.
                val isInValid =
                    helpReason == HelpReason.NEED_HELP_OTHER && TextUtils.isEmpty(notes)
                if (isInValid) {
                    Toast.makeText(
                        activity,
                        R.string.troubleshoot_delivered_dlg_error_details_not_provided,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                viewModel.reportPickUpFailure(helpReason.value, notes)
                dialog.dismiss()
            }
        }
    }

    private fun navigateToChatChannel(chatEvent: OneTimeEvent<ChatChannelViewState>) {
        chatEvent.getContentIfNotHandled()?.let {
            activity?.let { activity ->
                val router = DeliveryChatRouter(activity)
                router.routeToChatChannel(it.chatUrl, it.otherPartyUserName)
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is registered
     * again when the view is recreated, without duplicates.
     */
    private fun observeViewModel() {
        // A null task swaps this screen for InactiveTaskFragment. A non-null task rebinds all task
        // details, including the slider and navigation button listeners.
        viewModel.getDeliveryLiveData().observe(viewLifecycleOwner, Observer {
            it?.let { task ->
                bindTaskDetails(task)
            } ?: run {
                showContentFragment()
            }
        })

        viewModel.getTotalPayLiveData().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.running_total_pay).text = it
        })

        // An earnings value shows the pay layout, and any completed event hides it again.
        viewModel.earningsDisplay.observe(viewLifecycleOwner, Observer {
            orderTotalPayLayout.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.current_order_pay).text = it
        })

        viewModel.completedEvents.observe(viewLifecycleOwner, Observer {
            orderTotalPayLayout.visibility = View.GONE
        })

        // The emitted value is ignored; every timeout emission opens the already-arrived dialog.
        viewModel.getTimeoutLiveData().observe(
            viewLifecycleOwner,
            Observer { showArrivedDialog() })

        viewModel.getDeliveryIdLiveData().observe(viewLifecycleOwner, Observer {
            it?.let {
                showLeaveTimeDialog(it)
            }
        })

        // The value is ignored: every loading emission dismisses the progress dialog, and every
        // arrival-loading emission shows one.
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, Observer { dismissProgressDialog() })

        viewModel.getArrivalLoadingLiveData().observe(
            viewLifecycleOwner,
            Observer { showProgress(R.string.progress_confirming) })

        // Merchant and customer info use the same binding, each with its own call and text button
        // pair; null states leave the buttons untouched.
        viewModel.getMerchantInfoLiveData().observe(viewLifecycleOwner, Observer { contactViewState ->
            contactViewState?.let {
                val callButton = requireView().findViewById<ActionButtonView>(R.id.call_button)
                val textButton = requireView().findViewById<DDChatBadgedButton>(R.id.text_button)
                bindContactActions(it, callButton, textButton)
            }
        })

        viewModel.getCustomerInfoLiveData().observe(viewLifecycleOwner, Observer { contactViewState ->
            contactViewState?.let {
                val callButton =
                    requireView().findViewById<ActionButtonView>(R.id.customer_call_button)
                val textButton =
                    requireView().findViewById<DDChatBadgedButton>(R.id.customer_text_button)
                bindContactActions(it, callButton, textButton)
            }
        })

        // Call and unable-to-confirm events open the call and text variants of ContactDialog,
        // respectively.
        viewModel.getDeliveryCallLiveData().observe(
            viewLifecycleOwner,
            Observer { showDeliveryContactCallDialog(it) })

        viewModel.getUnableToConfirmLiveData().observe(
            viewLifecycleOwner,
            Observer { showDeliveryContactTextDialog(it) })

        viewModel.channelState.observe(
            viewLifecycleOwner,
            Observer { navigateToChatChannel(it) }
        )

        // The safe call skips the badge update if the view lookup finds nothing.
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<DDChatBadgedButton>(R.id.customer_text_button)
                ?.setUnreadMessagesCount(it)
        })

        viewModel.getOrderItemsLiveData().observe(viewLifecycleOwner, Observer { orderDetailsViewState ->
            orderDetailsViewState?.let {
                bindOrderDetails(it)
            }
        })

        // Each event is consumed once. shouldEnforceWarning picks the failure dialog over the
        // arrival confirmation dialog.
        viewModel.getArrivalLiveData().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                if (it.shouldEnforceWarning) {
                    showArrivalFailDialog()
                } else {
                    showArrivalConfirmDialog(it.pickupLocationName)
                }
            }
        })

        // Despite its name, this LiveData opens the geofence help dialog; the emitted value is
        // ignored.
        viewModel.getToastLiveData().observe(
            viewLifecycleOwner,
            Observer { showGeofenceCheckDialog() })

        // When doUseLatLang is true, navigation goes straight to the pickup coordinates. Otherwise
        // the overlay permission check runs first, and address navigation starts only if no
        // permission dialog was shown. endPickUpTracing runs whenever an activity exists,
        // including when the permission dialog was shown.
        viewModel.getDeliveryStateLiveData().observe(viewLifecycleOwner, Observer { task ->

            activity?.let { activity ->
                if (task.doUseLatLang) {
                    mapLauncher.navigateToCoordinates(
                        activity,
                        task.pickupAddressLatitude,
                        task.pickupAddressLongitude,
                        task.deliveryId
                    )
                } else {
                    val safeContext = context
                    val safeFragmentManager = fragmentManager
                    if (safeContext != null && safeFragmentManager != null && OverlayPermissionDialog.showIfNeeded(
                            safeContext,
                            safeFragmentManager,
                            viewModel.floatingWidgetListener
                        )
                    ) {
                        // do nothing
                    } else {
                        mapLauncher.navigateToAddress(
                            activity, task.pickupAddressNavigationString, task.deliveryId
                        )
                    }
                }
                viewModel.endPickUpTracing()
            }
        })

        // Each HIPAA event is consumed once and shown in the child fragment manager.
        viewModel.getHipaaLiveData().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                HipaaComplianceDialog.show(childFragmentManager, it)
            }
        })
    }

    /**
     * The bottom sheet's peek height is used as the bottom map padding, for example a peekHeight
     * of 320 px gives MapPadding(0, 0, 0, 320). The listener removes itself on the first layout
     * change, so each call measures one layout pass. bindInstructions calls this on every bind.
     */
    private fun updateMapPadding() {

        requireView().findViewById<ConstraintLayout>(R.id.footer_child_container)
            .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    requireView().findViewById<ConstraintLayout>(
                        R.id.footer_child_container
                    ).removeOnLayoutChangeListener(this)
                    val bottomSheetBehavior = BottomSheetBehavior.from(
                        requireView().findViewById<NestedScrollView>(R.id.footer_container)
                    )
                    viewModel.updateMapPadding(MapPadding(0, 0, 0, bottomSheetBehavior.peekHeight))
                }
            })
    }

    /**
     * Order matters: title, then the task info (which also sets up the slider and instructions),
     * then the navigation button.
     */
    private fun bindTaskDetails(
        taskState: GoingToRestaurantViewState
    ) {
        setActionBarTitle(taskState)
        bindTaskInfo(taskState)
        setupNavigationButton()
    }

    private fun setActionBarTitle(
        taskState: GoingToRestaurantViewState
    ) {
        // The title is set only when the host activity has a support action bar.
        activity?.let {
            (it as AppCompatActivity)
                .run {
                    supportActionBar?.run {
                        title = taskState.actionbarTitle
                    }
                }
        }
    }

    private fun bindTaskInfo(
        taskState: GoingToRestaurantViewState
    ) {

        // An empty location name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(taskState.pickupLocationName)) {
            requireView().findViewById<TextView>(R.id.name)
                .apply {
                    text = taskState.pickupLocationName
                }
        }

        requireView().findViewById<TextView>(R.id.address_line_1)
            .apply {
                text = taskState.pickupAddressLine1
            }

        requireView().findViewById<TextView>(R.id.address_line_2)
            .apply {
                text = taskState.pickupAddressLine2
            }

        // The subpremise line is hidden when it is null or empty and shown with its text
        // otherwise.
        with(taskState.pickupAddressSubpremiseLine) {
            if (isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.address_subpremise_line)
                    .apply {
                        visibility = View.GONE
                    }
            } else {
                requireView().findViewById<TextView>(R.id.address_subpremise_line)
                    .apply {
                        visibility = View.VISIBLE
                        text = taskState.pickupAddressSubpremiseLine
                    }
            }
        }

        // The contact group is visible only when doShowCxInformation is set and the customer name
        // is non-empty; both other cases hide it.
        if (taskState.doShowCxInformation) {
            if (taskState.consumerFullName.isNotEmpty()) {
                requireView().findViewById<Group>(R.id.contact_group)
                    .apply {
                        visibility = View.VISIBLE
                    }
                requireView().findViewById<TextView>(R.id.customer_name)
                    .apply {
                        text = taskState.consumerFullName
                    }
            } else {
                requireView().findViewById<Group>(R.id.contact_group)
                    .apply {
                        visibility = View.GONE
                    }
            }
        } else {
            requireView().findViewById<Group>(R.id.contact_group)
                .apply {
                    visibility = View.GONE
                }
        }

        setupSlider()
        requireView().findViewById<SlidingButton>(R.id.sliding_button)
            .setButtonText(taskState.slidingButtonText)
        bindInstructions(taskState)
        // logTaskExit is called on every delivery emission that reaches this bind.
        viewModel.logTaskExit()
    }

    private fun setupSlider() {
        requireView().findViewById<SlidingButton>(R.id.sliding_button)
            .setOnSlideListener(object : SlidingButton.OnSlideListener {
                // Completing the slide logs the pickup start, then requests arrival confirmation
                // through setArrivalLoading(true).
                override fun onSlideComplete() {
                    viewModel.onPickUpStarted()
                    setArrivalLoading(true)
                }
            })

        val bottomSheetBehavior = BottomSheetBehavior.from(
            requireView().findViewById<NestedScrollView>(R.id.footer_container)
        )
        // The previous callback is removed so that repeated binds keep exactly one callback
        // attached.
        pickUpSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    viewModel.logPickUpEvent()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }.also { pickUpSheetCallback = it })

        // A tap expands the sheet only from the collapsed state and logs it. The expansion also
        // fires the callback above, which logs logPickUpEvent.
        requireView().findViewById<ConstraintLayout>(R.id.footer_child_container).setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                viewModel.logPickUpConfirmed()
            }
        }
    }

    private fun bindOrderDetails(orderDetailsViewState: OrderDetailsViewState) {

        // Hides the whole order-details group and returns early, leaving the other fields as they
        // were.
        if (!orderDetailsViewState.doShowOrderDetails) {
            requireView().findViewById<Group>(R.id.order_details_group)
                .apply {
                    visibility = View.GONE
                }
            return
        }
        requireView().findViewById<Group>(R.id.order_details_group)
            .apply {
                visibility = View.VISIBLE
            }

        requireView().findViewById<SectionHeaderView>(R.id.items_header)
            .apply {
                setTitleText(R.string.pickup_list_delivery_order_details_label)
            }
        requireView().findViewById<TextView>(R.id.items_count)
            .apply {
                // itemCount both selects the plural form and fills the format, e.g. 1 gives the
                // singular form and 3 the plural.
                text = resources.getQuantityString(
                    R.plurals.items_count_generic_format,
                    orderDetailsViewState.itemCount,
                    orderDetailsViewState.itemCount
                )
            }
        requireView().findViewById<TextView>(R.id.subtotal)
            .apply {
                text = getString(R.string.pickup_subtotal, orderDetailsViewState.subtotal)
            }

        if (orderDetailsViewState.doShowItemDescription) {
            requireView().findViewById<TextView>(R.id.item_description)
                .apply {
                    visibility = View.VISIBLE
                }
            // Grouped items are rendered as HTML with bold headers and trimmed to drop the
            // trailing whitespace the HTML conversion leaves. Ungrouped items are flattened into
            // one list, in the map's iteration order.
            if (orderDetailsViewState.doShowItemsGrouped) {
                buildItemsHtml(orderDetailsViewState)?.let { description ->
                    requireView().findViewById<TextView>(R.id.item_description).text =
                        Html.fromHtml(description).trim()
                }
            } else {
                orderDetailsViewState.deliveryItems?.values?.flatten()?.let {
                    requireView().findViewById<TextView>(R.id.item_description).text =
                        buildItemsText(it)
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.item_description)
                .apply {
                    visibility = View.GONE
                }
        }
    }

    private fun bindInstructions(
        taskState: GoingToRestaurantViewState
    ) {

        if (taskState.doShowInstructions) {
            requireView().findViewById<SectionHeaderView>(R.id.instructions_header)
                .apply {
                    setTitleText(taskState.instructionsTitle)
                }
            requireView().findViewById<TextView>(R.id.instructions_text)
                .apply {
                    text = taskState.arrivingInstructions
                }
            requireView().findViewById<Group>(R.id.instructions_group)
                .apply {
                    visibility = View.VISIBLE
                }
        } else {
            requireView().findViewById<Group>(R.id.instructions_group)
                .apply {
                    visibility = View.GONE
                }
        }
        // Runs whether or not instructions are shown, because the footer height can change either
        // way.
        updateMapPadding()

        if (taskState.doShowInstructionsImage) {
            val imageUrl = taskState.arrivingInstructionsImageUrl
            // Picasso loads the image asynchronously into the view, which is made visible right
            // away.
            Picasso.get()
                .load(imageUrl)
                .into(requireView().findViewById<ImageView>(R.id.instructions_image))
            requireView().findViewById<ImageView>(R.id.instructions_image).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.instructions_image).setOnClickListener {
                // The preview opens, and the screen view is logged, only when a fragment manager
                // is available.
                fragmentManager?.let {
                    viewModel.logScreenView()
                    ImagePreviewDialog.show(it, imageUrl)
                }
            }
        } else {
            requireView().findViewById<ImageView>(R.id.instructions_image).visibility = View.GONE
        }
    }

    private fun setupNavigationButton() {
        requireView()
            .findViewById<ActionButtonView>(R.id.navigation_button)
            .apply {
                setOnClickListener {
                    viewModel.openNavigation()
                }
            }
        // Re-enabled on every task bind.
        requireView().findViewById<ActionButtonView>(R.id.navigation_button).isEnabled = true
    }

    /**
     * Both button labels are colored. "Yes" confirms through confirmDashArrival; the negative
     * button has no listener and only dismisses the dialog.
     */
    private fun showArrivedDialog() {
        activity?.let { activity ->
            val yesString =
                buildColoredText(R.string.button_yes, R.attr.colorAccent)

            val noString =
                buildColoredText(
                    R.string.already_arrived_dlg_button_negative,
                    android.R.attr.textColorPrimary
                )

            AlertDialog.Builder(activity, R.style.AppTheme_Dialog).run {
                setTitle(R.string.already_arrived_dlg_title)
                setMessage(R.string.already_arrived_dlg_message)
                setPositiveButton(yesString) { _, _ ->
                    setArrivalLoading(shouldConfirmPickup = false)
                }
                setNegativeButton(noString, null)
                create()
            }.apply {
                show()
            }
        }
    }

    private fun showArrivalConfirmDialog(pickupLocationName: String?) {
        // The logging call receives true on the confirmation path and false on the failure path.
        viewModel.logDeliveryDetailsToggled(true)

        activity?.let { activity ->
            val confirmArrivalMessage =
                activity.getString(
                    R.string.go_to_restaurant_arrive_confirmation_message_format,
                    pickupLocationName
                ).orEmpty()
            AlertDialog.Builder(activity, R.style.AppTheme_Dialog).run {
                setTitle(R.string.go_to_restaurant_arrive_confirmation_title)
                setMessage(confirmArrivalMessage)
                setPositiveButton(R.string.button_ok) { _, _ ->
                    viewModel.logDeliveryDetailsOpened()
                    setArrivalLoading(shouldConfirmPickup = false)
                }
                setNegativeButton(android.R.string.cancel) { _, _ ->
                    viewModel.logDeliveryDetailsClosed()
                }
                create()
            }.apply {
                show()
            }
        }
    }

    /**
     * Makes the button visible and sends the delivery id and masking code to startContact. Nothing
     * here hides it again, so once shown it stays visible across rebinds.
     */
    private fun bindCallAction(contactViewState: ContactViewState, callButton: ActionButtonView) {
        callButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                viewModel.startContact(
                    contactViewState.deliveryId,
                    contactViewState.maskingCode
                )
            }
        }
    }

    private fun bindContactActions(
        contactViewState: ContactViewState,
        callButton: ActionButtonView,
        textButton: DDChatBadgedButton
    ) {
        // The call and text flags are checked independently; a false flag leaves that button's
        // current state unchanged.
        if (contactViewState.doShowCallInfo) {
            bindCallAction(
                contactViewState,
                callButton
            )
        }

        if (contactViewState.doShowTextInfo) {
            bindTextAction(
                contactViewState,
                textButton
            )
        }
    }

    private fun showDeliveryContactCallDialog(contactEvent: OneTimeEvent<DeliveryContactViewState>) {
        val contact = contactEvent.getContentIfNotHandled()
        // The event is consumed even when the fragment is not added, in which case no dialog is
        // shown.
        if (contact != null && isAdded) {
            ContactDialog.newCallDialog(
                contact.deliveryId,
                contact.maskingCode
            )
                .show(parentFragmentManager, "DeliveryContactDialog")
        }
    }

    private fun showDeliveryContactTextDialog(contactEvent: OneTimeEvent<DeliveryContactViewState>) {
        val contact = contactEvent.getContentIfNotHandled()
        if (contact != null && isAdded) {
            ContactDialog.newTextDialog(
                contact.deliveryId,
                contact.maskingCode
            )
                .show(parentFragmentManager, "DeliveryContactDialog")
        }
    }

    /**
     * "Got it" only dismisses the dialog, while "need help" calls clearToast on the view model.
     */
    private fun showArrivalFailDialog() {
        viewModel.logDeliveryDetailsToggled(false)

        activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AppTheme_Dialog).run {
                setTitle(R.string.go_to_restaurant_arrival_at_store_fail_title)
                setMessage(R.string.go_to_restaurant_arrival_at_store_fail_description)
                setPositiveButton(R.string.button_got_it, null)
                setNegativeButton(R.string.button_need_help) { _, _ ->
                    viewModel.clearToast()
                }
                create()
            }.apply {
                show()
            }
        }
    }

    /**
     * Replaces the R.id.fragment container in this fragment's own manager with the inactive-task
     * screen; nothing happens if the manager is null.
     */
    private fun showContentFragment() {
        fragmentManager?.run {
            beginTransaction()
                .replace(R.id.fragment, InactiveTaskFragment.newInstance())
                .run {
                    commit()
                }
        }
    }

    /**
     * The positive button gets a null listener here so that setupHelpDialog can attach its own
     * click after show. setupHelpDialog must run before dialog.show() so its show listener is
     * registered in time.
     */
    private fun showGeofenceCheckDialog() {
        activity?.let { activity ->
            val view = View.inflate(activity, R.layout.dialog_pick_up_geofence_check, null)
            AlertDialog.Builder(activity, R.style.AppTheme_Dialog)
                .apply {
                    setTitle(R.string.troubleshoot_delivered_dlg_title)
                    setMessage(R.string.troubleshoot_delivered_dlg_message)
                    setView(view)
                    setNegativeButton(R.string.button_cancel, null)
                    setPositiveButton(
                        R.string.button_submit,
                        null
                    ) // override the click, need to actually check for empty feedback
                }.run {
                    val dialog = this.create()
                    setupHelpDialog(
                        dialogView = view,
                        dialog = dialog,
                        activity = activity
                    )
                    dialog.show()
                }
        }
    }

    /**
     * Shown in the child fragment manager, so it is scoped to this fragment.
     */
    private fun showLeaveTimeDialog(deliveryId: String) {

        PreassignLeaveTimeDialog.newInstance(
            deliveryId
        )
            .show(childFragmentManager, "PreassignLeaveTimeDialog")
    }

    /**
     * Makes the button visible; a tap sends the delivery id and masking code to checkContactBypass
     * rather than opening chat directly.
     */
    private fun bindTextAction(
        contact: ContactViewState,
        button: DDChatBadgedButton
    ) {
        button.visibility = View.VISIBLE
        button.setOnClickListener {
            viewModel.checkContactBypass(contact.deliveryId, contact.maskingCode)
        }
    }

}
