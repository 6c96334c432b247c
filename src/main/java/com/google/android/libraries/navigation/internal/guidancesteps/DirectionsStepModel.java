/*
 * Builds the display state for one guidance step: turn icon, lane view, cue text lines and
 * distance text, all exposed through the GuidedNavState getters. The constructor picks arrow
 * colors and maneuver rules based on whether navStep is the route's current step. It then builds
 * the lane view through setMapVisible and either runs updateState or fills in inactive defaults.
 * updateState runs once per GuidanceUpdate: it always refreshes the distance, and for the current
 * step it also rebuilds the text lines and the formatted flag. setMapVisible switches between
 * expanded and collapsed styling and rebuilds the view and text to match.
 */
package com.google.android.libraries.navigation.internal.guidancesteps;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.apps.gmm.navigation.ui.guidednav.views.LaneView;
import com.google.android.apps.gmm.navigation.ui.guidednav.views.TurnView;
import com.google.android.libraries.navigation.internal.abn.ManeuverType;
import com.google.android.libraries.navigation.internal.navevents2.DistanceSetting;
import com.google.android.libraries.navigation.internal.cr.ManeuverIcons;
import com.google.android.libraries.navigation.internal.cr.ManeuverRule;
import com.google.android.libraries.navigation.internal.traffic2.TrafficTileProvider;
import com.google.android.libraries.navigation.internal.di.RouteStep;
import com.google.android.libraries.navigation.internal.detailsimpl.RouteSectionFactory;
import com.google.android.libraries.navigation.internal.detailsimpl.RouteStepFactory;
import com.google.android.libraries.navigation.internal.detailsimpl.RouteStepImpl;
import com.google.android.libraries.navigation.internal.gg.ResultHolder;
import com.google.android.libraries.navigation.internal.route.Directions;
import com.google.android.libraries.navigation.internal.route.LocationFix;
import com.google.android.libraries.navigation.internal.turnarrows.ArrowColorSet;
import com.google.android.libraries.navigation.internal.turnarrows.ArrowPalette;
import com.google.android.libraries.navigation.internal.turnarrows.TurnArrowRenderer;
import com.google.android.libraries.navigation.internal.cuetext.CueFormatUtils;
import com.google.android.libraries.navigation.internal.cuetext.CueRenderer;
import com.google.android.libraries.navigation.internal.cuetext.CueTextBuilder;
import com.google.android.libraries.navigation.internal.jk.GuidanceUpdate;
import com.google.android.libraries.navigation.internal.guidednav.GuidedNavState;
import com.google.android.libraries.navigation.internal.guidednav.ModeProvider;
import com.google.android.libraries.navigation.internal.guidednav.OptionsProvider;
import com.google.android.libraries.navigation.internal.guidednav.StateListener;
import com.google.android.libraries.navigation.internal.guidednav.TransitionProvider;
import com.google.android.libraries.navigation.internal.lazy.LazySingleton;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.spannedformat.DistanceFormatter;
import com.google.android.libraries.navigation.internal.spannedformat.DistanceTextBuilder;
import com.google.android.libraries.navigation.internal.spannedformat.SpanStyle;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;
import com.google.android.libraries.navigation.internal.un.RouteSource;
import com.google.android.libraries.navigation.internal.navigationevent.DashboardViewModel;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.concurrent.Callable;

