/*
 * Turns guidance state snapshots into step card models for a swipeable pager, and also serves as
 * the view model for the navigation header, notice banner and footer. setState is the main entry
 * point. It records the current step and position, refreshes the banner from the snapshot's
 * notice, and then either updates the first card in place or rebuilds the card list. After that it
 * pushes travel mode, details visibility and display mode into the footer model and resolves the
 * selected card. Page selections and step taps go back out through the guidance controller, but
 * only while the event gate is open, with interaction logging and accessibility announcements
 * along the way. The card lists, banner text, selected card and current step are shared state that
 * setState, setCompact, rebuildCards and clearCards rewrite, and header toggling animates views
 * looked up through the view binder.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.apps.gmm.base.views.viewpager.ArrowPageSelectionCallback;
import com.google.android.apps.gmm.base.views.viewpager.ArrowPageState;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.SwipeableHeaderView;
import com.google.android.libraries.navigation.internal.a11y.AccessibilityAnnouncer;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.ap;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.accessibility.AccessibilityChecks;
import com.google.android.libraries.navigation.internal.announcements.Announcement;
import com.google.android.libraries.navigation.internal.audio.AnnouncementTrigger;
import com.google.android.libraries.navigation.internal.audio.AudioGuidance;
import com.google.android.libraries.navigation.internal.audio.GuidanceAnnouncer;
import com.google.android.libraries.navigation.internal.binding2.Actions;
import com.google.android.libraries.navigation.internal.binding2.BindingEnvironment;
import com.google.android.libraries.navigation.internal.binding2.Layouts;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder2;
import com.google.android.libraries.navigation.internal.diagnostics2.InteractionParams;
import com.google.android.libraries.navigation.internal.diagnostics2.LogParams;
import com.google.android.libraries.navigation.internal.eligibility.ReportingEligibility;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.StepListVisibilityEvent;
import com.google.android.libraries.navigation.internal.features.StepListFeature;
import com.google.android.libraries.navigation.internal.footer.FooterActions;
import com.google.android.libraries.navigation.internal.footer.FooterButtonsViewModel;
import com.google.android.libraries.navigation.internal.footer.FooterExtension;
import com.google.android.libraries.navigation.internal.footer.FooterListener;
import com.google.android.libraries.navigation.internal.footer.FooterViewModel;
import com.google.android.libraries.navigation.internal.navpanel.NavigationToggleState;
import com.google.android.libraries.navigation.internal.footer.VoiceButtonViewModel;
import com.google.android.libraries.navigation.internal.footerapi.ButtonsViewModel;
import com.google.android.libraries.navigation.internal.footerapi.FooterModel;
import com.google.android.libraries.navigation.internal.footerapi.ToggleViewModel;
import com.google.android.libraries.navigation.internal.guidance.EventGate;
import com.google.android.libraries.navigation.internal.guidance.GuidanceController;
import com.google.android.libraries.navigation.internal.guidancestate.GuidanceState;
import com.google.android.libraries.navigation.internal.header.HeaderModeListener;
import com.google.android.libraries.navigation.internal.incidents.IncidentReporting;
import com.google.android.libraries.navigation.internal.clientinfo.EventKey;
import com.google.android.libraries.navigation.internal.layout.LayoutState;
import com.google.android.libraries.navigation.internal.layoutctl.LayoutController;
import com.google.android.libraries.navigation.internal.logging.UserEventLogger;
import com.google.android.libraries.navigation.internal.mapstyle.MapStyleProvider;
import com.google.android.libraries.navigation.internal.navmode.NavigationMode;
import com.google.android.libraries.navigation.internal.navstate.NavigationSnapshot;
import com.google.android.libraries.navigation.internal.notices.NoticeMessages;
import com.google.android.libraries.navigation.internal.progress.StepPosition;
import com.google.android.libraries.navigation.internal.reporting.ReportButtonProvider;
import com.google.android.libraries.navigation.internal.reportui.ReportButtonViewModel;
import com.google.android.libraries.navigation.internal.res.Strings;
import com.google.android.libraries.navigation.internal.res.ViewIds;
import com.google.android.libraries.navigation.internal.route.RouteStep;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.scalespec.ScaleSpec;
import com.google.android.libraries.navigation.internal.scaling.ScalingConfig;
import com.google.android.libraries.navigation.internal.session.SessionProvider;
import com.google.android.libraries.navigation.internal.settings.NavSettings;
import com.google.android.libraries.navigation.internal.stepcards.StepCardViewModel;
import com.google.android.libraries.navigation.internal.stepcards.StepClickHandler;
import com.google.android.libraries.navigation.internal.stepcards.StepListViewModel;
import com.google.android.libraries.navigation.internal.tracking.UsageReporter;
import com.google.android.libraries.navigation.internal.trip.TripInfo;
import com.google.android.libraries.navigation.internal.uistate.UiState;
import com.google.android.libraries.navigation.internal.route2.VisualElements;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Presents the guidance step cards in a swipeable pager and drives the navigation header and footer.
 */
