/*
 * Runs the home dashboard screen. It hosts a map child fragment, binds many views, passes taps to
 * a DashboardViewModel and draws whatever that view model publishes through LiveData. Control
 * flows one way: click listeners call view-model methods, the view model posts view states or
 * one-shot events, and the observers registered in observeViewModel either redraw a panel or open
 * an activity, dialog or bottom sheet. The view model must exist before onCreate and onCreateView
 * touch it, so onAttach injects dependencies and creates it first. View fields are bound in
 * initViews, which runs from onViewCreated, and all observers are tied to the view lifecycle.
 */
package com.brarilio.driverapp.ui.dashboardV2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.ddchat.data.enums.DashEntryPoint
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
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.brarilio.driverapp.core.models.enums.BannerStyle
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse
import com.brarilio.driverapp.util.NavigationLauncher
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementActivity
import com.brarilio.driverapp.ui.dashboardV2.announcement.AnnouncementDialog
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActivity
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInActionListener
import com.brarilio.driverapp.ui.dashboardV2.checkIn.CheckInView
import com.brarilio.driverapp.ui.dashboardV2.checkIn.DasherTOSDialog
import com.brarilio.driverapp.ui.dashboardV2.dashNow.DashNowActivity
import com.brarilio.driverapp.ui.dashboardV2.factory.ReferralSummaryViewState
import com.brarilio.driverapp.ui.dashboardV2.messagedialog.MessageDialog
import com.brarilio.driverapp.ui.dashboardV2.restrequirement.RestRequirementActivity
import com.brarilio.driverapp.ui.dashboardV2.vehicle.VehicleSelectionActivity
import com.brarilio.driverapp.ui.earnings.dasherdebit.DasherDebitActivity
import com.brarilio.driverapp.ui.inappnavigation.InAppNavigationView
import com.brarilio.driverapp.ui.inappnavigation.InAppNavRepromptDialog
import com.brarilio.driverapp.ui.onDash.OnADashActivity
import com.brarilio.driverapp.ui.onDash.common.EndDashConfirmationDialog
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV2
import com.brarilio.driverapp.ui.onDash.postDash.DashSummaryActivityV3
import com.brarilio.driverapp.ui.paycampaigns.PayCampaignsActivity
import com.brarilio.driverapp.ui.paycampaigns.challengeprogress.ChallengeProgressFragment
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.ChallengeSummaryViewState
import com.brarilio.driverapp.ui.paycampaigns.paycampaignstate.PayCampaignSummaryViewState
import com.brarilio.driverapp.ui.redCard.RedCardJustProvisionedSheet
import com.brarilio.driverapp.ui.redCard.RedCardNotAddedBottomSheet
import com.brarilio.driverapp.ui.redCard.RedCardNotAddedBottomSheetParams
import com.brarilio.driverapp.ui.referrals.ReferralStatusDetailsFragment
import com.brarilio.driverapp.ui.rewards.update.RewardsUpdateDialogFragment
import com.brarilio.driverapp.ui.schedule.EditDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashActivity
import com.brarilio.driverapp.ui.schedule.createdash.CreateDashFragment
import com.brarilio.driverapp.ui.schedule.createdash.CreateShiftParameter
import com.brarilio.driverapp.ui.selfHelp.SelfHelpActivity
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.google.android.gms.tapandpay.TapAndPay
import javax.inject.Inject

/**
 * Besides the dialog base class, the fragment serves as the map's view-model provider through
 * getViewModel and as the dash-conflict listener through onChangeDashClicked. The remaining
 * overrides, showErrorMessage and onCheckInCompleted, are the callbacks it offers the check-in
 * code.
 */