public final class DirectionsStepModel implements ResultHolder.ResultListener, GuidedNavState {
    private final Context appContext;
    private final boolean hasAlert;
    /**
     * True only when navStep is the same object as the route source's current step. It chooses
     * live versus static distance and the arrow colors, and decides whether updateState does more
     * than refresh the distance.
     */
    private final boolean isActive;
    private final boolean isCompactMode;
    /**
     * While true, isEligible returns false, so isFormatted and isSelected are false as well.
     */
    private boolean isPrimary;
    private final boolean isRerouting;
    public final LocationFix navStep;
    /**
     * Maneuver rule matched for navStep itself, from the alternate or the standard rules depending
     * on the feature flag; null when nothing matches.
     */
    private final ManeuverRule nextManeuver;
    private final Callable<Boolean> predicate;
    /**
     * Returned by withDefaults. The constructor sets it from its argument, and updateState
     * replaces it when a visible flag changes.
     */
    private GuidedNavState previousState;
    private final boolean isSecondary;
    private final TurnArrowRenderer iconRenderer;
    private final TurnView turnView;
    private final ArrowColorSet collapsedIcon;
    private final ArrowColorSet expandedIcon;
    private final ArrowColorSet collapsedAltIcon;
    private final ArrowColorSet expandedAltIcon;
    private final int maxLanes;
    /**
     * Chooses between expanded and collapsed colors and icon sets; it changes only through
     * setMapVisible.
     */
    private boolean expanded;
    private final LaneConfig laneConfig;
    private final OptionsProvider optionsProvider;
    private final ModeProvider modeProvider;
    private final TransitionProvider transitionProvider;
    private final boolean isSelected;
    /**
     * Copied from the latest GuidanceUpdate; stays false for a step that is not the current one.
     */
    private boolean isReady;
    private LaneView stepView;
    private final Runnable completionAction;
    /**
     * titleText, subtitleText and combinedText are set together by updateTextLines or cleared
     * together; isNightMode reports whether all three are set.
     */
    private CharSequence titleText;
    private CharSequence subtitleText;
    private CharSequence combinedText;
    /**
     * Styled distance from buildLaneImage; abbreviatedDistance below is the plain rounded form of
     * the same meters.
     */
    private CharSequence distanceText;
    private CharSequence abbreviatedDistance;
    /**
     * Maneuver rule for the step after navStep; non-null only for the current step when a turn is
     * to be announced.
     */
    private final ManeuverRule maneuver;
    private final RouteStepImpl stepPanel;
    private final boolean isSimplified;
    private final ConfigSettings routeState;
    /**
     * Route source state read from the latest update; it supplies the distance unit, the live
     * distance to the step and the on-route flag.
     */
    private RouteSource routeInfo;
    private boolean isFormatted;
    private final int stepIndex;
    private boolean isSummary;
    private boolean isDirty;
    private final CueRenderer textBuilder;
    private final DistanceFormatter distanceFormatter;
    private final StateListener callback;

    /**
     * Uses the alternate rule set; returns null when the step has no alternate rule.
     */
    private static ManeuverRule findPrimaryManeuver(LocationFix step) {
        if (ManeuverIcons.hasAlternateRule(step)) {
            return ManeuverIcons.findAlternateRuleFor(step);
        }
        return null;
    }

    /**
     * Uses the standard rule set; returns null when the step has no rule.
     */
    private static ManeuverRule findSecondaryManeuver(LocationFix step) {
        if (ManeuverIcons.hasRule(step)) {
            return ManeuverIcons.findRuleFor(step);
        }
        return null;
    }

    /**
     * Renders only the road-name item of the step into a single-style builder and keeps the first
     * produced line. The color is chosen as in buildLaneImage: expanded picks the compact or
     * expanded color, and collapsed picks collapsedColor.
     */
    private static CharSequence buildIconSpan(Context context, CueRenderer textBuilder, LocationFix step, LaneConfig laneConfig, boolean expanded, boolean isCompactMode) {
        CueTextBuilder cueTextBuilder = CueTextBuilder.create(context, laneConfig.bold, expanded ? isCompactMode ? laneConfig.compactColor.intValue() : laneConfig.expandedColor : laneConfig.collapsedColor, laneConfig.textSize, 1.0f, laneConfig.typeface);
        textBuilder.render(Directions.findRoadNameItem(step), true, null, cueTextBuilder);
        return (CharSequence) dy.a(cueTextBuilder.lines).get(0);
    }

