/*
 * Shows the in-app turn-by-turn navigation screen for one delivery: a map navigator, a directions
 * list, and a bottom sheet with the remaining time, distance and ETA, task details, contact
 * buttons and route toggles. onCreateView binds every view first and then registers the LiveData
 * observers, and onViewCreated passes the delivery id to the view model. From then on data flows
 * one way: the view model publishes state and one-shot events, and the observers render them,
 * while clicks go back as view-model calls. The shared navigationController exists only between a
 * routeDataLive emission and onDestroyView, so every use of it is null-guarded. The fragment also
 * keeps the screen on while resumed, hides the action bar while started, and restores the status
 * bar color it replaced.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.navigation

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.TermsAndConditionsDialogParams
import com.brarilio.android.navigation.common.callback.Navigator2
import com.brarilio.android.navigation.common.model.NavigationContactMethod as ContactActionType
import com.brarilio.android.navigation.core.NavigationCoreFactory
import com.brarilio.android.navigation.google.GoogleNavigator
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.deeplink.SpeechPlayer
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime.FirstTimeOverlayCallbacks
import com.brarilio.driverapp.ui.onDash.droppingoff.views.firsttime.FirstTimeOverlayView
import com.brarilio.driverapp.analytics.theme.getColorFromAttr as resolveColorFromAttr
import com.google.android.libraries.navigation.DirectionsListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

/**
 * Build it with newInstance so the delivery id argument is present. The view model comes from the
 * injected factory. Two parallel bottom-sheet headers (V1 and V2) are both kept up to date, and
 * newArrivalExperimentLive decides which one is visible.
 */
class NavigationFragment : BaseDialogFragment() {

    companion object {

        private const val ARG_DELIVERY_ID = "ARG_DELIVERY_ID"

        /**
         * Stores the id under ARG_DELIVERY_ID. onViewCreated reads it back, and if the key is
         * missing it gets an empty string.
         */
        fun newInstance(deliveryId: String) = NavigationFragment().apply {
            val args = Bundle()
            args.putString(ARG_DELIVERY_ID, deliveryId)
            arguments = args
        }
    }

    /**
     * Nullable because removeFirstTimeOverlay detaches the overlay and clears this field. Later
     * overlay signals then do nothing.
     */
    private var firstTimeOverlay: FirstTimeOverlayView? = null
    /**
     * Mirrors the last non-null value from avoidTollsLive. It is written only by that observer.
     */
    private var avoidTollsEnabled = false
    /**
     * Mirrors the last non-null value from audioGuidanceLive. It is written only by that observer.
     */
    private var voiceGuidanceEnabled = false
    /**
     * Target rotation of the expand/collapse arrow. It alternates between 0 and 180 degrees on
     * each click.
     */
    private var expandCollapseRotation = 0f
    /**
     * Holds -1 until onAttach captures the window's real status bar color. onDetach writes it
     * back.
     */
    private var previousStatusBarColor: Int = -1

