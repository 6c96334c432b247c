package com.brarilio.driverapp.ui.dashboardV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.dls.controls.expandableView.ExpandableView
import com.brarilio.android.dls.controls.expandableView.ExpandableViewStateCallback
import com.brarilio.android.dls.view.ExpandAnimatorFactory
import com.brarilio.android.logging.Logger
import com.brarilio.android.navigation.common.models.LatLng
import com.brarilio.android.navigation.google.ui.MapFragment
import com.brarilio.android.navigation.google.ui.MapViewModel
import com.brarilio.android.navigation.google.ui.MapViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.util.NavigationLauncher
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementActivity
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActionListener
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInView
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialog
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementActivity
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity
import com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog
import com.brarilio.driverapp.ui.inappnavigation.InAppNavigationView
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity
import com.brarilio.driverapp.ui.schedule.EditDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment
import com.brarilio.driverapp.ui.schedule.createdash.CreateShiftParameter
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import javax.inject.Inject

/**
 * Home dashboard that hosts the map, the dash panel and the incentive banners. Its
 * DashboardViewModel also serves as the map's view model through MapViewModelProvider. It receives
 * check-in callbacks as CheckInView and dash-change clicks from DashConflictDialog.
 */
class DashboardFragment :
    BaseDialogFragment(),
    MapViewModelProvider,
    DashConflictDialog.ChangeDashListener,
    CheckInView,
    CheckInActionListener {

    internal lateinit var viewModel: DashboardViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    @Inject
    lateinit var mapLauncher: NavigationLauncher

    internal lateinit var dashboardParentLayout: ConstraintLayout
    private lateinit var vehicleRecyclerView: RecyclerView
    private lateinit var vehicleTypesAdapter: VehicleTypeAdapter

    private lateinit var topButtons: DashboardTopButtons
    private lateinit var scheduledDashTextView: TextView
    private lateinit var changeStartingPointTextView: TextView
    private lateinit var dashAnytimeTextView: TextView
    private lateinit var youreDashingNowTextView: TextView
    private lateinit var startingPointNameTextView: TextView
    private lateinit var myLocationButton: ImageButton
    private lateinit var vehicleSelectionButton: Button
    private lateinit var activeBoostDescriptionBanner: ConstraintLayout
    private lateinit var dashNowCommandoModeWarningLayout: ConstraintLayout
    private lateinit var dashNowButton: Button
    private lateinit var navigateButton: Button
    private lateinit var resumeButton: Button
    private lateinit var confirmPreclaimedButton: Button
    private lateinit var scheduleButton: Button
    private lateinit var challengeSummaryBanner: ConstraintLayout
    private lateinit var referralSummaryBanner: ConstraintLayout
    private lateinit var dashPanel: View
    private lateinit var dashActionButtonPadding: View
    private lateinit var dashPanelBodyTextView: TextView
    private lateinit var dashPanelHeaderTextView: TextView

    private lateinit var dashPanelChevron: ImageView
    private lateinit var incentivesBox: ExpandableView

    override fun onAttach(context: Context) {
        Logger.warn(TAG, "onAttach")
        super.onAttach(context)
        // Injection must come before getViewModel(), which reads the injected viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectDashboardFragment(this)
        getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.warn(TAG, "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.warn(TAG, "onCreateView %s", viewModel)
        val rootView = inflater.inflate(R.layout.fragment_dashboard_v2, container, false)
        // bound here rather than in initViews, but still before any observer that toggles it is
        // registered.
        bottomProgress = rootView.findViewById(R.id.bottom_progress)
        return rootView
    }

    private lateinit var referralTitle: TextView
    private lateinit var referralSummaryGroup: Group
    private lateinit var referralDetail: TextView

    private lateinit var challengeTitle: TextView
    private lateinit var challengeDetail: TextView
    private lateinit var challengeDetailV1: TextView
    private lateinit var challengeSummaryGroup: Group
    private lateinit var rightArrowChallengeV1: ImageView

    private lateinit var incentivesCount: TextView

    private lateinit var activeBoostTitle: TextView
    private lateinit var activeBoostDetailTextView: TextView
    private lateinit var activeBoostDetailV1TextView: TextView
    private lateinit var rightArrowIcon: ImageView
    private lateinit var activeBoostGroup: Group

    private lateinit var layoutRestReq: View
    private lateinit var bannerTitleRestRequirement: AppCompatTextView
    private lateinit var learnMoreRestRequirement: Button

    internal lateinit var bottomContainer: View
    private lateinit var embeddedCtaViewGroup: ViewGroup
    private lateinit var embeddedCtaText: AppCompatTextView
    private lateinit var embeddedCtaTextBody: AppCompatTextView
    private lateinit var embeddedCtaActionButton: Button
    private lateinit var embeddedCtaDismiss: AppCompatTextView
    private lateinit var progressBar: ProgressBar
    private lateinit var bottomProgress: View

    /**
     * The order matters here. initViews binds every lateinit view before observeViewModel
     * registers observers that write to those views. viewModel.onViewCreated runs after the
     * observers exist. The result listener needs viewLifecycleOwner, so it is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.warn(TAG, "onViewCreated")

        // A new MapFragment replaces whatever sits in the container each time the view is created,
        // including after recreation. commit() is asynchronous, so the map is not attached yet
        // when initViews runs.
        val mapFragment = MapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(R.id.map_fragment_container, mapFragment)
            .commit()
        initViews(view)
        observeViewModel()
        viewModel.onViewCreated()
        registerRequestListener()
    }

    private fun initViews(rootView: View) {
        dashboardParentLayout = rootView.findViewById(R.id.dashboard_parent_layout)

        vehicleTypesAdapter = VehicleTypeAdapter()
        vehicleRecyclerView = rootView.findViewById(R.id.vehicle_type_list)

        topButtons = rootView.findViewById(R.id.top_buttons)

        scheduledDashTextView = rootView.findViewById(R.id.scheduled_dash_text)
        changeStartingPointTextView = rootView.findViewById(R.id.change_starting_point_text)
        myLocationButton = rootView.findViewById(R.id.my_location_button)
        vehicleSelectionButton = rootView.findViewById(R.id.vehicle_selection_button)
        activeBoostDescriptionBanner = rootView.findViewById(R.id.active_boost_description_banner)
        dashNowButton = rootView.findViewById(R.id.dash_now_button)
        navigateButton = rootView.findViewById(R.id.navigate_button)
        resumeButton = rootView.findViewById(R.id.resume_button)
        confirmPreclaimedButton = rootView.findViewById(R.id.confirm_preclaimed_button)
        scheduleButton = rootView.findViewById(R.id.schedule_button)
        challengeSummaryBanner = rootView.findViewById(R.id.challenge_summary_banner)
        dashPanelChevron = rootView.findViewById(R.id.dash_panel_chevron)
        incentivesBox = rootView.findViewById(R.id.incentives_box)

        referralSummaryBanner = rootView.findViewById(R.id.referral_summary_banner)

        dashPanel = rootView.findViewById(R.id.dash_panel)
        dashActionButtonPadding = rootView.findViewById(R.id.dash_action_button_padding)

        dashPanelBodyTextView = rootView.findViewById(R.id.dash_panel_text_body)
        dashPanelHeaderTextView = rootView.findViewById(R.id.dash_panel_text_header)
        dashNowCommandoModeWarningLayout = rootView.findViewById(R.id.dash_now_commando_mode_warning_layout)
        youreDashingNowTextView = rootView.findViewById(R.id.youre_dashing_now_text)
        dashAnytimeTextView = rootView.findViewById(R.id.dash_anytime_text)
        startingPointNameTextView = rootView.findViewById(R.id.starting_point_name_text)

        activeBoostDetailTextView = rootView.findViewById(R.id.active_boost_detail)
        activeBoostDetailV1TextView = rootView.findViewById(R.id.active_boost_detail_v1)
        activeBoostGroup = rootView.findViewById(R.id.active_boost_group)
        activeBoostTitle = rootView.findViewById(R.id.active_boost_title)
        rightArrowIcon = rootView.findViewById(R.id.right_arrow_icon)

        challengeDetail = rootView.findViewById(R.id.challenge_detail)
        challengeDetailV1 = rootView.findViewById(R.id.challenge_detail_v1)
        challengeSummaryGroup = rootView.findViewById(R.id.challenge_summary_group)
        challengeTitle = rootView.findViewById(R.id.challenge_title)
        rightArrowChallengeV1 = rootView.findViewById(R.id.right_arrow_challenge_v1)

        incentivesCount = rootView.findViewById(R.id.incentives_count)

        referralDetail = rootView.findViewById(R.id.referral_detail)
        referralSummaryGroup = rootView.findViewById(R.id.referral_summary_group)
        referralTitle = rootView.findViewById(R.id.referral_title)

        bannerTitleRestRequirement = rootView.findViewById(R.id.banner_title_rest_requirement)
        learnMoreRestRequirement = rootView.findViewById(R.id.learn_more_rest_requirement)
        layoutRestReq = rootView.findViewById(R.id.layout_rest_req)
        bottomContainer = rootView.findViewById(R.id.bottom_container)
        embeddedCtaViewGroup = rootView.findViewById(R.id.earnings_adjustment_cta)
        embeddedCtaText = rootView.findViewById(R.id.earnings_adjustment_cta_text)
        embeddedCtaTextBody = rootView.findViewById(R.id.earnings_adjustment_cta_text_body)
        embeddedCtaActionButton = rootView.findViewById(R.id.earnings_adjustment_cta_action_button)
        embeddedCtaDismiss = rootView.findViewById(R.id.earnings_adjustment_cta_dismiss)
        progressBar = rootView.findViewById(R.id.progress_bar)

        vehicleRecyclerView.adapter = vehicleTypesAdapter
        vehicleRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        setupClickListeners()
        setupIncentivesBox()
        setupDashPanelAnimations()
    }

    private fun observeViewModel() {
        viewModel.restRequirementLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { restRequirement ->
                    PreventiveRestBreakDialog.show(childFragmentManager, restRequirement)
                }
            }
        )

        // The click listener is rebound on each event, so it always opens the most recent takeover
        // screen.
        viewModel.payoutInfoLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { takeover ->
                    val banner = takeover.takeoverBanner
                    val takeoverScreen = takeover.takeoverScreen
                    layoutRestReq.visibility = View.VISIBLE
                    bannerTitleRestRequirement.text = banner.title
                    learnMoreRestRequirement.text = banner.callToActionText
                    learnMoreRestRequirement.setOnClickListener { viewModel.onTakeover(takeoverScreen) }
                }
            }
        )

        // The education popup goes on the parent manager, the reprompt on the child manager.
        viewModel.inAppNavPromptLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { InAppNavigationView.show(parentFragmentManager) }
        })

        viewModel.inAppNavRepromptLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { InAppNavRepromptDialog.show(childFragmentManager) }
        })

        viewModel.takeoverLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    val intent = RestRequirementActivity.createIntent(requireContext(), it)
                    startActivity(intent)
                }
            }
        )

        viewModel.dashNowViewStateLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateDashPanel(it)
            }
        })

        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updatePromosButtonState(it)
            }
        })

        viewModel.vehicleSelectionLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                updateVehicleSelection(it)
            }
        })

        viewModel.refreshingLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) setBottomProgress(it)
        })

        // The context check comes before contentIfNotHandled, so the event is left unconsumed
        // while detached and can still be handled on a later delivery.
        viewModel.dashNowStateLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                context ?: return@Observer
                event?.contentIfNotHandled?.also { state ->
                    if (state.doShowNotifications) {
                        openAnnouncements()
                    }
                    if (state.doUpdateTint) {
                        topButtons.refreshNotificationIcon()
                    }
                }
            }
        )

        viewModel.promoLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also {
                updatePromosButtonState(it)
                openPayCampaigns()
            }
        })

        viewModel.shiftLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { showEditDash(it) }
        })

        viewModel.boostLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { boost ->
                BoostDetailDialog.show(childFragmentManager, boost)
            }
        })

        viewModel.dashNowWidgetLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { handleNavigationEvent(it) }
        })

        viewModel.dashNowEventLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { openMap(it) }
        })

        viewModel.shiftSelectedLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { openOnADash(it) }
        })

        viewModel.timeSlotLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { handleNavigationEvent(it) }
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { showErrorText(it) }
        })

        viewModel.timeSlotLiveDataAlt.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { timeSlot ->
                    val context = context ?: return@Observer
                    startActivity(
                        CreateDashActivity.LAUNCHER.newIntent(
                            context,
                            CreateShiftParameter(
                                timeSlot,
                                CreateDashFragment.NavigationSource.DASHBOARD
                            )
                        )
                    )
                }
            }
        )

        // Hiding the progress bar on every check-in result, error or not, clears the in-flight
        // guard used by SHOW_CHECKIN. An empty or null message only clears the guard.
        viewModel.checkInErrorLiveData.observe(viewLifecycleOwner, Observer { message ->
            progressBar.visibility = View.GONE
            if (!message.isNullOrEmpty()) {
                showErrorText(message)
            }
        })

        // The progress bar is hidden even for an already-handled event. OnADashActivity opens only
        // for a fresh true while a context is attached.
        viewModel.checkInSuccessLiveData.observe(viewLifecycleOwner, Observer { event ->
            progressBar.visibility = View.GONE
            val shouldOpenDash = event?.contentIfNotHandled == true
            val context = context
            if (shouldOpenDash && context != null) {
                OnADashActivity.start(context, TAG)
            }
        })

        viewModel.checkInStateLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.contentIfNotHandled?.also {
                    DasherTOSDialog.show(
                        it,
                        childFragmentManager
                    )
                }
            }
        )

    }

    /**
     * The chevron's expand and collapse animations run together with the incentives box. The
     * chevron click toggles the box in setupClickListeners.
     */
    private fun setupDashPanelAnimations() {
        val expandAnimator = ExpandAnimatorFactory.createExpandAnimator(dashPanelChevron)
        val collapseAnimator = ExpandAnimatorFactory.createCollapseAnimator(dashPanelChevron)
        incentivesBox.addExpandAnimators(listOf(expandAnimator))
        incentivesBox.addCollapseAnimators(listOf(collapseAnimator))
    }

    private fun setupIncentivesBox() {
        // Each callback keeps the default behavior through super before notifying the view model,
        // which happens only after an animation ends.
        incentivesBox.stateCallback = object : ExpandableViewStateCallback {
            override fun onExpandEnd() {
                super.onExpandEnd()
                viewModel.onIncentivesExpanded()
            }

            override fun onCollapseEnd() {
                super.onCollapseEnd()
                viewModel.onIncentivesCollapsed()
            }
        }
    }

    private fun setupClickListeners() {
        topButtons.setNotificationsButtonOnClickListener {
            viewModel.onNotificationsClicked()
        }

        topButtons.setPromosButtonOnClickListener {
            viewModel.onPromoTapped()
        }

        scheduledDashTextView.setOnClickListener {
            viewModel.onShiftClicked()
        }

        changeStartingPointTextView.setOnClickListener {
            viewModel.onUpdateStartingPointClicked()
        }

        myLocationButton.setOnClickListener {
            viewModel.onMyLocationClicked()
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        vehicleSelectionButton.setOnClickListener {
            // Swap the selection button for the list of vehicle types
            vehicleSelectionButton.visibility = View.INVISIBLE
            vehicleRecyclerView.visibility = View.VISIBLE
        }

        activeBoostDescriptionBanner.setOnClickListener {
            viewModel.onBoostClicked()
        }

        dashNowButton.setOnClickListener {
            viewModel.onDashNowClicked()
        }

        navigateButton.setOnClickListener {
            viewModel.onNavigateToStartingPointClicked()
        }

        resumeButton.setOnClickListener {
            viewModel.onTilePress()
        }

        confirmPreclaimedButton.setOnClickListener {
            viewModel.onCheckInClicked()
        }

        scheduleButton.setOnClickListener {
            viewModel.onScheduleClicked()
        }

        dashPanelChevron.setOnClickListener {
            incentivesBox.toggle()
        }

        vehicleTypesAdapter.setOnVehicleSelectedListener(
            object : VehicleTypeAdapter.OnVehicleSelectedListener {
                override fun onVehicleSelected(vehicle: Vehicle) {
                    viewModel.onVehicleSelected(vehicle)
                }
            }
        )
    }

    private fun handleNavigationEvent(event: DashNowViewState) {
        val activity = activity ?: return
        when (event.dashNowAction) {
            // progressBar visibility doubles as the in-flight flag for a direct check-in. A second
            // tap while it shows is ignored. The check-in result observers and onCheckInCompleted
            // hide it again, which re-arms this path. A null shift does nothing.
            DashboardDialogType.SHOW_CHECKIN -> {
                event.shift?.also { shift ->
                    if (event.shouldSkipCheckListScreen) {
                        // A check-in is already in progress
                        if (progressBar.visibility == View.VISIBLE) return

                        progressBar.visibility = View.VISIBLE
                        viewModel.onDashSelected(shift.id)
                    } else {
                        val intent = CheckInActivity.createIntent(
                            activity,
                            shift.id
                        )
                        activity.startActivity(intent)
                    }
                }
            }
            DashboardDialogType.SHOW_CONFLICT -> {
                event.shift?.also { shift ->
                    DashConflictDialog.show(this, shift, event.startingPoint)
                    viewModel.cancelDashNowTrace("Dx has another dash starting soon")
                } ?: return
            }
            // With vehicle registration enabled, vehicle selection comes before the dash-now
            // screen. Otherwise it goes straight to DashNowActivity. Both get the same starting
            // point and check-list flag.
            DashboardDialogType.SHOW_CREATE_DASH -> {
                startActivity(
                    if (event.isVehicleRegistrationEnabled) {
                        VehicleSelectionActivity.createOnboardingIntent(
                            activity,
                            true,
                            event.startingPoint.id,
                            event.startingPointBusyness,
                            event.shouldSkipCheckListScreen
                        )
                    } else {
                        DashNowActivity.createIntent(
                            activity,
                            event.startingPoint.id,
                            event.startingPointBusyness,
                            event.shouldSkipCheckListScreen
                        )
                    }
                )
            }
            DashboardDialogType.SHOW_CONFIRM_STARTING_POINT_UPDATE -> {
                ConfirmStartingPointChangeDialog.show(
                    this,
                    event.defaultDasherStartingPointName,
                    event.startingPoint.name
                )
            }
            else -> {
            }
        }
    }

    private fun openMap(location: LatLng) {
        activity?.let {
            mapLauncher.navigateToCoordinates(it, location.latitude, location.longitude, null)
            return
        }
    }

    private fun openOnADash(dash: ScheduledDelivery) {
        context?.let {
            OnADashActivity.launch(it, TAG) { dash }
        }
    }

    /**
     * Button visibility is applied before the early return, so the buttons stay in sync even when
     * the panel is hidden. When it is hidden, the text fields keep their previous values and
     * startDashingNow is not called.
     */
    private fun updateDashPanel(viewState: DashPanelViewState) {
        if (viewState.doShowDashNowButton) {
            dashNowButton.visibility = View.VISIBLE
        } else {
            dashNowButton.visibility = View.GONE
        }
        if (viewState.doShowNavigateButton) {
            navigateButton.visibility = View.VISIBLE
        } else {
            navigateButton.visibility = View.GONE
        }
        if (viewState.doShowResumeButton) {
            resumeButton.visibility = View.VISIBLE
        } else {
            resumeButton.visibility = View.GONE
        }
        if (viewState.doShowPreclaimedButton) {
            confirmPreclaimedButton.visibility = View.VISIBLE
        } else {
            confirmPreclaimedButton.visibility = View.GONE
        }
        if (viewState.doShowScheduleButton) {
            scheduleButton.visibility = View.VISIBLE
        } else {
            scheduleButton.visibility = View.GONE
        }

        if (!viewState.doShowDashPanel) {
            FragmentUtils.hideView(this.dashPanel, true)

            return
        }

        // A shown panel always hides the payout takeover banner that payoutInfoLiveData makes
        // visible.
        layoutRestReq.visibility = View.GONE

        startingPointNameTextView.text = viewState.startingPointName

        if (viewState.doShowAlreadyScheduledDash) {
            scheduledDashTextView.visibility = View.VISIBLE
            scheduledDashTextView.text = viewState.alreadyScheduledDashText
        } else {
            scheduledDashTextView.visibility = View.GONE
        }

        if (viewState.doShowChangeStartingPointText) {
            changeStartingPointTextView.visibility = View.VISIBLE
            changeStartingPointTextView.text = viewState.changeStartingPointText
        } else {
            changeStartingPointTextView.visibility = View.GONE
        }

        if (viewState.doShowDashAnytime) {
            dashAnytimeTextView.visibility = View.VISIBLE
        } else {
            dashAnytimeTextView.visibility = View.GONE
        }

        if (viewState.doShowDashingText) {
            youreDashingNowTextView.visibility = View.VISIBLE
        } else {
            youreDashingNowTextView.visibility = View.GONE
        }
        if (viewState.doShowCommandoModeWarning) {
            dashNowCommandoModeWarningLayout.visibility = View.VISIBLE
        } else {
            dashNowCommandoModeWarningLayout.visibility = View.GONE
        }
        if (viewState.doShowPanelInfoHeader) {
            dashPanelHeaderTextView.visibility = View.VISIBLE
            dashPanelHeaderTextView.text = viewState.panelInfoHeaderText
        } else {
            dashPanelHeaderTextView.visibility = View.GONE
        }
        if (viewState.doShowPanelInfoBody) {
            dashPanelBodyTextView.visibility = View.VISIBLE
            dashPanelBodyTextView.text = viewState.panelInfoBodyText
        } else {
            dashPanelBodyTextView.visibility = View.GONE
        }
        if (viewState.doShowActionButtonPadding) {
            dashActionButtonPadding.visibility = View.VISIBLE
        } else {
            dashActionButtonPadding.visibility = View.GONE
        }

        // The listener is registered before animateIn, so the parent relayouts once after the
        // bottom container's next layout pass.
        observeBottomContainerLayout()

        FragmentUtils.showView(this.dashPanel, true)

    }

    private fun updatePromosButtonState(viewState: PromosButtonViewState) {
        topButtons.setPromosButtonState(viewState)
    }

    /**
     * Every update collapses the vehicle list back to the button. A tap on the button swaps them
     * again.
     */
    private fun updateVehicleSelection(viewState: VehicleTypeViewState) {
        if (viewState.doShowVehicleSelection) {
            vehicleSelectionButton.visibility = View.VISIBLE
            vehicleSelectionButton.setText(viewState.vehicleSelection.vehicleTypeFriendlyName)
            vehicleRecyclerView.visibility = View.GONE
            vehicleTypesAdapter.updateVehicles(viewState.vehicleSelection, viewState.vehicleList)
        } else {
            vehicleSelectionButton.visibility = View.GONE
            vehicleRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The listener is tied to viewLifecycleOwner, so it is dropped with the view and registered
     * again in onViewCreated. A result without the rest-break flag, or with it false, counts as a
     * dismissal. Only a true value continues to dash now.
     */
    private fun registerRequestListener() {
        childFragmentManager.setFragmentResultListener(
            "DashboardFragmentRequestKey",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle ->
                if (bundle.getBoolean("preventive-rest-break-bundle-key", false)) {
                    viewModel.onDashNowAfterRestBreak()
                } else {
                    viewModel.onRestBreakDismissed()
                }
            }
        )
    }

    private fun showEditDash(dash: ScheduledDelivery) {
        Logger.warn(TAG, "showEditDash: %s", dash)

        context?.also {
            it.startActivity(
                EditDashActivity.createIntent(it, dash.id)
            )
        }
    }

    /**
     * The listener removes itself before requesting layout. It fires exactly once, and the
     * requestLayout it triggers cannot re-enter it. Each call adds a fresh one-shot listener.
     */
    private fun observeBottomContainerLayout() {
        val container = bottomContainer
        container.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    dashboardParentLayout.requestLayout()
                }
            }
        )
    }

    /**
     * The view model is notified before super tears the view down.
     */
    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.nav_dashboard))
        viewModel.onResume()
    }

    /**
     * Created once and then reused. onAttach calls this right after injection because onCreate
     * already needs the view model. Calling it before injection fails, since viewModelFactory is
     * still unset. The fixed key makes the fragment's ViewModelStore hand back the same instance
     * whenever this fragment asks again. It is returned as MapViewModel to satisfy
     * MapViewModelProvider.
     */
    override fun getViewModel(): MapViewModel {
        if (!this::viewModel.isInitialized) {
            viewModel =
                ViewModelProvider(
                    this,
                    viewModelFactory
                ).get("com.brarilio.dasher.ui.dashboardV2.DashboardViewModel", DashboardViewModel::class.java)
        }

        return viewModel
    }

    /**
     * Called from DashConflictDialog; it takes the same route as tapping the scheduled dash text.
     */
    override fun onChangeDashClicked() {
        viewModel.onShiftClicked()
    }

    /**
     * Opened with ANNOUNCEMENT_ACTIVITY_REQUEST as the request code.
     */
    private fun openAnnouncements() {
        activity?.let {
            val intent = Intent(it, AnnouncementActivity::class.java)
            startActivityForResult(intent, ANNOUNCEMENT_ACTIVITY_REQUEST)
        }
    }

    private fun setBottomProgress(show: Boolean) {
        if (show) bottomProgress.visibility = View.VISIBLE else bottomProgress.visibility = View.GONE
    }

    private fun openPayCampaigns() {
        activity?.let {
            PayCampaignsActivity.launch(it, TAG)
        }
    }

    override fun showErrorMessage(tosVersion: String) {
        viewModel.onTosAccepted(tosVersion)
    }

    /**
     * Ends the check-in spinner and re-allows a direct check-in from handleNavigationEvent.
     */
    override fun onCheckInCompleted() {
        progressBar.visibility = View.GONE
    }

    companion object {
        private const val TAG = "DashboardFragment"
        /**
         * Read in onCreate to pass the just-provisioned flag into the first refresh.
         */
        private const val EXTRA_RED_CARD_JUST_PROVISIONED = "extra_red_card_just_provisioned"
        private const val ANNOUNCEMENT_ACTIVITY_REQUEST = 1001
    }
}