    /**
     * Renders the whole step, with the live distance to it, into a builder that also carries a
     * secondary color, the distance formatter and the route's unit. Only the first produced line
     * is returned.
     */
    private static CharSequence buildLaneText(Context context, DistanceFormatter distanceFormatter, CueRenderer textBuilder, LocationFix navStep, RouteSource routeInfo, LaneConfig config, boolean expanded, boolean isCompactMode) {
        CueTextBuilder cueTextBuilder = new CueTextBuilder(context, 1, 1, -1, true, null, config.bold, expanded ? isCompactMode ? config.compactColor.intValue() : config.expandedColor : config.collapsedColor, config.textSize, 1.0f, config.typeface, config.secondaryColor(expanded, isCompactMode), LazySingleton.of(bw.a(distanceFormatter)), routeInfo.route.distanceUnit);
        textBuilder.render(navStep, routeInfo.distanceToStepMeters, null, cueTextBuilder);
        return (CharSequence) dy.a(cueTextBuilder.lines).get(0);
    }

    /**
     * Styles the distance as a number span plus a unit span. Without a transition provider, active
     * flag or context, it uses fixed config styling. With all three, the provider's colors and
     * motion dimensions override the config where they resolve.
     */
    private static CharSequence buildLaneImage(int distance, DistanceSetting.DistanceUnit unit, LaneConfig config, DistanceFormatter distanceFormatter, boolean expanded, boolean isCompactMode, TransitionProvider transitionProvider, Boolean isActive, Context context) {
        SpanStyle numberStyle = new SpanStyle();
        SpanStyle unitStyle = new SpanStyle();
        // Nested choice: expanded and compact gives compactColor, expanded alone gives
        // expandedColor, and otherwise collapsedColor. This is the unit color unless a fade color
        // overrides it.
        Integer color = expanded ? isCompactMode ? config.compactColor.intValue() : config.expandedColor : config.collapsedColor;
        if (transitionProvider == null || isActive == null || context == null) {
            if (config.bold) {
                numberStyle = numberStyle.bold();
            }
            unitStyle = unitStyle.relativeSize(config.unitTextScale).foregroundColor(color.intValue());
        } else {
            // The resize color, when present, colors the number; the fade color, when present,
            // replaces the unit color.
            ColorSpec colorSpec = transitionProvider.createResizeAnimation(isActive.booleanValue());
            Integer resizeColor = colorSpec != null ? colorSpec.getColor(context) : null;
            ColorSpec colorSpec2 = transitionProvider.createFadeAnimation(isActive.booleanValue());
            Integer fadeColor = colorSpec2 != null ? colorSpec2.getColor(context) : null;
            if (fadeColor != null) {
                color = fadeColor;
            }
            boolean booleanValue = isActive.booleanValue();
            Dimension dimension = transitionProvider.getResizeMotion();
            Float targetResizeScale = dimension != null ? dimension.resolveFloat(context) : null;
            boolean booleanValue2 = isActive.booleanValue();
            Dimension dimension2 = transitionProvider.getScrollMotion();
            Float targetScale = dimension2 != null ? dimension2.resolveFloat(context) : null;
            // The unit is scaled relative to the number when both sizes are known.
            Float animatedTextScale = (targetScale == null || targetResizeScale == null || targetResizeScale.floatValue() <= 0.0f) ? null : Float.valueOf(targetScale.floatValue() / targetResizeScale.floatValue());
            // Example: a scroll scale of 0.5 and a resize scale of 2.0 give a unit scale of 0.25.
            // If either is missing, or the resize scale is zero or negative, unitTextScale is used
            // instead.
            if (animatedTextScale == null) {
                animatedTextScale = config.unitTextScale;
            }
            if (config.bold) {
                numberStyle = numberStyle.bold();
            }
            if (resizeColor != null) {
                numberStyle = numberStyle.foregroundColor(resizeColor.intValue());
            }
            unitStyle = unitStyle.relativeSize(animatedTextScale.floatValue()).foregroundColor(color.intValue());
        }
        return CueFormatUtils.formatIfPositive(distance, unit, distanceFormatter, numberStyle, unitStyle);
    }

    /**
     * Adds the provider's value, computed from the given flags plus this step's active and
     * expanded state, to the given height.
     */
    private final int computeOffset(int height, boolean expanded, boolean isSecondary) {
        return height + this.optionsProvider.computeFlags(expanded, isSecondary, Boolean.valueOf(this.isActive), Boolean.valueOf(this.expanded));
    }