    private lateinit var viewModel: NavigationViewModel
    private lateinit var bottomSheetTopContainerV1: ConstraintLayout
    private lateinit var bottomSheetTopContainerV2: ConstraintLayout
    private lateinit var container: ViewGroup
    private lateinit var remainingTimeTextV1: TextView
    private lateinit var remainingTimeTextV2: TextView
    private lateinit var remainingDistanceTextV1: TextView
    private lateinit var remainingDistanceTextV2: TextView
    private lateinit var taskTitleText: TextView
    private lateinit var etaTextV1: TextView
    private lateinit var etaTextV2: TextView
    private lateinit var expandCollapseButton: ImageButton
    private lateinit var arrivedHeaderTextV1: TextView
    private lateinit var arrivedHeaderTextV2: TextView
    private lateinit var arriveByText: TextView
    private lateinit var printableAddress: TextView
    private lateinit var subpremiseLine: TextView
    private lateinit var instructionsTitleText: TextView
    private lateinit var instructionsText: TextView
    private lateinit var callButton: View
    private lateinit var textButton: DDChatBadgedButton
    private lateinit var actionButtonV1: Button
    private lateinit var actionButtonV2: Button
    private lateinit var zoomButtonV1: ImageButton
    private lateinit var zoomButtonV2: ImageButton
    private lateinit var voiceGuidanceButton: ImageView
    private lateinit var satelliteMapButton: View
    /**
     * Created anew on each routeDataLive emission and cleared in onDestroyView. Callers use ?. so
     * calls made before a route exists or after the view is gone are silently dropped.
     */
    private var navigationController: Navigator2? = null
    /**
     * Created in bindViews with the application context. Read only when the delayed
     * audio-instructions callback runs.
     */
    private var speechAnnouncer: SpeechPlayer? = null
    private lateinit var customOnArrivalTopHeader: ViewGroup
    private lateinit var customOnArrivalHeaderTitle: TextView
    private lateinit var customOnArrivalHeaderSubtitle: TextView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var directionsButton: TextView
    private lateinit var directionsListViewContainer: ConstraintLayout
    private lateinit var directionsListViewHideButton: View
    private lateinit var directionsListView: DirectionsListView
    private lateinit var audioInstructionsTitle: TextView
    private lateinit var audioInstructionsSwitch: Switch
    private lateinit var audioInstructionsViewGroup: View
    private lateinit var stopOrdersSwitchButton: TextView
    private lateinit var stopOrdersSwitch: Switch
    private lateinit var avoidTollsSwitchButton: TextView
    private lateinit var avoidTollsSwitch: Switch