class DashboardFragment :
    BaseDialogFragment(),
    MapViewModelProvider,
    DashConflictDialog.ChangeDashListener,
    CheckInView,
    CheckInActionListener {

    /**
     * Created only once per fragment by getViewModel, which is first called from onAttach, so
     * every later lifecycle method can use it. Because getViewModel returns it as a MapViewModel,
     * DashboardViewModel must be a subtype of MapViewModel.
     */
    internal lateinit var viewModel: DashboardViewModel

    /**
     * Filled by the injector in onAttach. It must be set before getViewModel runs, or reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DashboardViewModel>

    /**
     * Used only by openMap to hand a latitude and longitude to the injected launcher.
     */
    @Inject
    lateinit var mapLauncher: NavigationLauncher

    /**
     * After the bottom container finishes a layout pass, observeBottomContainerLayout asks this
     * root to lay out again.
     */
    internal lateinit var dashboardParentLayout: ConstraintLayout
    private lateinit var vehicleRecyclerView: RecyclerView
    /**
     * Built in initViews. updateVehicleSelection gives it the current selection and list, and it
     * reports taps back through the listener set in setupClickListeners.
     */
    private lateinit var vehicleTypesAdapter: VehicleTypeAdapter

    /**
     * A compound view that holds the notifications, promos and chat inbox buttons. Their click
     * listeners and display states are set through its own methods.
     */
    private lateinit var topButtons: DashboardTopButtons
    private lateinit var scheduledDashTextView: TextView
    private lateinit var changeStartingPointTextView: TextView
    private lateinit var dashAnytimeTextView: TextView
    private lateinit var youreDashingNowTextView: TextView
    private lateinit var startingPointNameTextView: TextView
    private lateinit var myLocationButton: View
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
    /**
     * The whole dash panel. updateDashPanel shows or hides it through FragmentUtils rather than by
     * setting its visibility directly.
     */
    private lateinit var dashPanel: View
    private lateinit var dashActionButtonPadding: View
    private lateinit var dashPanelBodyTextView: TextView
    private lateinit var dashPanelHeaderTextView: TextView

    /**
     * Shown only while loadingState is true. Tapping it toggles incentivesBox, and
     * setupDashPanelAnimations animates it with the box.
     */
    private lateinit var dashPanelChevron: View
    /**
     * An expandable section whose expand and collapse end callbacks are passed on to the view
     * model in setupIncentivesBox.
     */
    private lateinit var incentivesBox: ExpandableView

    /**
     * The order matters here: super first, then field injection, then getViewModel. The view model
     * needs the injected factory, and onCreate uses the view model right after this.
     */
    override fun onAttach(context: Context) {
        Logger.warn(TAG, "onAttach")
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectDashboardFragment(this)
        getViewModel()
    }

    /**
     * Exactly one of the two view-model calls runs, depending on whether the fragment has an
     * arguments bundle. For example, a bundle that lacks the provisioning key still takes the
     * first path and calls onReturnFromDash(false).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.warn(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        arguments?.also {
            val justProvisioned = it.getBoolean(EXTRA_RED_CARD_JUST_PROVISIONED, false)
            viewModel.onReturnFromDash(justProvisioned)
        }
        if (arguments == null) viewModel.refreshSupplyCrisisState()
    }

    /**
     * Only bottomProgress is bound here. Every other view is looked up later in initViews, so
     * those fields stay uninitialised until onViewCreated runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.warn(TAG, "onCreateView %s", viewModel)
        val rootView = inflater.inflate(R.layout.fragment_dashboard_v2, container, false)
        bottomProgress = rootView.findViewById(R.id.bottom_progress)
        return rootView
    }

    /**
     * Views of the referral banner. updateReferralSummary fills them and switches them on or off
     * through the group.
     */
    private lateinit var referralTitle: TextView
    private lateinit var referralSummaryGroup: Group
    private lateinit var referralDetail: TextView

    /**
     * The challenge banner has two detail text views. updateChallengeSummary writes to
     * challengeDetailV1, which has its arrow, or to challengeDetail, depending on the view state's
     * V1 flag.
     */
    private lateinit var challengeTitle: TextView
    private lateinit var challengeDetail: TextView
    private lateinit var challengeDetailV1: TextView
    private lateinit var challengeSummaryGroup: Group
    private lateinit var rightArrowChallengeV1: ImageView

    private lateinit var incentivesCount: TextView

    /**
     * Views of the active boost banner. As with the challenge banner, a V1 flag picks which detail
     * view is shown and whether the arrow appears.
     */
    private lateinit var activeBoostTitle: TextView
    private lateinit var activeBoostDetailTextView: TextView
    private lateinit var activeBoostDetailV1TextView: TextView
    private lateinit var rightArrowIcon: ImageView
    private lateinit var activeBoostGroup: Group

    /**
     * The rest-requirement banner. payoutInfoLiveData shows it, and updateDashPanel hides it again
     * whenever the dash panel is shown.
     */
    private lateinit var layoutRestReq: View
    private lateinit var bannerTitleRestRequirement: AppCompatTextView
    private lateinit var learnMoreRestRequirement: Button

    internal lateinit var bottomContainer: View
    /**
     * The embedded call-to-action card. showEmbeddedCta fills and styles it, and hideEmbeddedCta
     * or its own dismiss tap hides it.
     */
    private lateinit var embeddedCtaViewGroup: ViewGroup
    private lateinit var embeddedCtaText: AppCompatTextView
    private lateinit var embeddedCtaTextBody: AppCompatTextView
    private lateinit var embeddedCtaActionButton: Button
    private lateinit var embeddedCtaDismiss: AppCompatTextView
    /**
     * Visible while a direct check-in started from handleNavigationEvent is pending. That method
     * reads its visibility to ignore repeated taps, and the check-in observers and
     * onCheckInCompleted hide it.
     */
    private lateinit var progressBar: ProgressBar
    /**
     * A small progress indicator driven by refreshingLiveData. It is separate from the modal
     * progress dialog that fetchingLiveData controls.
     */
    private lateinit var bottomProgress: View

    /**
     * initViews runs before observeViewModel because observers write to the bound views.
     * viewModel.onViewCreated runs after the observers exist, so any state it posts has a
     * listener. The fragment-result listener is registered last and lives as long as this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.warn(TAG, "onViewCreated")

        val mapFragment = MapFragment.newInstance()
        // replace swaps out whatever fragment is already in the map container, so recreating the
        // view leaves a single map child.
        childFragmentManager.beginTransaction()
            .replace(R.id.map_fragment_container, mapFragment)
            .commit()
        initViews(view)
        observeViewModel()
        viewModel.onViewCreated()
        registerRequestListener()
    }

    /**
     * Binds every view field from the inflated layout, then wires the adapter and layout manager.
     * Listener, callback and animator setup comes last because each of those steps uses fields
     * bound above.
     */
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
        // A vertical list that is not reversed. It is hidden until the vehicle selection button is
        // tapped.
        vehicleRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        setupClickListeners()
        setupIncentivesBox()
        setupDashPanelAnimations()
    }

    /**
     * Every observer uses viewLifecycleOwner, so it stops when the view is destroyed and is added
     * again for the next view. Most handlers unwrap one-shot events with contentIfNotHandled and
     * act only when that gives a non-null value.
     */
    private fun observeViewModel() {
        // Shows the preventive rest-break dialog on the child fragment manager.
        // registerRequestListener handles results posted there under the dashboard request key.
        viewModel.restRequirementLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { restRequirement ->
                    PreventiveRestBreakDialog.show(childFragmentManager, restRequirement)
                }
            }
        )

        // Fills the rest-requirement banner from the takeover's banner part. The banner's button
        // sends the takeover screen back to the view model. This fragment starts
        // RestRequirementActivity only when takeoverLiveData emits.
        viewModel.payoutInfoLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let { takeover ->
                    val banner = takeover.takeoverBanner
                    val takeoverScreen = takeover.takeoverScreen
                    // This banner stays visible only until the next dash-panel state that shows
                    // the panel, because updateDashPanel sets it back to GONE.
                    layoutRestReq.visibility = View.VISIBLE
                    bannerTitleRestRequirement.text = banner.title
                    learnMoreRestRequirement.text = banner.callToActionText
                    learnMoreRestRequirement.setOnClickListener { viewModel.showTakeoverScreen(takeoverScreen) }
                }
            }
        )

        viewModel.takeoverLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.let {
                    val intent = RestRequirementActivity.createIntent(requireContext(), it)
                    startActivity(intent)
                }
            }
        )

        // dashNowViewStateLiveData, titleLiveData and vehicleSelectionLiveData carry plain view
        // states, not events, so every non-null value is redrawn, including the value posted again
        // when the view is recreated.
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

        // Only an explicit true shows the loading dialog. False and null both dismiss it.
        viewModel.fetchingLiveData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                showProgress(R.string.progress_loading)
            } else {
                dismissProgressDialog()
            }
        })

        // Returns before reading the event when the fragment has no context. In that case
        // contentIfNotHandled is never called on that emission.
        viewModel.dashNowStateLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                context ?: return@Observer
                // The two flags are independent. One event can both open announcements and refresh
                // the notification icon.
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

        // Returns when there is no event or its content has already been taken. Otherwise it
        // routes to the chat inbox with the home-tab entry point.
        viewModel.chatChannelsLiveData.observe(viewLifecycleOwner, Observer { event ->
            val channels = event?.contentIfNotHandled ?: return@Observer
            activity?.let {
                DeliveryChatRouter(it).routeToInbox(
                    DashEntryPoint.HOME_TAB,
                    channels ?: emptyList()
                )
            }
        })

        viewModel.unreadCountLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            topButtons.setChatInboxButtonState(viewState)
        })

        // A promo event does two things: it updates the promos button with the event's state and
        // then opens the pay campaigns screen.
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

        // The dash-now widget event and the time-slot event carry the same DashNowViewState type
        // and share one navigation handler.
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

        // Here the handled check is inverted: a true result from consumeHandledState means there
        // is nothing to show. The rewards dialog is added under a fixed tag.
        viewModel.dashPromptLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumeHandledState()) return@Observer
            RewardsUpdateDialogFragment.create()
                .show(
                    childFragmentManager,
                    "RewardsUpdateDialogFragment"
                )
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { event ->
            event?.contentIfNotHandled?.also { showErrorText(it) }
        })

        viewModel.campaignLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer
            updateChallengeSummary(state)
        })

        // Checks isHandled before calling contentIfNotHandled. The challenge progress sheet then
        // opens with the starting point id and flipper view id taken from the event.
        viewModel.challengeDetailsLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event == null) return@Observer
            if (!event.isHandled) {
                event.contentIfNotHandled?.also { details ->
                    ChallengeProgressFragment.newInstanceAndShow(details.startingPointId, details.flipperViewId, childFragmentManager)
                }
            }
        })

        viewModel.challengeDetailsErrorLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isHandled) {
                event?.contentIfNotHandled?.also { showErrorText(it) }
            }
        })

        viewModel.shiftsLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer
            updateActiveBoost(state)
        })

        viewModel.campaignsLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer
            updateReferralSummary(state)
        })

        // A count of zero hides the badge. For example, a count of 3 is put into the promos-count
        // format string and the badge is made visible. A null value leaves the badge as it was.
        viewModel.boostCount.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer

            if (state != 0) {
                incentivesCount.text = String.format(getString(R.string.dash_now_panel_promos_count_total), state)
                incentivesCount.visibility = View.VISIBLE
            } else {
                incentivesCount.visibility = View.GONE
            }
        })

        viewModel.loadingState.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer

            if (state) {
                dashPanelChevron.visibility = View.VISIBLE
            } else {
                dashPanelChevron.visibility = View.GONE
            }
        })

        // Opens referral details only for a non-null event that consumeHandledState reports as not
        // yet handled.
        viewModel.referralStatusLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && !event.consumeHandledState()) {
                ReferralStatusDetailsFragment.showReferralDetails(childFragmentManager)
            }
        })

        // Starts the create-dash flow for the chosen time slot and tags the launch with the
        // DASHBOARD navigation source.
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

        // Both red-card observers are method references. Each handler unwraps its own event and
        // cancels the dash-now trace with a different reason.
        viewModel.redCardLiveData.observe(
            viewLifecycleOwner,
            Observer(this::showProvisionRedCardBottomSheetForCardReadyToProvision)
        )

        viewModel.redCardDialogLiveData.observe(
            viewLifecycleOwner,
            Observer(this::showProvisionRedCardBottomSheetForNoActiveWallet)
        )

        // The event content is ignored. Any non-null content opens the provisioning sheet, and the
        // null check itself reads the event.
        viewModel.warningLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && event.contentIfNotHandled != null) {
                openRedCardProvisioning()
            }
        })

        viewModel.inAppNavPromptLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event != null && event.contentIfNotHandled != null) {
                openInAppNavigation()
            }
        })

        // The reprompt dialog goes on the child fragment manager, while openInAppNavigation above
        // uses the parent manager.
        viewModel.inAppNavRepromptLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (!event.consumeHandledState()) {
                openChildInAppNavigation()
            }
        })

        viewModel.announcementLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                // One at a time: each resume asks again while the dialog is still open.
                event.contentIfNotHandled?.takeIf { childFragmentManager.findFragmentByTag(AnnouncementDialog.TAG) == null }?.also {
                    AnnouncementDialog.showAnnouncement(childFragmentManager, it)
                }
            }
        )

        // Any value other than content that is true, such as false, null or content already taken,
        // dismisses the progress dialog.
        viewModel.loadingEventLiveData.observe(viewLifecycleOwner, Observer { shouldDisplayLiveEvent ->
            if (shouldDisplayLiveEvent.contentIfNotHandled == true) {
                showProgress(R.string.progress_loading)
            } else {
                dismissProgressDialog()
            }
        })

        // Both summary events first start MainActivity with this fragment's tag and then the
        // summary screen for the shift id. The V2 and V3 screens come from separate LiveData.
        viewModel.shiftDetailsLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                val context = context ?: return@Observer
                event.contentIfNotHandled?.also { shift ->
                    MainActivity.startMainActivity(context, TAG)
                    startActivity(
                        DashSummaryActivityV2.newIntent(
                            context,
                            shift.id
                        )
                    )
                }
            }
        )

        viewModel.dashSummaryV3LiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                val context = context ?: return@Observer
                event.contentIfNotHandled?.also { shift ->
                    MainActivity.startMainActivity(context, TAG)
                    startActivity(
                        DashSummaryActivityV3.createIntent(
                            context,
                            shift.id
                        )
                    )
                }
            }
        )

        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { event ->
                val context = context ?: return@Observer
                event.contentIfNotHandled?.also { errorMessage ->
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
        )

        // Builds an EndDashConfirmationDialog from the event's title, body and resume-on-cancel
        // flag, passing this fragment as the last argument.
        viewModel.timelineEventLiveData.observe(
            viewLifecycleOwner,
            Observer { shiftBusynessAndPeakPayUiModelLiveEvent ->
                shiftBusynessAndPeakPayUiModelLiveEvent.contentIfNotHandled?.apply {
                    EndDashConfirmationDialog.newInstance(
                        endDashDialogTitle,
                        endDashDialogBody,
                        shouldResumeOnCancel,
                        this@DashboardFragment
                    )
                }
            }
        )

        // Same handling as timelineEventLiveData, applied to a second LiveData.
        viewModel.timelineLiveData.observe(
            viewLifecycleOwner,
            Observer { shiftBusynessAndPeakPayUiModelLiveEvent ->
                shiftBusynessAndPeakPayUiModelLiveEvent.contentIfNotHandled?.apply {
                    EndDashConfirmationDialog.newInstance(
                        endDashDialogTitle,
                        endDashDialogBody,
                        shouldResumeOnCancel,
                        this@DashboardFragment
                    )
                }
            }
        )

        // Same handling again, for a third LiveData.
        viewModel.timelineLiveData2.observe(
            viewLifecycleOwner,
            Observer { shiftBusynessAndPeakPayUiModelLiveEvent ->
                shiftBusynessAndPeakPayUiModelLiveEvent.contentIfNotHandled?.apply {
                    EndDashConfirmationDialog.newInstance(
                        endDashDialogTitle,
                        endDashDialogBody,
                        shouldResumeOnCancel,
                        this@DashboardFragment
                    )
                }
            }
        )

        // The CTA LiveData carries state, not events. A null value hides the card, and any other
        // value redraws it completely.
        viewModel.ctaLiveData.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                showEmbeddedCta(state)
            } else {
                hideEmbeddedCta()
            }
        })

        // Checks isHandled before calling contentIfNotHandled, whose result is passed straight to
        // DasherDebitActivity.open.
        viewModel.dasherDebitLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (!event.isHandled) {
                DasherDebitActivity.open(requireActivity(), event.contentIfNotHandled)
            }
        })

        viewModel.selfHelpLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event.contentIfNotHandled != null) {
                startActivity(Intent(requireContext(), SelfHelpActivity::class.java))
            }
        })

        // Every check-in error hides the progress bar, so another direct check-in can start. A
        // null or empty message hides the bar without showing any text.
        viewModel.checkInErrorLiveData.observe(viewLifecycleOwner, Observer { message ->
            progressBar.visibility = View.GONE
            if (!message.isNullOrEmpty()) {
                showErrorText(message)
            }
        })

        // The progress bar is hidden for every emission. OnADashActivity starts only when the
        // content is exactly true and the fragment still has a context.
        viewModel.checkInSuccessLiveData.observe(viewLifecycleOwner, Observer { event ->
            progressBar.visibility = View.GONE
            val shouldOpenDash = event?.contentIfNotHandled == true
            val context = context
            if (shouldOpenDash && context != null) {
                OnADashActivity.start(context, TAG)
            }
        })

        // A check-in state event means terms must be accepted first. The progress bar is hidden
        // and the terms dialog is shown with the event's content.
        viewModel.checkInStateLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event?.contentIfNotHandled?.also {
                    progressBar.visibility = View.GONE
                    DasherTOSDialog.show(
                        it,
                        childFragmentManager
                    )
                }
            }
        )

        viewModel.messageDialogLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.contentIfNotHandled?.also {
                    MessageDialog.show(childFragmentManager, it)
                }
            }
        )
    }

    private fun hideEmbeddedCta() {
        embeddedCtaViewGroup.visibility = View.GONE
    }

    /**
     * Attaches the chevron animators to the incentives box, so the chevron animates each time the
     * box expands or collapses, whether the toggle comes from the chevron or elsewhere.
     */
    private fun setupDashPanelAnimations() {
        val expandAnimator = ExpandAnimatorFactory.createExpandAnimator(dashPanelChevron)
        val collapseAnimator = ExpandAnimatorFactory.createCollapseAnimator(dashPanelChevron)
        incentivesBox.addExpandAnimators(listOf(expandAnimator))
        incentivesBox.addCollapseAnimators(listOf(collapseAnimator))
    }

    /**
     * The view model hears about expand and collapse only when the animation ends, not when it
     * starts.
     */
    private fun setupIncentivesBox() {
        incentivesBox.stateCallback = object : ExpandableViewStateCallback {
            override fun onExpandEnd() {
                super.onExpandEnd()
                viewModel.onIncentivesBoxExpanded()
            }

            override fun onCollapseEnd() {
                super.onCollapseEnd()
                viewModel.onIncentivesBoxCollapsed()
            }
        }
    }

    /**
     * Most listeners just forward to a view-model method. Three do local work: the vehicle button
     * swaps views itself, the chevron toggles the box itself, and the dash-now and rest-break
     * paths build a TapAndPay client from the current context.
     */
    private fun setupClickListeners() {
        topButtons.setNotificationsButtonOnClickListener {
            viewModel.onCenterMapClick()
        }

        topButtons.setPromosButtonOnClickListener {
            viewModel.onPromoTapped()
        }

        topButtons.setChatInboxButtonOnClickListener {
            viewModel.onMessageCenterButtonPress()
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

        vehicleSelectionButton.setOnClickListener {
            // Swap the selection button for the list of vehicle types
            vehicleSelectionButton.visibility = View.INVISIBLE
            vehicleRecyclerView.visibility = View.VISIBLE
        }

        activeBoostDescriptionBanner.setOnClickListener {
            viewModel.onBoostClicked()
        }

        dashNowButton.setOnClickListener {
            // A new TapAndPay client is built on each tap and handed to the view model.
            // requireContext throws if the fragment is detached.
            val tapAndPayClient = TapAndPay.getClient(requireContext())
            viewModel.onDashNowClicked(tapAndPayClient)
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

        challengeSummaryBanner.setOnClickListener {
            viewModel.onPayCampaignBannerClicked()
        }

        scheduleButton.setOnClickListener {
            viewModel.onScheduleClicked()
        }

        referralSummaryBanner.setOnClickListener {
            viewModel.onPayCampaignsViewed()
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

    /**
     * Does nothing while the fragment is detached. Dialog types other than the four handled below
     * are ignored.
     */
    private fun handleNavigationEvent(event: DashNowViewState) {
        val activity = activity ?: return
        when (event.dashNowAction) {
            DashboardDialogType.SHOW_CHECKIN -> {
                // A missing shift skips check-in entirely. With skip-checklist set, the check-in
                // runs in place behind the progress bar; otherwise CheckInActivity opens for the
                // shift id.
                event.shift?.also { shift ->
                    if (event.shouldSkipCheckListScreen) {
                        // A check-in is already in progress
                        if (progressBar.visibility == View.VISIBLE) return

                        progressBar.visibility = View.VISIBLE
                        viewModel.onDashCreated(shift.id)
                    } else {
                        val intent = CheckInActivity.createIntent(
                            activity,
                            shift.id
                        )
                        activity.startActivity(intent)
                    }
                }
            }
            // Shows the conflict dialog with this fragment as the listener, then cancels the
            // dash-now trace with the reason text. A null shift returns without doing either.
            DashboardDialogType.SHOW_CONFLICT -> {
                event.shift?.also { shift ->
                    DashConflictDialog.show(this, shift, event.startingPoint)
                    viewModel.cancelDashNowTrace("Dx has another dash starting soon")
                } ?: return
            }
            // Both targets get the same starting point id, busyness and skip-checklist flag. The
            // vehicle-registration flag only decides whether vehicle selection is shown first, as
            // the onboarding variant with true as its second argument.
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
            // Passes the dasher's default starting point name and the newly chosen starting point
            // name to the confirmation dialog.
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

    /**
     * Hands the coordinates to the launcher with a null fourth argument. It does nothing while the
     * fragment is detached.
     */
    private fun openMap(location: LatLng) {
        activity?.let {
            mapLauncher.navigateToCoordinates(it, location.latitude, location.longitude, null)
            return
        }
    }

    /**
     * The launcher takes a lambda that returns the dash, not the dash itself.
     */
    private fun openOnADash(dash: ScheduledDelivery) {
        context?.let {
            OnADashActivity.launch(it, TAG) { dash }
        }
    }

    /**
     * When the banner is hidden, its text views keep their old values. Only the detail view picked
     * by the V1 flag gets the new detail text, and the arrow is shown only for V1.
     */
    private fun updateChallengeSummary(viewState: ChallengeSummaryViewState) {
        if (viewState.doShowChallengeSummary) {
            challengeSummaryGroup.visibility = View.VISIBLE

            challengeTitle.text = viewState.challengeSummaryTitle

            if (viewState.doShowChallengeV1) {
                rightArrowChallengeV1.visibility = View.VISIBLE

                challengeDetailV1.text = viewState.challengeSummaryDetail
            } else {
                rightArrowChallengeV1.visibility = View.GONE

                challengeDetail.text = viewState.challengeSummaryDetail
            }
        } else {
            challengeSummaryGroup.visibility = View.GONE
        }

        // Runs in both branches so the group's new visibility is passed to its referenced views
        // inside the banner container before the next layout.
        challengeSummaryGroup.updatePreLayout(challengeSummaryBanner)
    }

    /**
     * The five action buttons are updated first, so they follow the state even when the panel
     * itself is hidden. After that, a hidden panel returns early and the panel's texts keep their
     * previous values.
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

        // A visible dash panel and the rest-requirement banner are never shown together. The panel
        // state wins over an earlier payout-info event.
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

        // Registers the one-time layout listener before the panel is shown, so the root lays out
        // again once the bottom container has measured with the new content.
        observeBottomContainerLayout()

        FragmentUtils.showView(this.dashPanel, true)

        // The view model is told on every redraw that shows the panel, not only after a user tap.
        viewModel.onIncentivesBoxClicked()
    }

    /**
     * In both branches exactly one of the two detail views is visible. The arrow appears only
     * together with the V1 detail view.
     */
    private fun updateActiveBoost(viewState: PayCampaignSummaryViewState) {
        if (viewState.doShowPeakPay) {
            activeBoostGroup.visibility = View.VISIBLE

            activeBoostTitle.text = viewState.peakPayTitle

            if (viewState.doShowPeakPayV1) {
                activeBoostDetailTextView.visibility = View.GONE

                activeBoostDetailV1TextView.visibility = View.VISIBLE
                activeBoostDetailV1TextView.text = viewState.peakPayDetails

                rightArrowIcon.visibility = View.VISIBLE
            } else {
                activeBoostDetailTextView.visibility = View.VISIBLE

                activeBoostDetailV1TextView.visibility = View.GONE

                activeBoostDetailTextView.text = viewState.peakPayDetails

                rightArrowIcon.visibility = View.GONE
            }
        } else {
            activeBoostGroup.visibility = View.GONE
        }

        // Applies the group's visibility to the views it references inside the boost banner before
        // layout, as in updateChallengeSummary.
        activeBoostGroup.updatePreLayout(activeBoostDescriptionBanner)
    }

    private fun updatePromosButtonState(viewState: PromosButtonViewState) {
        topButtons.setPromosButtonState(viewState)
    }

    private fun updateReferralSummary(viewState: ReferralSummaryViewState) {
        if (viewState.doShowReferral) {
            referralSummaryGroup.visibility = View.VISIBLE
            referralTitle.text = viewState.referralTitle
            referralDetail.text = viewState.referralDetail
        } else {
            referralSummaryGroup.visibility = View.GONE
        }
        // Runs whether or not the referral is shown, so the banner's child views always follow the
        // group.
        referralSummaryGroup.updatePreLayout(referralSummaryBanner)
    }

    /**
     * Each new state collapses the list back behind the button and passes the adapter both the
     * current selection and the full vehicle list. When selection is off, both views are hidden.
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

    private fun openRedCardProvisioning() {
        // Shown on the parent fragment manager, as are both RedCardNotAddedBottomSheet variants
        // below.
        RedCardJustProvisionedSheet.show(parentFragmentManager)
    }

    /**
     * Listens on the child fragment manager under the dashboard request key and only while this
     * view lives. A true value under the rest-break key continues with a fresh TapAndPay client; a
     * false or missing value counts as a dismissal.
     */
    private fun registerRequestListener() {
        childFragmentManager.setFragmentResultListener(
            "DashboardFragmentRequestKey",
            viewLifecycleOwner,
            FragmentResultListener { _, bundle ->
                if (bundle.getBoolean("preventive-rest-break-bundle-key", false)) {
                    val tapAndPayClient = TapAndPay.getClient(requireContext())
                    viewModel.onRestRequirementContinueClicked(tapAndPayClient)
                } else {
                    viewModel.onRestRequirementDismissed()
                }
            }
        )
    }

    /**
     * Starts EditDashActivity for the dash id from the context, not from the fragment, and does
     * nothing if the fragment is detached.
     */
    private fun showEditDash(dash: ScheduledDelivery) {
        Logger.warn(TAG, "showEditDash: %s", dash)

        context?.also {
            it.startActivity(
                EditDashActivity.createIntent(it, dash.id)
            )
        }
    }

    /**
     * Each call adds a listener that removes itself on the first global layout and then asks the
     * parent layout for another pass. Repeated panel updates therefore do not leave listeners
     * behind once layout has happened.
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
     * The view model hears about this before super, while the view and its observers still exist.
     */
    override fun onDestroyView() {
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    /**
     * Resets the activity title each time the screen comes back. viewModel.onResume runs
     * afterwards, which is why the announcement observer must handle repeat requests.
     */
    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.nav_dashboard))
        viewModel.onResume()
    }

    /**
     * Creates the view model only on the first call, from this fragment's ViewModelStore using the
     * fixed key string, so later calls, including ones made through MapViewModelProvider, return
     * the same instance. It depends on viewModelFactory having been injected.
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
     * A tap in the conflict dialog's change-dash option does the same as tapping the
     * scheduled-dash text.
     */
    override fun onChangeDashClicked() {
        viewModel.onShiftClicked()
    }

    private fun openAnnouncements() {
        activity?.let {
            val intent = Intent(it, AnnouncementActivity::class.java)
            // Started for a result with the companion's request code instead of a plain
            // startActivity.
            startActivityForResult(intent, ANNOUNCEMENT_ACTIVITY_REQUEST)
        }
    }

    private fun openChildInAppNavigation() {
        InAppNavRepromptDialog.show(childFragmentManager)
    }

    private fun openInAppNavigation() {
        InAppNavigationView.show(parentFragmentManager)
    }

    private fun setBottomProgress(show: Boolean) {
        if (show) bottomProgress.visibility = View.VISIBLE else bottomProgress.visibility = View.GONE
    }

    private fun openPayCampaigns() {
        activity?.let {
            PayCampaignsActivity.launch(it, TAG)
        }
    }

    /**
     * Passes the tosVersion string unchanged to viewModel.onTosAccepted.
     */
    override fun showErrorMessage(tosVersion: String) {
        viewModel.onTosAccepted(tosVersion)
    }

    /**
     * In this state the card info is always present, so its token and virtual flag are passed
     * directly. After the sheet is shown, the dash-now trace is cancelled.
     */
    private fun showProvisionRedCardBottomSheetForCardReadyToProvision(
        event: OneTimeEvent<WalletProvisioningState.ReadyForProvisioning>
    ) {
        event.contentIfNotHandled?.let {
            RedCardNotAddedBottomSheet.show(
                parentFragmentManager,
                RedCardNotAddedBottomSheetParams(
                    it.deviceWalletInfo,
                    it.redCardInfo.cardToken,
                    it.redCardInfo.isVirtualCard
                )
            )
            viewModel.cancelDashNowTrace("red card is not added")
        }
    }

    /**
     * Here redCardInfo can be null. In that case the token falls back to orEmpty() and the virtual
     * flag defaults to true.
     */
    private fun showProvisionRedCardBottomSheetForNoActiveWallet(
        event: OneTimeEvent<WalletProvisioningState.NoActiveWallet>
    ) {
        event.contentIfNotHandled?.let {
            RedCardNotAddedBottomSheet.show(
                parentFragmentManager,
                RedCardNotAddedBottomSheetParams(
                    it.deviceWalletInfo,
                    it.redCardInfo?.cardToken.orEmpty(),
                    it.redCardInfo?.isVirtualCard ?: true
                )
            )
            viewModel.cancelDashNowTrace("there is no red card")
        }
    }

    /**
     * Hiding the bar lets handleNavigationEvent accept the next direct check-in.
     */
    override fun onCheckInCompleted() {
        progressBar.visibility = View.GONE
    }

    /**
     * Maps the banner style to a pair of colour resources, with any other style falling back to
     * the default pair. It then fills the reused card and resets the body and action views'
     * visibility on every call, so a CTA without a body or action hides what a previous CTA
     * showed.
     */
    private fun showEmbeddedCta(cta: PayoutConfigResponse.EmbeddedCta) {
        val foregroundTextColor: Int
        val backgroundTintColor: Int
        when (cta.style) {
            BannerStyle.INFORMATIONAL -> {
                foregroundTextColor = R.color.dls_banner_informational_foreground
                backgroundTintColor = R.color.dls_banner_informational_background
            }
            BannerStyle.POSITIVE -> {
                foregroundTextColor = R.color.dls_banner_positive_foreground
                backgroundTintColor = R.color.dls_banner_positive_background
            }
            BannerStyle.WARNING -> {
                foregroundTextColor = R.color.dls_banner_warning_foreground
                backgroundTintColor = R.color.dls_banner_warning_background
            }
            BannerStyle.NEGATIVE -> {
                foregroundTextColor = R.color.dls_banner_negative_foreground
                backgroundTintColor = R.color.dls_banner_negative_background
            }
            BannerStyle.HIGHLIGHT -> {
                foregroundTextColor = R.color.dls_banner_highlight_foreground
                backgroundTintColor = R.color.dls_banner_highlight_background
            }
            else -> {
                foregroundTextColor = R.color.dls_banner_default_foreground
                backgroundTintColor = R.color.dls_banner_default_background
            }
        }

        embeddedCtaViewGroup.visibility = View.VISIBLE
        embeddedCtaText.text = cta.title
        if (cta.body != null) {
            embeddedCtaTextBody.visibility = View.VISIBLE
            embeddedCtaTextBody.text = cta.body
        } else {
            embeddedCtaTextBody.visibility = View.GONE
        }
        if (cta.ctaAction != null) {
            embeddedCtaActionButton.visibility = View.VISIBLE
            embeddedCtaActionButton.text = cta.ctaAction?.text
            // The listener is replaced on each call and captures this cta. It reads ctaAction
            // again at click time and does nothing if that is null.
            embeddedCtaActionButton.setOnClickListener {
                cta.ctaAction?.let { action ->
                    viewModel.onCtaActionClicked(action)
                }
            }
        } else {
            embeddedCtaActionButton.visibility = View.GONE
        }
        // Dismissing tells the view model the CTA id and hides the card at once, without waiting
        // for ctaLiveData to post null.
        embeddedCtaDismiss.setOnClickListener {
            viewModel.onCtaDismissed(cta.id)
            embeddedCtaViewGroup.visibility = View.GONE
        }

        // The colours are applied last, after the content, and each resource id is resolved
        // through the fragment's resources.
        embeddedCtaText.setTextColor(resources.getColor(foregroundTextColor))
        embeddedCtaTextBody.setTextColor(resources.getColor(foregroundTextColor))
        embeddedCtaViewGroup.setBackgroundColor(resources.getColor(backgroundTintColor))
        embeddedCtaDismiss.setTextColor(resources.getColor(foregroundTextColor))
    }

    /**
     * TAG is used for logging and as the source tag passed when launching other screens. The extra
     * key is read in onCreate. The request code goes with the announcement activity launch.
     */
    companion object {
        private const val TAG = "DashboardFragment"
        private const val EXTRA_RED_CARD_JUST_PROVISIONED = "extra_red_card_just_provisioned"
        private const val ANNOUNCEMENT_ACTIVITY_REQUEST = 1001
    }
}