    /**
     * Returns null unless this is the current step and Directions says the turn should be
     * announced. Otherwise it looks up the next step's rule from the chosen rule set.
     */
    private final ManeuverRule resolveManeuver(boolean useAlternate) {
        LocationFix navStep = this.navStep;
        LocationFix nextStep = navStep.nextStep;
        if (!this.isActive || !Directions.shouldAnnounceTurn(navStep)) {
            return null;
        }
        if (useAlternate) {
            return findPrimaryManeuver(nextStep);
        }
        return findSecondaryManeuver(nextStep);
    }

    /**
     * False whenever isPrimary or isSummary is set. Otherwise true, except when isFirst is set,
     * where Directions.shouldDefault decides for the step.
     */
    private final boolean isEligible(LocationFix step, boolean isSecondary, boolean isFirst) {
        return !this.isPrimary && !this.isSummary && (!isFirst || Directions.shouldDefault(step, isSecondary));
    }

    @Override
    public final Boolean isArrivalShown() {
        ManeuverRule maneuverRule = this.nextManeuver;
        return Boolean.valueOf(maneuverRule != null && maneuverRule.type == ManeuverType.DESTINATION);
    }

    @Override
    public final Boolean isBannerShown() {
        return Boolean.valueOf(this.nextManeuver != null);
    }

    /**
     * Returns the expanded flag set by setMapVisible.
     */
    @Override
    public final Boolean isCollapsed() {
        return Boolean.valueOf(this.expanded);
    }

    @Override
    public final Boolean isCompassShown() {
        return Boolean.valueOf(this.isActive);
    }

    @Override
    public final Boolean isEnabled() {
        return Boolean.valueOf(this.hasAlert);
    }

    @Override
    public final Boolean isExpanded() {
        return Boolean.valueOf(this.isPrimary);
    }

    @Override
    public final Boolean isLaneGuidanceShown() {
        return Boolean.valueOf(this.isSelected);
    }

    @Override
    public final Boolean isNightMode() {
        // True only when all three text lines have been built.
        return Boolean.valueOf((this.combinedText == null || this.titleText == null || this.subtitleText == null) ? false : true);
    }

    @Override
    public final Boolean isRecenterShown() {
        return Boolean.TRUE;
    }

    @Override
    public final Boolean isRerouting() {
        return Boolean.valueOf(this.isSimplified);
    }

    @Override
    public final Boolean isRouteShown() {
        return Boolean.valueOf(this.isReady);
    }

    @Override
    public final Boolean isSpeedCameraShown() {
        return Boolean.valueOf(this.isSummary);
    }

    @Override
    public final Boolean isTollShown() {
        return Boolean.valueOf(this.isCompactMode);
    }

    @Override
    public final Boolean isVisible() {
        return Boolean.valueOf(this.isRerouting);
    }

    @Override
    public final Boolean isSelected() {
        // Requires a maneuver for the next step, a ready update and the formatted flag. It also
        // requires that text lines are absent, that isFollowing is false and that isPrimary is not
        // set.
        return Boolean.valueOf(this.maneuver != null && this.isReady && this.isFormatted && !isNightMode().booleanValue() && !isFollowing().booleanValue() && !Boolean.valueOf(this.isPrimary).booleanValue());
    }

    @Override
    public final ManeuverRule getEtaDetails() {
        return this.nextManeuver;
    }

    @Override
    public final TurnView getHeaderView() {
        return this.turnView;
    }

    @Override
    public final CharSequence getHeadline() {
        return this.distanceText;
    }

    @Override
    public final CharSequence getTitleText() {
        return this.titleText;
    }

    @Override
    public final CharSequence getInstructionText() {
        return this.subtitleText;
    }

    @Override
    public final CharSequence getDistanceText() {
        return this.abbreviatedDistance;
    }

    @Override
    public final LaneView getPanelView() {
        return this.stepView;
    }