public class GuidedCardPresenter implements ArrowPageSelectionCallback, SwipeableHeaderView.SwipeListener,
        HeaderModeListener, StepListViewModel, StepClickHandler {
    public static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/jm/c");
    /**
     * Progress position from the latest valid state. rebuildCards reads the route's steps from it,
     * and selectAndAnnounce builds the spoken announcement from it.
     */
    private StepPosition stepPosition;
    /**
     * Step at the current progress position. It is null before the first valid state and after
     * clearCards. Card steps are compared with it by identity, not equality.
     */
    private RouteStep currentStep;
    /**
     * Passed to the card factory. Changing it through setCompact forces a rebuild.
     */
    private boolean compact;
    /**
     * Card whose step is the state's selected step. Every rebuild resets it to null, and
     * updateSelectedCard resolves it again.
     */
    private DirectionsStepModel selectedCard;
    /**
     * Localized notice string, or null when the snapshot carries no notice.
     */
    private String bannerText;
    /**
     * Handed to each card at build time, so setCardCallback only affects cards built afterwards.
     */
    private Runnable cardCallback;
    /**
     * Used at the next rebuild. setCardHeight alone does not rebuild.
     */
    private int cardHeight;
    public boolean attached;
    public boolean visible;
    /**
     * Latest valid state accepted by setState, null before the first call. isNightMode and
     * updateSelectedCard return defaults while it is null, but isBannerVisible and rebuildCards's
     * card loop expect it to be set.
     */
    private GuidanceState state;
    /**
     * Attached to the footer model once, in the constructor.
     */
    private final LayoutState layoutState = new LayoutState();
    /**
     * Decides whether a step tap or a new notice toggles the header, and whether the collapsed
     * header is hidden after a state update.
     */
    public boolean headerExpanded = false;
    /**
     * One shared instance, given to every card the factory creates.
     */
    private final Callable<Boolean> listOverlayCallable = new ListOverlayCallable(this);
    /**
     * Full card list, from the current step to the end of the route. getStepCards returns this
     * list, not the truncated one.
     */
    public List<DirectionsStepModel> cards;
    /**
     * Prefix of cards that the pager pages through and that selection and night-mode updates
     * touch. It starts as the same list as cards, and stays equal to cards unless truncation is
     * on.
     */
    private List<DirectionsStepModel> visibleCards = cards = dy.g();
    /**
     * While true, toggleHeader does nothing, which prevents a second animation from starting over
     * a running one.
     */
    public boolean headerAnimating = false;
    /**
     * While true, toggleHeader does nothing and hideCollapsedHeaderIfExpanded leaves the collapsed
     * header visible.
     */
    public boolean headerLocked = false;
    /**
     * Every page selection and step tap is dropped while this gate is closed. It also shows the
     * end-of-loaded-steps message.
     */
    private final EventGate eventGate;
    private final GuidanceController controller;
    private final Context context;
    private final UserEventLogger eventLogger;
    private final GuidanceStepFactory cardFactory;
    private final com.google.android.libraries.navigation.internal.afr.a<GuidanceAnnouncer> announcer;
    private final Executor executor;
    private final StepTapHandler tapHandler;
    private final FooterExtension footerExtension;
    private final ReportButtonProvider reportButtonProvider;
    private final IncidentReporting incidentReporting;
    private final ReportingEligibility reportingEligibility;
    private final NavSettings navSettings;
    public final BindingEnvironment bindingEnvironment;
    private final EventBus eventBus;
    private final AccessibilityAnnouncer accessibilityAnnouncer;
    /**
     * True when no step list feature is given or when the feature reports itself enabled.
     */
    private final boolean stepListEnabled;
    /**
     * Read from the UI settings once, at construction.
     */
    private final boolean tapToToggleHeader;
    private final boolean reportingEnabled;
    /**
     * Cached result of getFooterButtons, also handed to the footer model at construction.
     */
    private FooterButtonsViewModel footerButtons;
    /**
     * Created only when reporting is available at construction time; otherwise it stays null.
     */
    public final NavigationToggleState toggleViewModel;
    public final FooterViewModel footerModel;

    /**
     * Delegates to the private constructor. It passes null for footer actions, footer listener,
     * session provider, usage reporter, tap handler, report button provider, incident reporting,
     * eligibility, layout controller, map style, step list feature and footer extension, and uses
     * the default accessibility announcer. As a result the step list counts as enabled and no trip
     * info is read.
     */
    public GuidedCardPresenter(EventGate eventGate,
            GuidanceController controller, Context context,
            UserEventLogger eventLogger,
            FooterActions footerActions,
            FooterListener footerListener,
            SessionProvider sessionProvider,
            AudioGuidance audioGuidance, GuidanceStepFactory cardFactory,
            com.google.android.libraries.navigation.internal.agp.a<UsageReporter> usageReporterProvider,
            NavSettings navSettings,
            EventBus eventBus,
            com.google.android.libraries.navigation.internal.afr.a<GuidanceAnnouncer> announcer,
            Executor executor, StepTapHandler tapHandler, ScalingConfig scalingConfig,
            ReportButtonProvider reportButtonProvider,
            IncidentReporting incidentReporting,
            ReportingEligibility reportingEligibility,
            LayoutController layoutController,
            MapStyleProvider mapStyleProvider,
            StepListFeature stepListFeature,
            FooterExtension footerExtension, BindingEnvironment bindingEnvironment) {
        this(eventGate, controller, context, eventLogger, null, null, null, audioGuidance, cardFactory, null, navSettings,
                eventBus, announcer, executor, null, scalingConfig, null, null, null, null, null, null, null,
                bindingEnvironment, AccessibilityAnnouncer.DEFAULT);
    }

    /**
     * Called from setState after the new state is stored. When the snapshot has a notice, its
     * string resource is resolved and the header may be toggled. Otherwise the banner is cleared,
     * which also makes isBannerVisible and rebuildCards's hasBanner false.
     */
    private final void updateBannerText() {
        NavigationSnapshot snapshot = state.snapshot;
        if (NoticeMessages.hasNotice(snapshot)) {
            int noticeResId = NoticeMessages.getNoticeResId(snapshot);
            bannerText = context.getString(noticeResId);
            refreshHeaderForBanner();
            return;
        }
        bannerText = null;
    }

    private final void refreshHeaderForBanner() {
        // With tap-to-toggle on, an expanded header is toggled once a visible notice arrives.
        if (tapToToggleHeader && isBannerVisible() && headerExpanded) {
            toggleHeader();
        }
    }

    /**
     * Identity check. It is true only when the first shown card still represents the current step,
     * which lets setState refresh that card instead of rebuilding every card.
     */
    private final boolean firstCardMatchesCurrentStep() {
        return !visibleCards.isEmpty() && visibleCards.get(0).step == currentStep;
    }

    /**
     * Copies the route's steps into a fresh list on each call. rebuildCards indexes this list with
     * each step's own index.
     */
    private final dy<RouteStep> getRouteSteps() {
        dx builder = dy.i();
        builder.a(stepPosition.route.steps);
        return (dy<RouteStep>) builder.a();
    }

    /**
     * Only the first card receives the new state. The other cards keep the state they were built
     * with until the next rebuild.
     */
    private final void updateFirstCard() {
        if (!visibleCards.isEmpty()) {
            visibleCards.get(0).updateState(state);
        }
    }

    /**
     * Covers visible cards only. With truncation, cards past the first six keep their old night
     * mode until the next rebuild.
     */
    private final void applyNightModeToCards() {
        for (StepCardViewModel card : visibleCards) {
            card.setNightMode(state.nightMode);
        }
    }

    /**
     * Returns early when the current selection already points at the selected step. Otherwise it
     * takes the first visible card with the identical step. If no card matches, for example
     * because the selected step lies beyond the truncated prefix, selectedCard keeps its previous
     * value, which is null right after a rebuild.
     */
    private final void updateSelectedCard() {
        GuidanceState state = this.state;
        if (state == null) {
            return;
        }
        RouteStep selectedStep = state.selectedStep;
        DirectionsStepModel current = selectedCard;
        if (current != null && current.step == selectedStep) {
            return;
        }
        for (DirectionsStepModel card : visibleCards) {
            if (card.step == selectedStep) {
                selectedCard = card;
                break;
            }
        }
    }

    /**
     * Does nothing while no view is bound or the header is locked. INVISIBLE rather than GONE
     * keeps the collapsed header's layout space.
     */
    private final void hideCollapsedHeaderIfExpanded() {
        if (ViewBinder2.findView(this) == null) {
            return;
        }
        if (headerExpanded && !headerLocked) {
            View view = ViewBinder2.findView(this).findViewById(ViewIds.collapsedHeader);
            if (view == null) {
                return;
            }
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the step list, resumes following and posts a visibility event only when
     * canCloseStepList allows it. It reports HANDLED either way.
     */
    private final Actions.Result closeStepList() {
        if (canCloseStepList()) {
            controller.hideStepList();
            controller.resumeFollowing();
            eventBus.post(new StepListVisibilityEvent(true));
        }
        return Actions.Result.HANDLED;
    }

    @Override
    public final FooterModel getFooterModel() {
        return footerModel;
    }

    @Override
    public final Boolean isLoading() {
        return Boolean.FALSE;
    }

    @Override
    public final Boolean isCollapsed() {
        return false;
    }

    public final Boolean canCloseStepList() {
        return false;
    }

    @Override
    public final Boolean isBannerVisible() {
        // Needs both notice text and a state that is not rerouting, so setState must have run
        // before this is read.
        return bannerText != null && !state.isRerouting();
    }

    @Override
    public final String getBannerText() {
        return bannerText;
    }

    @Override
    public final List<? extends StepCardViewModel> getStepCards() {
        return cards;
    }

    /**
     * Resets lists, selection and current step. A later rebuild without a new setState therefore
     * starts at step index 0 and offers no card for reuse.
     */
    public final void clearCards() {
        visibleCards = dy.g();
        cards = dy.g();
        selectedCard = null;
        currentStep = null;
    }

    /**
     * Builds one card per route step, from the current step's index to the last step. For example,
     * a 10-step route at step index 3 yields 7 cards for steps 3 to 9. With truncateSteps set,
     * only the first 6 of those, steps 3 to 8, become visible. A route with 4 remaining steps
     * shows all 4. Without a state it does nothing.
     */
    public final void rebuildCards() {
        if (this.state == null) {
            return;
        }
        List<DirectionsStepModel> list = new ArrayList<>();
        RouteStep current = currentStep;
        int firstIndex;
        if (current == null) {
            firstIndex = 0;
        } else {
            firstIndex = current.index;
        }
        List<RouteStep> steps = getRouteSteps();
        List<DirectionsStepModel> previousCards = visibleCards;
        // The previous first visible card is offered for reuse only when a current step exists and
        // the previous list is not empty.
        StepCardViewModel reusableCard = previousCards != null && currentStep != null && !previousCards.isEmpty()
                ? visibleCards.get(0) : null;
        for (int index = firstIndex; index < steps.size(); index++) {
            RouteStep step = steps.get(index);
            StepCallback callback = new StepCallback(this, step);
            GuidanceState state = this.state;
            boolean reportingAvailable = isReportingAvailable();
            // Tests for non-empty text, unlike isBannerVisible, which tests for non-null text and
            // also hides the banner while rerouting.
            boolean hasBanner = !TextUtils.isEmpty(bannerText);
            // Only the first card built may reuse the previous first card.
            StepCardViewModel existingCard = index == firstIndex ? reusableCard : null;
            list.add(cardFactory.create(step, state, this, state.nightMode, listOverlayCallable, reportingAvailable,
                    hasBanner, existingCard, callback, cardCallback, false, compact, false, cardHeight));
        }
        cards = list;
        if (this.state.truncateSteps) {
            // Caps the visible prefix at 6 cards. Math.min keeps subList in range when fewer cards
            // exist.
            int min = Math.min(list.size(), 6);
            visibleCards = cards.subList(0, min);
        } else {
            visibleCards = list;
        }
        // Cleared because the old card may no longer be in the list. setState resolves the
        // selection again right after rebuilding.
        selectedCard = null;
    }

    @Override
    public final StepCardViewModel getSelectedCard() {
        return selectedCard;
    }

    @Override
    public final Boolean isNightMode() {
        GuidanceState state = this.state;
        // Falls back to day mode before any state has been set.
        return state == null ? false : state.nightMode;
    }

    @Override
    public final ButtonsViewModel getFooterButtons() {
        if (footerButtons == null) {
            if (isReportingAvailable() && footerExtension != null) {
                throw new NoSuchMethodError();
            }
            footerButtons = null;
        }
        return footerButtons;
    }

    @Override
    public final Boolean isReportingAvailable() {
        // Reporting requires the reporting flag, an incident reporting service that is not
        // suppressed, and an eligibility source. In landscape, or for any travel mode other than
        // DRIVE, it is then available at once. In portrait while driving it depends on the
        // eligibility's restriction check.
        if (reportingEnabled && incidentReporting != null && !IncidentReporting.isSuppressed()
                && reportingEligibility != null) {
            if (!Layouts.isPortrait(context)) {
                return Boolean.TRUE;
            }
            GuidanceState state = this.state;
            if (state != null && !TravelMode.DRIVE.equals(state.getTravelMode())) {
                return Boolean.TRUE;
            }
            bb restrictedFuture = reportingEligibility.fetchRestricted();
            if (!restrictedFuture.isDone()) {
                // Re-bind once the eligibility check has finished.
                ao.a(restrictedFuture, new ap() {
                    private final void refreshView() {
                        ViewBinder2.notifyChanged(GuidedCardPresenter.this);
                    }

                    @Override
                    public void a(Object result) {
                        refreshView();
                    }

                    @Override
                    public void a(Throwable error) {}
                }, executor);
                // While the check is pending, reporting reads as unavailable, and the re-bind
                // makes the view ask again once the check ends.
                return Boolean.FALSE;
            }
            // A finished check makes reporting available only when its Boolean result is false.
            return !(Boolean) ao.b(restrictedFuture);
        }
        return Boolean.FALSE;
    }

    @Override
    public final ReportButtonViewModel getReportButton() {
        // Returns null when reporting is unavailable or no button provider was given.
        if (isReportingAvailable()) {
            ReportButtonProvider reportButtonProvider = this.reportButtonProvider;
            if (reportButtonProvider != null) {
                return reportButtonProvider.getReportButton();
            }
        }
        return null;
    }

    @Override
    public final Boolean usesAlternateTapHandling() {
        if (tapHandler != null) {
            throw new NoSuchMethodError();
        }
        return Boolean.FALSE;
    }

    @Override
    public final Boolean isSmallScreen() {
        // Uses the same 360dp limit as the constructor: 360 counts as small, 361 does not.
        return context.getResources().getConfiguration().smallestScreenWidthDp <= 360;
    }

    @Override
    public final Actions.Result toggleHeader() {
        // Without tap-to-toggle the tap is still consumed, so callers always get HANDLED from this
        // method.
        if (!tapToToggleHeader) {
            return Actions.Result.HANDLED;
        }
        View view = ViewBinder2.findView(this);
        // Skipped while no view is bound or while an animation or lock is in effect. The tap is
        // still reported as handled.
        if (view != null && !headerAnimating && !headerLocked) {
            View header = view.findViewById(ViewIds.header);
            View collapsedHeader = view.findViewById(ViewIds.collapsedHeader);
            // Direction comes from the header's current visibility. An INVISIBLE header is shown;
            // any other state is hidden.
            if (header.getVisibility() == View.INVISIBLE) {
                // Slide the header in from above.
                header.setTranslationY(-header.getHeight());
                header.animate().alpha(1.0F).translationYBy(header.getHeight())
                        .setListener(new ShowHeaderListener(this, header, collapsedHeader)).start();
            } else {
                // Fades the header out and moves it up by its own height, for example from 0 to
                // -120 for a 120px header.
                header.animate().alpha(0.0F).translationYBy(-header.getHeight())
                        .setListener(new HideHeaderListener(this, collapsedHeader, header)).start();
            }
            return Actions.Result.HANDLED;
        }
        return Actions.Result.HANDLED;
    }

    @Override
    public final Boolean isExitButtonVisible() {
        return Boolean.FALSE;
    }

    @Override
    public final Actions.Result onExitClicked() {
        return Actions.Result.HANDLED;
    }

    @Override
    public final Boolean isSecondaryActionVisible() {
        if (footerModel.secondaryAction != null) {
            throw new NoSuchMethodError();
        }
        return Boolean.FALSE;
    }

    @Override
    public final Actions.Result onSecondaryActionClicked() {
        if (footerModel.secondaryAction != null) {
            throw new NoSuchMethodError();
        }
        return Actions.Result.HANDLED;
    }

    @Override
    public final Boolean isListOverlayVisible() {
        return Boolean.FALSE;
    }

    @Override
    public final ToggleViewModel getToggleViewModel() {
        return toggleViewModel;
    }

    private GuidedCardPresenter(EventGate eventGate,
            GuidanceController controller, Context context,
            UserEventLogger eventLogger,
            FooterActions footerActions,
            FooterListener footerListener,
            SessionProvider sessionProvider,
            AudioGuidance audioGuidance, GuidanceStepFactory cardFactory,
            com.google.android.libraries.navigation.internal.agp.a<UsageReporter> usageReporterProvider,
            NavSettings navSettings,
            EventBus eventBus,
            com.google.android.libraries.navigation.internal.afr.a<GuidanceAnnouncer> announcer,
            Executor executor, StepTapHandler tapHandler, ScalingConfig scalingConfig,
            ReportButtonProvider reportButtonProvider,
            IncidentReporting incidentReporting,
            ReportingEligibility reportingEligibility,
            LayoutController layoutController,
            MapStyleProvider mapStyleProvider,
            StepListFeature stepListFeature,
            FooterExtension footerExtension, BindingEnvironment bindingEnvironment,
            AccessibilityAnnouncer accessibilityAnnouncer) {
        // Stores collaborators first. isReportingAvailable, called further down, reads
        // reportingEnabled, incidentReporting and reportingEligibility, so those fields must hold
        // their values before that call.
        this.eventGate = eventGate;
        this.controller = controller;
        this.context = context;
        this.eventLogger = eventLogger;
        this.cardFactory = cardFactory;
        this.announcer = announcer;
        this.executor = executor;
        this.tapHandler = tapHandler;
        this.footerExtension = footerExtension;
        this.reportButtonProvider = reportButtonProvider;
        this.incidentReporting = incidentReporting;
        this.reportingEligibility = reportingEligibility;
        this.navSettings = navSettings;
        this.bindingEnvironment = bindingEnvironment;
        this.eventBus = eventBus;
        this.accessibilityAnnouncer = accessibilityAnnouncer;
        // Same 360dp rule as isSmallScreen. The value is handed to the navigation toggle state.
        boolean smallScreen = true;
        stepListEnabled = stepListFeature == null || stepListFeature.isEnabled();
        if (context.getResources().getConfiguration().smallestScreenWidthDp > 360) {
            smallScreen = false;
        }
        tapToToggleHeader = navSettings.getUiSettings().tapToToggleHeader;
        if (scalingConfig != null) {
            ScaleSpec.Level scaleLevel = scalingConfig.scaleLevel;
        }
        reportingEnabled = false;
        if (isReportingAvailable() && footerExtension != null) {
            throw new NoSuchMethodError();
        }
        footerButtons = null;
        toggleViewModel = isReportingAvailable().booleanValue()
                ? new NavigationToggleState(context, bindingEnvironment, eventBus, usageReporterProvider, true, smallScreen)
                : null;
        // Trip info is read only when a session provider exists; otherwise the footer gets null.
        TripInfo tripInfo = sessionProvider != null ? sessionProvider.getSession().getTripInfo() : null;
        VoiceButtonViewModel voiceButton = audioGuidance != null
                ? new VoiceButtonViewModel(context, bindingEnvironment, audioGuidance) : null;
        GuidanceState currentState;
        UiState currentUiState;
        // state is still null during construction, so travel mode and display mode reach the
        // footer as null until setState supplies them.
        footerModel = new FooterViewModel(footerButtons, footerActions, footerListener, tripInfo, voiceButton,
                (currentState = this.state) == null ? null : currentState.getTravelMode(),
                (currentUiState = this.state) == null ? null : currentUiState.displayMode.mode, mapStyleProvider,
                navSettings, bindingEnvironment, isReportingAvailable());
        // Binds the footer to this presenter's own layout state.
        footerModel.attach(layoutState, context);
    }

    /**
     * The step is always selected. The spoken announcement is skipped when touch exploration is
     * on, or when the tapped step is not the current one. The announcement is built from
     * stepPosition, which matches the tapped step only in the current-step case checked here.
     */
    private final void selectAndAnnounce(RouteStep step) {
        controller.selectStep(step);
        if (!AccessibilityChecks.isTouchExplorationEnabled(context) && step == currentStep) {
            Announcement announcement = announcer.a().getAnnouncementFactory().create(stepPosition, null);
            announcer.a().announce(announcement, AnnouncementTrigger.PULL_GUIDANCE, null);
        }
    }

    public final void setState(GuidanceState state) {
        // Invalid states are ignored entirely, leaving the previous state, cards and selection
        // unchanged.
        com.google.android.libraries.navigation.internal.zt.ak.a(state);
        if (!state.isValid()) {
            return;
        }
        GuidanceState previousState = this.state;
        this.state = state;
        // stepPosition and currentStep are both taken from the progress's current position, so
        // they always describe the same step.
        currentStep = (stepPosition = state.snapshot.progress.current()).step;
        updateBannerText();
        // Runs the guidance-started hook only on the transition from no state or inactive guidance
        // to active guidance, and only when a secondary action exists.
        if ((previousState == null || !previousState.guidanceActive) && state.guidanceActive
                && footerModel.secondaryAction != null) {
            FooterActions.onGuidanceStarted();
        }
        // The fast path needs a previous state, an unchanged truncation flag, and a first visible
        // card for the current step. For example, a distance update within step 3 refreshes only
        // the first card, while advancing from step 3 to step 4 rebuilds the list.
        if (previousState != null && !truncationChanged(previousState, state) && firstCardMatchesCurrentStep()) {
            updateFirstCard();
            if (nightModeChanged(previousState, state)) {
                applyNightModeToCards();
            }
        } else {
            rebuildCards();
        }
        footerModel.setTravelMode(state.snapshot.progress.current().route.travelMode);
        // The details panel is never shown in night mode, even when the state asks for it.
        footerModel.setDetailsVisible(state.detailsVisible && !state.nightMode);
        footerModel.setMode(state.displayMode.mode);
        // Must follow any rebuild, which clears the selection. The header check runs last so it
        // sees the final state.
        updateSelectedCard();
        hideCollapsedHeaderIfExpanded();
    }

    /**
     * Checks run in order and the first match wins. A tap on the current step toggles the header
     * when tap-to-toggle is on and there is no step list. In inspect-step mode, only a tap on the
     * current step exits inspection and other taps are ignored. Otherwise the step is selected and
     * possibly announced.
     */
    private final void handleStepClick(RouteStep step) {
        if (isListOverlayVisible() && isCollapsed()) {
            onExitClicked();
            return;
        }
        if (tapToToggleHeader && step == currentStep && !stepListEnabled) {
            toggleHeader();
            return;
        }
        if (state.displayMode.mode == NavigationMode.INSPECT_STEP) {
            if (step == currentStep) {
                controller.exitInspectStep();
            }
            return;
        }
        selectAndAnnounce(step);
    }

    private final void handleStepClickWithTapHandler(RouteStep step) {
        if (tapHandler != null) {
            throw new NoSuchMethodError();
        }
        // An expanded header is toggled before the tapped step is selected.
        if (tapToToggleHeader && !stepListEnabled && headerExpanded) {
            toggleHeader();
        }
        selectAndAnnounce(step);
    }

    /**
     * A missing previous state also counts as a change, so setState rebuilds.
     */
    private static boolean truncationChanged(GuidanceState previousState, GuidanceState state) {
        return previousState == null || state.truncateSteps != previousState.truncateSteps;
    }

    @Override
    public final void setCardHeight(int height) {
        // Stored only; the new height applies at the next rebuild.
        cardHeight = height;
    }

    @Override
    public final void onStepClicked(RouteStep step) {
        // Taps are dropped while the gate is closed. Otherwise usesAlternateTapHandling picks the
        // path.
        if (!eventGate.isOpen()) {
            return;
        }
        if (usesAlternateTapHandling()) {
            handleStepClickWithTapHandler(step);
            return;
        }
        handleStepClick(step);
    }

    @Override
    public final void onPageSelected(int position, int reason) {
        // Positions at or beyond the visible list are ignored. That is the only bound checked
        // here, so callers must pass a non-negative position.
        if (eventGate.isOpen() && visibleCards.size() > position) {
            RouteStep step = visibleCards.get(position).step;
            View view = ViewBinder2.findView(this);
            if (view != null) {
                AccessibilityAnnouncer.announce(view, visibleCards.get(position).getAnnouncement());
            }
            // Each reason is logged with its own visual element. Programmatic selections are not
            // logged.
            if (reason == ArrowPageState.SWIPE) {
                eventLogger.log(new InteractionParams(EventKey.SWIPE), LogParams.of(VisualElements.STEP_CARD));
            } else if (reason == ArrowPageState.NEXT) {
                eventLogger.log(LogParams.of(VisualElements.NEXT_STEP_BUTTON));
            } else if (reason == ArrowPageState.PREVIOUS) {
                eventLogger.log(LogParams.of(VisualElements.PREVIOUS_STEP_BUTTON));
            }
            // A page change made by code does not select a step again, so selection only flows
            // from user actions to the controller.
            if (reason != ArrowPageState.PROGRAMMATIC) {
                controller.selectStep(step);
            }
            // The last shown card of a truncated list was reached.
            if (visibleCards.size() < cards.size() && position >= visibleCards.size() - 1) {
                eventGate.showMessage(Strings.endOfLoadedSteps);
            }
        }
    }

    @Override
    public final void onPageSelected(int position, boolean userInitiated) {
        // Maps the boolean form onto the reason-based overload, so every user-initiated change is
        // logged as a swipe.
        onPageSelected(position, userInitiated ? ArrowPageState.SWIPE : ArrowPageState.PROGRAMMATIC);
    }

    private static boolean nightModeChanged(GuidanceState previousState, GuidanceState state) {
        // A missing previous state counts as a change.
        return previousState == null || state.nightMode != previousState.nightMode;
    }

    public final void setCardCallback(Runnable runnable) {
        // Affects only cards built after this call, because existing cards keep the callback they
        // were created with.
        cardCallback = com.google.android.libraries.navigation.internal.zt.ak.a(runnable);
    }

    @Override
    public final void setCompact(boolean compact) {
        // Rebuilds only when the value actually changes, so repeated calls with the same value
        // cost nothing.
        if (this.compact != compact) {
            this.compact = compact;
            rebuildCards();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {}

    @Override
    public final ArrowPageSelectionCallback getPageSelectionCallback() {
        // The presenter is its own page selection callback, so pager events reach onPageSelected
        // above.
        return this;
    }

    @Override
    public final SwipeableHeaderView.SwipeListener getSwipeListener() {
        // The presenter is its own swipe listener. Both swipe handlers below ignore the event.
        return this;
    }

    @Override
    public final void onSwipeUp() {}

    @Override
    public final void onSwipeDown() {}
}