    /**
     * Filled by the injection call in onAttach. It must be set before ViewModelProvider reads it
     * on the next line.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<NavigationViewModel>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectNavigationFragment(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(NavigationViewModel::class.java)
        // Saves the current color before overriding it, so onDetach can restore it.
        activity?.window?.apply {
            previousStatusBarColor = statusBarColor
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.inappnav_custom_top_header_bg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are bound before the observers are registered, because the observers write to
        // lateinit views. LiveData only delivers once the view lifecycle is started, so any value
        // already held by the view model arrives after binding completes.
        val view = inflater.inflate(R.layout.fragment_navigation, container, false)
        bindViews(view, savedInstanceState)
        observeViewModel()
        viewModel.loadExperiments()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so all observers are in place before the view model starts
        // producing data for this delivery.
        viewModel.initialize(arguments?.getString(ARG_DELIVERY_ID, ""))
    }

    /**
     * Two kinds of stream are observed here. Event wrappers read through getContentIfNotHandled
     * fire once even if re-delivered. Plain values are re-applied each time the view is recreated.
     * Null plain values are ignored rather than clearing the UI.
     */
    private fun observeViewModel() {
        // Each error is shown only once, even after the view is recreated.
        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { errorMessage ->
                    showError(errorMessage)
                }
            }
        )

        // Both header variants receive estimate updates, so whichever one newArrivalExperimentLive
        // makes visible is already current.
        viewModel.newBannerLive.observe(
            viewLifecycleOwner,
            Observer { navUpdate ->
                if (null == navUpdate) {
                    return@Observer
                }
                updateRemainingInfoV2(navUpdate)
            }
        )

        viewModel.bannerLive.observe(
            viewLifecycleOwner,
            Observer { navUpdate ->
                if (null == navUpdate) {
                    return@Observer
                }
                updateRemainingInfoV1(navUpdate)
            }
        )

        // Arrival geofence params make the controller show the route. A null controller drops
        // them.
        viewModel.arrivalGeofenceLive.observe(
            viewLifecycleOwner,
            Observer { params ->
                navigationController?.showRoute(params)
            }
        )

        // The legacy variant of the same params hides the route instead.
        viewModel.arrivalGeofenceLegacyLive.observe(
            viewLifecycleOwner,
            Observer { params ->
                navigationController?.hideRoute(params)
            }
        )

        viewModel.destinationCardLive.observe(
            viewLifecycleOwner,
            Observer { card ->
                card?.let { updateTaskDetails(it) }
            }
        )

        // The event carries a pair of a URI and a contact type, which launchExternalIntent turns
        // into an intent.
        viewModel.contactUriLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    launchExternalIntent(it.first, it.second)
                }
            }
        )

        // The Boolean is passed through unchanged. true hides zoom button V1 and false shows it;
        // see setZoomButtonV1Visibility.
        viewModel.routeLoadingLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    setZoomButtonV1Visibility(it)
                }
            }
        )

        viewModel.routeBannerLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    setZoomButtonV2Visibility(it)
                }
            }
        )

        // true selects a 0.3 half-expanded ratio and false selects 0.4. The sheet is moved to
        // half-expanded either way.
        viewModel.bottomSheetExpandLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let {
                    setBottomSheetPeekState(it)
                }
            }
        )

        // Caches the flag, swaps the icon, and mutes the navigator when guidance is off.
        viewModel.audioGuidanceLive.observe(
            viewLifecycleOwner,
            Observer { isVoiceGuidanceEnabled ->
                if (null == isVoiceGuidanceEnabled) {
                    return@Observer
                }
                voiceGuidanceEnabled = isVoiceGuidanceEnabled
                updateVoiceGuidanceIcon(isVoiceGuidanceEnabled)
            }
        )

        viewModel.mapSatelliteLive.observe(
            viewLifecycleOwner,
            Observer { isMapSatellite ->
                if (null == isMapSatellite) {
                    return@Observer
                }
                setSatelliteMapEnabled(isMapSatellite)
            }
        )

        // The event's content is discarded, and only an unhandled event matters. It reveals the
        // directions list, which the hide button can close again.
        viewModel.finishedLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled() ?: return@Observer
                directionsListViewContainer.visibility = View.VISIBLE
            }
        )

        // Syncs the switch to the view model's value. The stop-orders click handler flips the
        // switch locally first, and this observer then sets it to the confirmed state.
        viewModel.stopOrdersLive.observe(
            viewLifecycleOwner,
            Observer { stopOrdersEnabled ->
                if (null == stopOrdersEnabled) {
                    return@Observer
                }
                when (stopOrdersEnabled) {
                    true -> {
                        stopOrdersSwitch.isChecked = true
                    }
                    false -> {
                        stopOrdersSwitch.isChecked = false
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        )

        viewModel.feedbackLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { message ->
                    showToastText(message)
                }
            }
        )

        viewModel.avoidTollsLive.observe(
            viewLifecycleOwner,
            Observer { avoidTollsEnabled ->
                if (null == avoidTollsEnabled) {
                    return@Observer
                }
                avoidTollsSwitch.isChecked = avoidTollsEnabled
                this.avoidTollsEnabled = avoidTollsEnabled
            }
        )

        // A null value unchecks the switch instead of being skipped.
        viewModel.audioInstructionsLive.observe(
            viewLifecycleOwner,
            Observer { audioInstructionsEnabled ->
                audioInstructionsSwitch.isChecked = audioInstructionsEnabled == true
            }
        )

        viewModel.arrivalPromptLive.observe(
            viewLifecycleOwner,
            Observer { newArrivalExperimentViewState ->
                if (null == newArrivalExperimentViewState) {
                    return@Observer
                }
                updateArrivedHeader(newArrivalExperimentViewState)
            }
        )

        // Both null and false hide the audio-instructions row.
        viewModel.audioToggleLive.observe(
            viewLifecycleOwner,
            Observer { showAudioInstructions ->
                audioInstructionsViewGroup.visibility = when (showAudioInstructions) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        )

        viewModel.audioInstructionsListLive.observe(
            viewLifecycleOwner,
            Observer { audioInstructions ->
                if (null == audioInstructions) {
                    return@Observer
                }
                // Speaks the delivery instructions 4500 ms later on the main thread.
                // speechAnnouncer is read when the callback runs, not when it is posted.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        speechAnnouncer?.speakAll(audioInstructions.deliveryInstructions)
                    },
                    4500L
                )
            }
        )

        viewModel.arrivingAtLive.observe(
            viewLifecycleOwner,
            Observer { arrivingAtViewState ->
                if (null == arrivingAtViewState) {
                    return@Observer
                }
                showCustomOnArrivalHeader(arrivingAtViewState)
            }
        )

        viewModel.routeDataLive.observe(
            viewLifecycleOwner,
            Observer { request ->
                activity?.let { activity ->
                    val theme = buildNavigationTheme(activity)
                    // The provider in the request selects the navigator implementation. The view
                    // model's listener receives navigation callbacks, and the theme styles the
                    // provider's terms dialog. Each emission replaces the previous reference.
                    navigationController = NavigationCoreFactory.create(activity, request.provider, request, viewModel.navigationListener, theme)
                    // Only a GoogleNavigator is itself a fragment that must be placed into the
                    // map_view container. replace swaps out any earlier one instead of stacking
                    // them.
                    if (navigationController is GoogleNavigator) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.replace(R.id.map_view, navigationController as GoogleNavigator, "GoogleNavigationFragment")
                        fragmentTransaction.commit()
                    }
                }
            }
        )

        // Checks isHandled without consuming the event, so each delivery of a still-unhandled
        // event resets the overlay alphas again, including the re-delivery after view recreation.
        viewModel.signalLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event.isHandled) {
                    return@Observer
                }
                dismissFirstTimeOverlay()
            }
        )

        // Same non-consuming check. Removing the overlay a second time is harmless because the
        // field is null after the first removal.
        viewModel.swipeUpLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (event.isHandled) {
                    return@Observer
                }
                removeFirstTimeOverlay()
            }
        )

        // true shows header V2 and hides V1; false or any other value shows V1. Exactly one
        // container is visible after each event.
        viewModel.newArrivalExperimentLive.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { showNewHeader ->
                    when (showNewHeader) {
                        true -> {
                            bottomSheetTopContainerV1.visibility = View.GONE
                            bottomSheetTopContainerV2.visibility = View.VISIBLE
                        }
                        else -> {
                            bottomSheetTopContainerV2.visibility = View.GONE
                            bottomSheetTopContainerV1.visibility = View.VISIBLE
                        }
                    }
                }
            }
        )

        // Opens the chat channel for the URL and the other party's name. Nothing happens if the
        // fragment is detached.
        viewModel.channelState.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { viewState ->
                    activity?.let { hostActivity ->
                        DeliveryChatRouter(hostActivity).routeToChatChannel(viewState.chatUrl, viewState.otherPartyUserName)
                    }
                }
            }
        )

        viewModel.unreadCount.observe(
            viewLifecycleOwner,
            Observer { count ->
                textButton.setUnreadMessagesCount(count)
            }
        )

        // Route stops are passed to the navigator as waypoints. They are dropped if no navigator
        // exists yet.
        viewModel.routeStepsLive.observe(
            viewLifecycleOwner,
            Observer { deliveries ->
                navigationController?.setWaypoints(deliveries)
            }
        )
    }

    override fun onDestroyView() {
        // Dropping the reference before super makes late clicks and observer callbacks into the
        // navigator do nothing. The navigator itself is not shut down here.
        navigationController = null
        super.onDestroyView()
    }

    @Suppress("SpreadOperator")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // DirectionsListView relies on the host to forward lifecycle calls. It gets onCreate in
        // bindViews and start, resume, pause, stop, destroy and configuration changes from the
        // matching fragment callbacks below.
        directionsListView.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        // The action bar stays hidden while this fragment is started. onStop shows it again.
        directionsListView.onStart()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        directionsListView.onResume()
        // The screen is kept on only while resumed, and onPause clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        directionsListView.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.onPause()
    }

    override fun onStop() {
        super.onStop()
        directionsListView.onStop()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    @SuppressWarnings("DestroyFragmentWithoutSuper")
    override fun onDestroy() {
        // Forwarded before super so the list view is torn down while the fragment is still valid.
        directionsListView.onDestroy()
        super.onDestroy()
    }

    override fun onDetach() {
        // Restores the color saved in onAttach. If no window was available there, -1 is written
        // here.
        activity?.window?.statusBarColor = previousStatusBarColor
        super.onDetach()
    }

    /**
     * CALL uses ACTION_DIAL, which opens the dialer with the number and does not place the call.
     * Every other type, such as TEXT, uses ACTION_VIEW with the given URI. Nothing launches if the
     * fragment has no activity.
     */
    private fun launchExternalIntent(uri: Uri?, contactActionType: ContactActionType) {
        val intent = if (contactActionType == ContactActionType.CALL) {
            Intent(Intent.ACTION_DIAL, uri)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        activity?.startActivity(intent)
    }

    /**
     * Resolves the company name and five colors from the current theme for the navigation
     * provider. The title and description both use textColorPrimary. The argument order must match
     * the TermsAndConditionsDialogParams constructor.
     */
    private fun buildNavigationTheme(context: Context): TermsAndConditionsDialogParams {

        val companyName: String = context.getString(R.string.inappnav_company_name)
        val bgColor: Int = context.resolveColorFromAttr(R.attr.colorBackgroundElevated)
        val titlePrimaryColor: Int = context.resolveColorFromAttr(android.R.attr.textColorPrimary)
        val descPrimaryColor: Int = context.resolveColorFromAttr(android.R.attr.textColorPrimary)
        val primaryBtnTextColor: Int = context.resolveColorFromAttr(R.attr.textColorPositive)
        val secondaryBtnTextColor: Int = context.resolveColorFromAttr(android.R.attr.textColorTertiary)

        return TermsAndConditionsDialogParams(
            companyName,
            bgColor,
            titlePrimaryColor,
            descPrimaryColor,
            primaryBtnTextColor,
            secondaryBtnTextColor
        )
    }

    private fun setBottomSheetPeekState(expanded: Boolean) {
        // halfExpandedRatio is a fraction of the parent height. For example, expanded true gives a
        // half-expanded sheet at 30% of the height, and false gives 40%.
        bottomSheetBehavior.halfExpandedRatio = if (expanded) 0.3f else 0.4f
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    @SuppressWarnings("LongMethod")
    private fun bindBottomSheetTopViews(view: View) {
        bottomSheetTopContainerV1 = view.findViewById(R.id.bottom_sheet_top_v1)
        bottomSheetTopContainerV2 = view.findViewById(R.id.bottom_sheet_top_v2)

        arrivedHeaderTextV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_arrived_header)
        remainingTimeTextV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_remaining_time)
        remainingDistanceTextV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_remaining_distance)
        etaTextV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_eta)
        zoomButtonV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_zoom_button)
        zoomButtonV1.setOnClickListener {
            navigationController?.resetCamera()
        }
        actionButtonV1 = bottomSheetTopContainerV1.findViewById(R.id.bottom_sheet_action_button)
        actionButtonV1.setOnClickListener {
            navigationController?.onDestroy()
        }

        arrivedHeaderTextV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_arrived_header_v2)
        remainingTimeTextV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_remaining_time_v2)
        remainingDistanceTextV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_remaining_distance_v2)
        etaTextV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_eta_v2)
        zoomButtonV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_zoom_button_v2)
        zoomButtonV2.setOnClickListener {
            navigationController?.resetCamera()
        }
        actionButtonV2 = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_action_button_v2)
        actionButtonV2.setOnClickListener {
            navigationController?.onDestroy()
        }
        expandCollapseButton = bottomSheetTopContainerV2.findViewById(R.id.bottom_sheet_expac_button)
        expandCollapseButton.setOnClickListener {
            // Flips the arrow target between 0 and 180 degrees. The 500 ms rotation animates
            // toward it.
            expandCollapseRotation = if (expandCollapseRotation == 0f) {
                180f
            } else {
                0f
            }

            expandCollapseButton
                .animate()
                .rotation(expandCollapseRotation)
                .setDuration(500)
                .start()

            // Collapsed goes to fully expanded, and half-expanded or expanded goes to collapsed.
            // The view model is told of the click first. Setting the state later also triggers the
            // onStateChanged callback from bindViews. Dragging or settling states are only logged
            // and leave the arrow out of sync with the sheet.
            when (bottomSheetBehavior.state) {

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    viewModel.onBottomSheetClicked()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED, BottomSheetBehavior.STATE_EXPANDED -> {
                    viewModel.onBottomSheetClicked()
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                else -> {
                    Logger.error("NavigationFragment", "Unhandled bottom sheet state")
                }
            }
        }
    }

    @Suppress("LongMethod")
    private fun bindViews(view: View, savedInstanceState: Bundle?) {

        // The speech player is built from the application context rather than the fragment's
        // context.
        val applicationContext = requireActivity().applicationContext
        speechAnnouncer = SpeechPlayer(applicationContext)

        container = view.findViewById(R.id.fragment_navigation_container)

        arriveByText = view.findViewById(R.id.bottom_sheet_task_arrive_by)
        taskTitleText = view.findViewById(R.id.bottom_sheet_task_title)
        printableAddress = view.findViewById(R.id.bottom_sheet_printable_address)
        subpremiseLine = view.findViewById(R.id.bottom_sheet_subpremise_line)
        instructionsTitleText = view.findViewById(R.id.bottom_sheet_instructions_title)
        instructionsText = view.findViewById(R.id.bottom_sheet_instructions)
        directionsListView = view.findViewById(R.id.google_navigation_directions_list_view)
        // Must receive the saved state before any other lifecycle call is forwarded to it.
        directionsListView.onCreate(savedInstanceState)

        callButton = view.findViewById(R.id.bottom_sheet_call_button)
        callButton.setOnClickListener {
            viewModel.onContactClicked(ContactActionType.CALL)
        }

        textButton = view.findViewById(R.id.bottom_sheet_text_button)
        textButton.setOnClickListener {
            viewModel.onContactClicked(ContactActionType.TEXT)
        }

        bottomSheet = view.findViewById(R.id.bottom_sheet_in_transit_navigation_container)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Reports only the three settled states to the view model. Dragging, settling and hidden
        // states are ignored.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // noop
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.onBottomSheetExpanded()
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> viewModel.onBottomSheetHalfExpanded()
                    BottomSheetBehavior.STATE_COLLAPSED -> viewModel.onBottomSheetCollapsed()
                    else -> {
                    }
                }
            }
        })

        voiceGuidanceButton = view.findViewById(R.id.navigation_voice_guidance_button)
        voiceGuidanceButton.setOnClickListener {
            viewModel.toggleVoiceGuidance()
        }

        satelliteMapButton = view.findViewById(R.id.navigation_satellite_map_button)
        satelliteMapButton.setOnClickListener {
            viewModel.toggleSatelliteMap()
        }

        directionsButton = view.findViewById(R.id.bottom_sheet_directions_button)
        directionsButton.setOnClickListener {
            viewModel.onFinishClicked()
        }

        directionsListViewContainer = view.findViewById(R.id.navigation_directions_list_container)
        directionsListViewHideButton = view.findViewById(R.id.navigation_directions_list_hide_button)
        directionsListViewHideButton.setOnClickListener {
            // Hiding is done only on the view side. The next finishedLive event shows the list
            // again.
            directionsListViewContainer.visibility = View.GONE
        }

        audioInstructionsViewGroup = view.findViewById(R.id.audio_instructions_group)
        audioInstructionsTitle = view.findViewById(R.id.bottom_sheet_audio_instructions_toggle_button)
        audioInstructionsSwitch = view.findViewById(R.id.bottom_sheet_audio_instructions_toggle_switch)
        // Flips the switch locally and then passes the new checked value to the view model. The
        // stop-orders and avoid-tolls toggles pass no value and leave the state to the view model.
        audioInstructionsTitle.setOnClickListener {
            audioInstructionsSwitch.isChecked = !audioInstructionsSwitch.isChecked
            viewModel.setAudioInstructionsEnabled(audioInstructionsSwitch.isChecked)
        }

        stopOrdersSwitchButton = view.findViewById(R.id.bottom_sheet_stop_orders_toggle_button)
        stopOrdersSwitch = view.findViewById(R.id.bottom_sheet_stop_orders_toggle_switch)
        // Flips the switch immediately for feedback. stopOrdersLive later sets the confirmed
        // value.
        stopOrdersSwitchButton.setOnClickListener {
            stopOrdersSwitch.isChecked = !stopOrdersSwitch.isChecked
            viewModel.toggleStopOrders()
        }

        avoidTollsSwitchButton = view.findViewById(R.id.bottom_sheet_avoid_tolls_toggle_button)
        avoidTollsSwitch = view.findViewById(R.id.bottom_sheet_avoid_tolls_toggle_switch)
        // Same optimistic flip. avoidTollsLive later sets the switch and the cached flag.
        avoidTollsSwitchButton.setOnClickListener {
            avoidTollsSwitch.isChecked = !avoidTollsSwitch.isChecked
            viewModel.toggleAvoidTolls()
        }

        firstTimeOverlay = view.findViewById(R.id.first_time_view)

        // A touch on the first-time overlay is only reported to the view model. The overlay's
        // removal happens when swipeUpLive emits.
        firstTimeOverlay?.setCallbacks(object : FirstTimeOverlayCallbacks {
            override fun onTouched() {
                viewModel.onSwipeUpEdDismissed()
            }
        })

        customOnArrivalTopHeader = view.findViewById(R.id.arriving_at_container)
        customOnArrivalHeaderTitle = customOnArrivalTopHeader.findViewById(R.id.arriving_at_title)
        customOnArrivalHeaderSubtitle = customOnArrivalTopHeader.findViewById(R.id.arriving_at_subtitle)
        // Bound last because the header listeners use bottomSheetBehavior and
        // navigationController, which are read when clicked rather than at bind time.
        bindBottomSheetTopViews(view)
    }

    private fun removeFirstTimeOverlay() {
        // Removes the overlay from container and clears the field, so later calls and
        // dismissFirstTimeOverlay become no-ops.
        firstTimeOverlay?.let { it ->
            container.removeView(it)
            firstTimeOverlay = null
        }
    }

    private fun setSatelliteMapEnabled(enabled: Boolean) {
        navigationController?.setSatelliteMap(enabled)
    }

    private fun dismissFirstTimeOverlay() {
        // Only resets the overlay's alphas. The overlay stays in the layout.
        firstTimeOverlay?.resetAlphas()
    }

    private fun updateVoiceGuidanceIcon(isVoiceGuidanceEnabled: Boolean) {

        if (isVoiceGuidanceEnabled) {
            voiceGuidanceButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_guidance_on))
        } else {
            voiceGuidanceButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_voice_guidance_off))
        }

        // The navigator is muted exactly when voice guidance is off.
        navigationController?.setMuted(!isVoiceGuidanceEnabled)
    }

    private fun setZoomButtonV1Visibility(visible: Boolean) {
        // A true argument hides the V1 zoom button and false shows it.
        if (visible) {
            zoomButtonV1.visibility = View.GONE
        } else {
            zoomButtonV1.visibility = View.VISIBLE
        }
    }

    private fun setZoomButtonV2Visibility(visible: Boolean) {
        // A true argument hides the V2 zoom button and false shows it.
        if (visible) {
            zoomButtonV2.visibility = View.GONE
        } else {
            zoomButtonV2.visibility = View.VISIBLE
        }
    }

    private fun showCustomOnArrivalHeader(arrivingAtViewState: NavigationArrivalHeaderViewState) {
        // Clears the navigator's overlays before showing the custom arrival header. If no
        // navigator exists, only the header is updated.
        navigationController?.clearOverlays()
        customOnArrivalHeaderSubtitle.text = arrivingAtViewState.subtitle
        customOnArrivalHeaderTitle.text = arrivingAtViewState.title
        customOnArrivalTopHeader.visibility = View.VISIBLE
    }

    private fun updateArrivedHeader(viewState: NavigationArrivalViewState) {
        // useV2 picks which header's text and action title are set. The task title is overwritten
        // in both cases, and so is any title written by updateTaskDetails; whichever runs last
        // wins.
        if (viewState.useV2) {
            arrivedHeaderTextV2.text = viewState.arrivedHeader
            actionButtonV2.setTitleText(viewState.actionButton)
        } else {
            arrivedHeaderTextV1.text = viewState.arrivedHeader
            actionButtonV1.setTitleText(viewState.actionButton)
        }
        taskTitleText.text = viewState.arrivedAt
    }

    private fun updateTaskDetails(taskDetails: NavigationDeliveryViewState) {
        arriveByText.text = taskDetails.arriveBy
        taskTitleText.text = taskDetails.taskTitle
        printableAddress.text = taskDetails.printableAddress
        // The subpremise line is shown only when the flag is set. Otherwise it is removed from the
        // layout.
        if (taskDetails.doShowSubpremiseLine) {
            subpremiseLine.text = taskDetails.subpremiseLine
            subpremiseLine.visibility = View.VISIBLE
        } else {
            subpremiseLine.visibility = View.GONE
        }
        instructionsTitleText.text = taskDetails.instructionsTitle
        instructionsText.text = taskDetails.instructions
        callButton.visibility = if (taskDetails.doShowCallButton) View.VISIBLE else View.GONE
        textButton.visibility = if (taskDetails.doShowTextButton) View.VISIBLE else View.GONE
    }

    private fun updateRemainingInfoV1(update: NavigationEstimatesViewState) {
        remainingTimeTextV1.text = update.remainingTime
        // update.color is a color resource id, resolved against the current context before being
        // applied.
        val safeColor = ContextCompat.getColor(requireContext(), update.color)
        remainingTimeTextV1.setTextColor(safeColor)
        remainingDistanceTextV1.text = update.remainingDistance
        etaTextV1.text = update.eta
        // When estimates are hidden they become INVISIBLE, which keeps their layout space, and the
        // arrived header takes their place. When estimates are shown, the arrived header is GONE.
        if (update.doShowEstimates) {
            remainingTimeTextV1.visibility = View.VISIBLE
            remainingDistanceTextV1.visibility = View.VISIBLE
            etaTextV1.visibility = View.VISIBLE
            arrivedHeaderTextV1.visibility = View.GONE
        } else {
            remainingTimeTextV1.visibility = View.INVISIBLE
            remainingDistanceTextV1.visibility = View.INVISIBLE
            etaTextV1.visibility = View.INVISIBLE
            arrivedHeaderTextV1.visibility = View.VISIBLE
        }
    }

    private fun updateRemainingInfoV2(update: NavigationEstimatesViewState) {
        remainingTimeTextV2.text = update.remainingTime
        // Same resolution and visibility rules as V1, applied to the V2 header views.
        val safeColor = ContextCompat.getColor(requireContext(), update.color)
        remainingTimeTextV2.setTextColor(safeColor)
        remainingDistanceTextV2.text = update.remainingDistance
        etaTextV2.text = update.eta
        if (update.doShowEstimates) {
            remainingTimeTextV2.visibility = View.VISIBLE
            remainingDistanceTextV2.visibility = View.VISIBLE
            etaTextV2.visibility = View.VISIBLE
            arrivedHeaderTextV2.visibility = View.GONE
        } else {
            remainingTimeTextV2.visibility = View.INVISIBLE
            remainingDistanceTextV2.visibility = View.INVISIBLE
            etaTextV2.visibility = View.INVISIBLE
            arrivedHeaderTextV2.visibility = View.VISIBLE
        }
    }

    /**
     * Public entry point for the host. The view model is told of the exit first, then the
     * navigator is shut down if it still exists.
     */
    fun endNavigation() {
        viewModel.onExitClicked()
        navigationController?.onDestroy()
    }
}