    @Override
    public final int getProgressPercent() {
        return this.stepIndex;
    }

    @Override
    public final ManeuverRule getRouteSummary() {
        return this.maneuver;
    }

    @Override
    public final String getRoadName() {
        // Throws if the step has no instruction, since toString is called on it directly.
        return this.navStep.instruction.toString();
    }

    @Override
    public final CharSequence getSecondaryText() {
        return this.navStep.secondaryText;
    }

    @Override
    public final String getStreetName() {
        // With distance text present, the abbreviated distance is placed before the description;
        // otherwise the description is returned alone.
        if (hasDistanceText()) {
            return new DistanceTextBuilder(this.appContext).append(this.abbreviatedDistance).append(this.navStep.description).toString();
        }
        return this.navStep.description;
    }

    @Override
    public final CharSequence getTitle() {
        return this.combinedText;
    }

    @Override
    public final OptionsProvider getOptionsProvider() {
        return this.optionsProvider;
    }

    @Override
    public final ModeProvider getModeProvider() {
        return this.modeProvider;
    }

    @Override
    public final TransitionProvider getTransitionProvider() {
        return this.transitionProvider;
    }

    @Override
    public final int computeLaneIndex(int navStep, boolean isSecondary, boolean isFirst) {
        // The navStep and isSecondary arguments are ignored. Example: stepIndex 3, and a provider
        // value of 2 for (false, isFirst, active, expanded), gives 3 + 48 + 2 = 53.
        return this.stepIndex + computeOffset(48, false, isFirst);
    }

    @Override
    public final void onCompleted(ResultHolder result) {
        // Runs the completion action for every result; the result itself is not read.
        this.completionAction.run();
    }

    @Override
    public final void setMapVisible(boolean expand) {
        // Rebuilds only when the expanded state changes or no view exists yet, so the
        // constructor's first call always builds one. The lane list is passed only when Directions
        // reports lane info for the step.
        if (this.expanded != expand || this.stepView == null) {
            this.expanded = expand;
            this.stepView = new LaneView(Directions.hasLaneInfo(this.navStep) ? this.navStep.lanes : null, this.iconRenderer, selectIcon(), this.maxLanes);
            // Text colors depend on expanded, so existing text lines and distance text are
            // rebuilt. Lines that were never built stay absent.
            if (isNightMode().booleanValue()) {
                updateTextLines();
            }
            if (hasDistanceText()) {
                updateDistanceText();
            }
        }
    }

    private final ArrowColorSet selectIcon() {
        // Compact mode uses the alternate color sets, and the other modes use the standard sets,
        // in each case for the current expanded state.
        if (Boolean.valueOf(this.isCompactMode).booleanValue()) {
            return ak.a(this.expanded ? this.expandedAltIcon : this.collapsedAltIcon);
        }
        if (this.expanded) {
            return this.expandedIcon;
        }
        return this.collapsedIcon;
    }

    @Override
    public final RouteStep getMapStyle() {
        return this.stepPanel;
    }

    @Override
    public final Boolean hasDistanceText() {
        CharSequence text = this.distanceText;
        // False for null and for empty text alike.
        return Boolean.valueOf(text != null && text.length() > 0);
    }

    @Override
    public final Boolean isAnimating() {
        // Any exception from the predicate counts as true.
        try {
            return this.predicate.call();
        } catch (Exception e) {
            return Boolean.TRUE;
        }
    }

    @Override
    public final Boolean isFollowing() {
        // Reads stepView, so it must not run before setMapVisible has built the view; the
        // constructor orders its calls for that reason.
        return Boolean.valueOf(this.stepView.lanes != null && this.isFormatted && !isNightMode().booleanValue());
    }

    @Override
    public final GuidedNavState withDefaults() {
        return this.previousState;
    }

    private final void updateDistanceText() {
        RouteSource routeSource = this.routeInfo;
        DistanceSetting.DistanceUnit unit = routeSource.route.distanceUnit;
        // The current step shows the live remaining distance, and any other step shows its own
        // fixed length.
        int meters = this.isActive ? routeSource.distanceToStepMeters : this.navStep.distanceMeters;
        LaneConfig laneConfig = this.laneConfig;
        DistanceFormatter formatter = this.distanceFormatter;
        boolean isEmbedded = this.expanded;
        boolean isCompactMode = this.isCompactMode;
        TransitionProvider transitionProvider = this.transitionProvider;
        this.distanceText = buildLaneImage(meters, unit, laneConfig, formatter, isEmbedded, isCompactMode, transitionProvider, Boolean.valueOf(this.isActive), this.appContext);
        this.abbreviatedDistance = this.distanceFormatter.formatRoundedDistance(meters, unit, true, false);
    }

    public final void updateState(GuidanceUpdate update) {
        // These refreshes run for every step. A step that is not current stops here and keeps its
        // cleared text and earlier formatted flag.
        this.isReady = update.isReady;
        DashboardViewModel model = update.viewModel;
        this.routeInfo = model.routeSource.current();
        updateDistanceText();
        if (!this.isActive) {
            return;
        }
        // Built before the text and formatted flag change below, then compared against the values
        // after them.
        GuidedNavState guidanceStepData = new GuidanceStepData(this);
        // Lines are built only when the update is ready, the view model shows step text and the
        // step has a road-name item; otherwise all three are cleared so isNightMode turns false.
        boolean isVisible = this.isReady && model.showsStepText();
        boolean isAnnounced = Directions.findRoadNameItem(this.navStep) != null;
        if (isVisible && isAnnounced) {
            updateTextLines();
        } else {
            this.titleText = null;
            this.subtitleText = null;
            this.combinedText = null;
        }
        // isFirst is the ready flag, so Directions.shouldDefault is consulted only for a ready
        // update, with the on-route state as its secondary argument.
        this.isFormatted = isEligible(this.navStep, this.isReady && this.routeInfo.isOnRoute, this.isReady);
        // The snapshot replaces the previous state only when one of its visible flags changed.
        if (!guidanceStepData.isFollowing().equals(isFollowing()) || !guidanceStepData.isSelected().equals(isSelected()) || !guidanceStepData.isSpeedCameraShown().equals(this.isSummary)) {
            this.previousState = guidanceStepData;
            this.isDirty = true;
        }
    }

    private final void updateTextLines() {
        // routeInfo must already be set, because buildLaneText reads the live distance and unit
        // from it.
        this.titleText = buildIconSpan(this.appContext, this.textBuilder, this.navStep, this.laneConfig, this.expanded, this.isCompactMode);
        this.subtitleText = buildLaneText(this.appContext, this.distanceFormatter, this.textBuilder, this.navStep, this.routeInfo, this.laneConfig, this.expanded, this.isCompactMode);
        this.combinedText = TextUtils.concat(this.titleText, " ", this.subtitleText);
    }

    /**
     * Field order matters here. isActive must be known before the palette lookups and
     * resolveManeuver. isCompactMode must be set before setMapVisible reads it through selectIcon.
     * setMapVisible must run before updateState, because isFollowing needs the view. isPrimary
     * must be set before isEligible reads it.
     */
    public DirectionsStepModel(Context context, CueRenderer textBuilder, DistanceFormatter distanceFormatter, TrafficTileProvider trafficTileProvider, LaneConfig laneConfig, OptionsProvider optionsProvider, ModeProvider modeProvider, TransitionProvider transitionProvider, TurnArrowRenderer turnArrowRenderer, ArrowPalette arrowPalette, boolean isSelected, RouteStepFactory directionsStepViewModelImplFactory, ConfigSettings guidedNavViewStateProvider, RouteSectionFactory directionsStepModelFactory, LocationFix navStep, GuidanceUpdate update, StateListener callback, boolean isEligible, Callable<Boolean> predicate, boolean hasAlert, boolean isRerouting, GuidedNavState previousState, Runnable onClickAction, Runnable completionAction, boolean isSimplified, boolean isPrimary, boolean isCompactMode, int stepIndex) {
        RouteStepImpl panel;
        this.appContext = context;
        this.navStep = navStep;
        this.textBuilder = textBuilder;
        this.distanceFormatter = distanceFormatter;
        this.callback = callback;
        // Compares by identity, so an equal but distinct step object counts as not current.
        this.isActive = !(navStep != update.viewModel.routeSource.current().currentStep);
        this.laneConfig = laneConfig;
        this.optionsProvider = optionsProvider;
        this.modeProvider = modeProvider;
        this.transitionProvider = transitionProvider;
        this.iconRenderer = turnArrowRenderer;
        this.turnView = new TurnView(navStep, textBuilder);
        this.collapsedIcon = arrowPalette.selectColors(false, this.isActive);
        this.expandedIcon = arrowPalette.selectColors(true, this.isActive);
        this.collapsedAltIcon = arrowPalette.selectAltColors(false, this.isActive);
        this.expandedAltIcon = arrowPalette.selectAltColors(true, this.isActive);
        // The palette size caps how many lanes the lane view is given to draw.
        this.maxLanes = arrowPalette.size;
        this.predicate = predicate;
        this.hasAlert = hasAlert;
        this.isRerouting = isRerouting;
        this.completionAction = ak.a(completionAction);
        this.isSimplified = isSimplified;
        this.routeState = guidedNavViewStateProvider;
        this.stepIndex = stepIndex;
        boolean useAlternateRules = guidedNavViewStateProvider.getFeatureFlags().useAlternateManeuverRules;
        this.maneuver = resolveManeuver(useAlternateRules);
        // Unlike maneuver, which looks at the following step, this rule is matched against navStep
        // itself, using the same rule set choice.
        if (useAlternateRules) {
            this.nextManeuver = ManeuverIcons.hasAlternateRule(navStep) ? ManeuverIcons.findAlternateRuleFor(navStep) : null;
        } else {
            this.nextManeuver = ManeuverIcons.hasRule(navStep) ? ManeuverIcons.findRuleFor(navStep) : null;
        }
        this.routeInfo = update.viewModel.routeSource.current();
        String routeLabel = this.routeInfo.route.getLabel();
        DistanceSetting.DistanceUnit unit = this.routeInfo.route.distanceUnit;
        // The panel exists only when a view-model factory is supplied. The message passed with the
        // section factory states that it is expected whenever that factory is.
        if (directionsStepViewModelImplFactory != null) {
            panel = RouteStepImpl.create(directionsStepViewModelImplFactory, ak.a(directionsStepModelFactory, "Should be set if directionsStepViewModelImplFactory is"), navStep, this.routeInfo.route, routeLabel, distanceFormatter, unit, trafficTileProvider, isEligible, onClickAction, false, null);
        } else {
            panel = null;
        }
        this.stepPanel = panel;
        this.isCompactMode = isCompactMode;
        // At this point no text or distance has been built, so this only creates the lane view;
        // the texts are produced by the branch below.
        setMapVisible(isEligible);
        this.isSelected = isSelected;
        this.isPrimary = isPrimary;
        if (this.isActive) {
            updateState(update);
        } else {
            // A step that is not current gets no text lines, and its formatted flag skips the
            // shouldDefault check. It still gets a static distance from the step's own length.
            this.isReady = false;
            this.titleText = null;
            this.subtitleText = null;
            this.combinedText = null;
            this.isFormatted = isEligible(navStep, this.routeInfo.isOnRoute, false);
            updateDistanceText();
        }
        // Assigned after updateState, so the passed state wins over any snapshot updateState
        // stored during construction.
        this.previousState = previousState;
        // Set only for a restored update on the current step whose previous state reported the
        // speed-camera flag.
        this.isSecondary = update.isRestored() && this.isActive && previousState != null && previousState.isSpeedCameraShown().booleanValue();
        this.isDirty = true;
    }

    @Override
    public final ViewModel2.Empty getListener() {
        // Each call notifies the callback with this step, so reading the listener has a side
        // effect.
        this.callback.onStateChanged(this.navStep);
        return ViewModel2.Empty.INSTANCE;
    }
}
