/*
 * Builds, places and removes the map labels for one route: callouts for driving alerts, labels at
 * incident anchor points, and step labels for transit entrances, exits and turns. It also draws
 * polyline measles through a MeasleRenderer. The constructor turns the RouteState and alert list
 * into CalloutEntry values keyed by position, and feeds non-jam incidents and step waypoints to an
 * IncidentController. attach must run first; it creates the step icon cache, adds the measles and
 * an OffsetAnimator entity, starts the controllers and, when there are entries, registers refresh
 * with the EtaAdjuster. addLabel and removeLabel, from LabelSource, show and hide everything,
 * refresh rebuilds the three label lists, and release undoes attach.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.apps.gmm.map.api.model.GeoPoint;
import com.google.android.apps.gmm.map.api.model.MapPosition;
import com.google.android.apps.gmm.renderer.DrawOrder;
import com.google.android.apps.gmm.renderer.Renderer;
import com.google.android.libraries.navigation.internal.alerts.CalloutSpec;
import com.google.android.libraries.navigation.internal.navevents2.DrivingAlert;
import com.google.android.libraries.navigation.internal.alerts.ProblemReason;
import com.google.android.libraries.navigation.internal.alerts.ReasonText;
import com.google.android.libraries.navigation.internal.alerts.RouteDistance;
import com.google.android.libraries.navigation.internal.navevents2.TrafficRoute;
import com.google.android.libraries.navigation.internal.callouts.CalloutCorners;
import com.google.android.libraries.navigation.internal.callouts.CalloutKey;
import com.google.android.libraries.navigation.internal.callouts.ChallengeTemplateProvider;
import com.google.android.libraries.navigation.internal.callouts.IncidentAnchor;
import com.google.android.libraries.navigation.internal.callouts.JamLabelBuilder;
import com.google.android.libraries.navigation.internal.callouts.LabelPlacement;
import com.google.android.libraries.navigation.internal.callouts.StepIconCache;
import com.google.android.libraries.navigation.internal.callouts.StepLabelBuilder;
import com.google.android.libraries.navigation.internal.callouts.Viewport;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.directions.Route;
import com.google.android.libraries.navigation.internal.directions.RouteSegment;
import com.google.android.libraries.navigation.internal.directions.RouteState;
import com.google.android.libraries.navigation.internal.directions.RouteStep;
import com.google.android.libraries.navigation.internal.directions.Waypoint;
import com.google.android.libraries.navigation.internal.bubblespan.IncidentDisplay;
import com.google.android.libraries.navigation.internal.entities.LabelEntity;
import com.google.android.libraries.navigation.internal.entities.RouteOverlay;
import com.google.android.libraries.navigation.internal.eta.EtaAdjuster;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.incidents.IncidentController;
import com.google.android.libraries.navigation.internal.incidents.Measle;
import com.google.android.libraries.navigation.internal.incidents.MeasleRenderer;
import com.google.android.libraries.navigation.internal.incidents.Measles;
import com.google.android.libraries.navigation.internal.incidents.WaypointMarker;
import com.google.android.libraries.navigation.internal.interaction.InteractionInfo;
import com.google.android.libraries.navigation.internal.interactivity.Interactivity;
import com.google.android.libraries.navigation.internal.label.CoordinateEncoding;
import com.google.android.libraries.navigation.internal.label.LabelAnchor;
import com.google.android.libraries.navigation.internal.label.LabelProto;
import com.google.android.libraries.navigation.internal.labelextensions.LabelExtensions;
import com.google.android.libraries.navigation.internal.labels.LabelBatch;
import com.google.android.libraries.navigation.internal.labeling.LabelSession;
import com.google.android.libraries.navigation.internal.labeling.LabelSource;
import com.google.android.libraries.navigation.internal.labeloptions.LabelOptions;
import com.google.android.libraries.navigation.internal.routestyle.LegendStyleSpec;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.cr.ManeuverIcons;
import com.google.android.libraries.navigation.internal.navproto.LatLngProto;
import com.google.android.libraries.navigation.internal.navproto.ManeuverType;
import com.google.android.libraries.navigation.internal.params.IncidentList;
import com.google.android.libraries.navigation.internal.params.NavigationParameters;
import com.google.android.libraries.navigation.internal.placement.CollisionGroup;
import com.google.android.libraries.navigation.internal.placement.LabelCategory;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementInfo;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.res.TransitStrings;
import com.google.android.libraries.navigation.internal.cuetext.CueTextBuilder;
import com.google.android.libraries.navigation.internal.text.NameFormatter;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.view.ViewState;
import com.google.android.libraries.navigation.internal.visualelements.VisualElementIds;
import com.google.android.libraries.navigation.internal.codes2.VisualElementIds2;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zv.ch;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.kk;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Controls the callouts on a route.  Manages callouts for navigation, turn-by-turn, etc.
 */
public class RouteCalloutManager implements LabelSource {
    /**
     * Used for the single log call in buildTransitCallouts.
     */
    private static final com.google.android.libraries.navigation.internal.zx.b LOG = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cu/n");
    /**
     * Corner order handed to the placer for every step callout built in buildStepCallout.
     */
    private static final dy<LabelAnchor.Corner> CORNERS = dy.a(LabelAnchor.Corner.BOTTOM_RIGHT, LabelAnchor.Corner.BOTTOM_LEFT, LabelAnchor.Corner.TOP_RIGHT, LabelAnchor.Corner.TOP_LEFT);
    /**
     * Taken from the RouteState; its steps, viewportPoints, anchorPoints and routeInfo feed the
     * label builders below.
     */
    public final Route route;
    /**
     * Set by attach and set back to null by release.
     */
    public EventBus controller;
    private final Resources resources;
    /**
     * Source of the incident label built in buildIncidentCallout; release nulls it, after which
     * buildIncidentCallouts returns an empty result.
     */
    private JamLabelBuilder routeCache;
    /**
     * Renderer entity created in attach over the measle overlays; setActive toggles its enabled
     * flag and release removes it from the renderer.
     */
    private OffsetAnimator sharedCallout = null;
    private final Renderer renderer;
    private final IncidentController calloutController;
    /**
     * Created in attach with the configured icon size and released and nulled in release; while it
     * is null, buildTransitCallouts yields no labels.
     */
    private StepIconCache stepLayer;
    private final MeasleRenderer calloutHost;
    /**
     * The last session passed to addLabel; requestRefresh asks it to refresh, so nothing happens
     * before the first addLabel.
     */
    private LabelSession session;
    private final boolean isDarkTheme;
    private final com.google.android.libraries.navigation.internal.session.MapSession navigationSession;
    private final boolean isTrafficEnabled;
    /**
     * Overlays returned by calloutHost.add for each measle in attach; it stays empty when mode is
     * MODE_OFF and is removed as a whole in release.
     */
    private dy<RouteOverlay> pendingRoutes = dy.g();
    private final boolean useStandardRoute;
    private final Rect bounds;
    private final ChallengeTemplateProvider calloutFactory;
    private final NameFormatter nameFormatter;
    /**
     * One IncidentAnchor per label anchor point passed in, in the same order;
     * buildIncidentCallouts makes one label for each.
     */
    private final dy<IncidentAnchor> incidents;

    /**
     * Holds the exact method reference registered with the scheduler, so release can remove that
     * same instance.
     */
    private Runnable refreshTask = null;
    /**
     * Combines the screen bounds with the route's viewport points; used to place jam callouts by
     * their key.
     */
    private final Viewport.Bounds viewport;
    private final ConfigSettings config;
    /**
     * Read on every jam label build; when it yields true, the label also carries the JAM visual
     * element and the route's traffic data.
     */
    private final bt<Boolean> shouldShowJams;

    /**
     * Alert entries built once in the constructor, keyed by the CalloutKey of each entry's
     * computed position; buildJamCallouts iterates it, and attach registers refresh only when it
     * is non-empty.
     */
    private final eg<CalloutKey, CalloutEntry> entriesByKey;
    /**
     * Label request built from the timestamps of every alert, including those skipped for a short
     * delay; null when there are no alerts. addLabel adds it and removeLabel removes it.
     */
    private final am<LabelProto> pendingRequest;
    private final SparseArray<RouteOverlay> stepCache = new SparseArray<>();
    /**
     * Which route measles are drawn, one of the {@link CalloutMode} values.
     */
    private final int mode;
    /**
     * May be null; then ETA labels show the raw duration seconds and attach registers no refresh
     * listener.
     */
    private final EtaAdjuster scheduler;
    /**
     * The three volatile lists are only ever replaced whole by clearCallouts, refresh and release,
     * so a reader sees either the old list or the new one.
     */
    private volatile dy<PlacedLabel> jamCallouts = dy.g();
    private volatile dy<PlacedLabel> callouts = dy.g();
    private volatile dy<PlacedLabel> transitCallouts = dy.g();
    /**
     * Passed to every label the factory builds and to the OffsetAnimator; only setActive changes
     * it after construction.
     */
    private boolean isActive;

    private RouteCalloutManager(RouteState source, com.google.android.libraries.navigation.internal.session.MapSession session, Context context, Renderer renderer, MeasleRenderer calloutHost, boolean isActive, boolean isDarkTheme, boolean useStandardRoute, List<DrivingAlert> incidents, dy<GeoPoint> labelAnchors, boolean isTrafficEnabled, Rect bounds, NameFormatter nameFormatter, Clock clock, ChallengeTemplateProvider calloutFactory, ConfigSettings config, PrefStore prefStore, EtaAdjuster scheduler, boolean force_off, bt<Boolean> shouldShowJams) {
        this.renderer = renderer;
        this.resources = context.getResources();
        this.calloutHost = calloutHost;
        this.isActive = isActive;
        this.isDarkTheme = isDarkTheme;
        this.useStandardRoute = useStandardRoute;
        this.isTrafficEnabled = isTrafficEnabled;
        // The label factory is created from the app and session contexts, prefs, config and clock;
        // attach starts it and release stops it.
        this.calloutFactory = new ChallengeTemplateProvider(context, session.context(), useStandardRoute, prefStore, config, clock);
        this.nameFormatter = nameFormatter;
        this.navigationSession = session;
        this.bounds = bounds;
        this.config = config;
        this.scheduler = scheduler;

        // force_off wins over everything; otherwise transit is checked before traffic, so a
        // transit route with traffic gets MODE_FULL, and a route with neither gets MODE_OFF.
        int mode;
        if (force_off) {
            mode = CalloutMode.MODE_OFF;
        } else if (source.isTransit()) {
            mode = CalloutMode.MODE_FULL;
        } else if (source.hasTraffic()) {
            mode = CalloutMode.MODE_LIMITED;
        } else {
            mode = CalloutMode.MODE_OFF;
        }
        this.mode = mode;

        // Each alert yields at most one entry; with no alerts the map is left empty and no label
        // request is built.
        if (!incidents.isEmpty()) {
            ei<CalloutKey, CalloutEntry> entriesByKey = new ei<>();
            ey pending = new ey<>();
            for (DrivingAlert callout : incidents) {
                // Alert details are read only when detailsCase is 22; otherwise the default
                // instance is used, so absent fields read as defaults.
                DrivingAlert.AlertDetails step = callout.detailsCase == 22 ? (DrivingAlert.AlertDetails) callout.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE;
                ew<Long> times = IncidentDisplay.timestamps(callout);
                // Timestamps are collected before the delay test, so alerts skipped below still
                // contribute to pendingRequest.
                pending.a(times);
                LatLngProto delay = step.delay == null ? LatLngProto.DEFAULT_INSTANCE : step.delay;
                // For example, a delay of 0 or of 90 minutes keeps the alert, while 30 minutes
                // drops it.
                if (delay.minutes > 0) {
                    delay = step.delay == null ? LatLngProto.DEFAULT_INSTANCE : step.delay;
                    // Entries with a delay from 1 to 59 get no callout.
                    if (delay.minutes <= 59) {
                        continue;
                    }
                }

                // An unrecognised state number is treated as UNKNOWN and so takes the timing
                // branch.
                DrivingAlert.AlertState state = DrivingAlert.AlertState.forNumber(callout.stateCode);
                state = state == null ? DrivingAlert.AlertState.UNKNOWN : state;
                int length;
                int delay2;
                // On-route problems are positioned at their route distance with a zero second
                // offset; other alerts use the timing seconds and extra value. Both pairs go to
                // offsetPoint on the route to give the callout position.
                if (state == DrivingAlert.AlertState.ON_ROUTE_PROBLEM) {
                    DrivingAlert.OnRouteProblem problem = callout.detailsCase == 30 ? (DrivingAlert.OnRouteProblem) callout.detailsValue : DrivingAlert.OnRouteProblem.DEFAULT_INSTANCE;
                    RouteDistance distance = problem.distance == null ? RouteDistance.DEFAULT_INSTANCE : problem.distance;
                    length = distance.distance;
                    delay2 = 0;
                } else {
                    DrivingAlert.AlertDetails.Timing timing = step.timing == null ? DrivingAlert.AlertDetails.Timing.DEFAULT_INSTANCE : step.timing;
                    length = timing.seconds;
                    delay2 = timing.extra;
                }
                // The same delay field becomes the entry's range, which buildJamCallouts reads for
                // delay labels.
                LatLngProto label = step.delay == null ? LatLngProto.DEFAULT_INSTANCE : step.delay;
                GeoPoint position = source.route().offsetPoint((double) length, (double) delay2);
                CalloutEntry entry = new CalloutEntry(callout, label, position, times, source.isTransit());
                entriesByKey.a(new CalloutKey(entry.position), entry);
            }
            // The map and the label request are built only after every alert has been seen.
            this.entriesByKey = entriesByKey.a();
            this.pendingRequest = CalloutKey.toLabelRequest((ew) pending.a());
        } else {
            // With no alerts the map is the shared empty instance and pendingRequest stays null,
            // which addLabel and removeLabel both check.
            this.entriesByKey = (eg<CalloutKey, CalloutEntry>) (eg) kk.b;
            this.pendingRequest = null;
        }

        this.routeCache = new JamLabelBuilder(session.context());

        // Wraps each anchor point in an IncidentAnchor, keeping the input order.
        this.incidents = dy.a(ch.a(labelAnchors).a((com.google.android.libraries.navigation.internal.zt.v<GeoPoint, IncidentAnchor>) IncidentAnchor::new).a());

        dx callouts = dy.i();
        // Unknown incident types count as INCIDENT_OTHER and are kept; only INCIDENT_JAM incidents
        // are left out of the controller.
        for (IncidentList.Incident callout : source.incidents()) {
            IncidentList.Incident.Type type = IncidentList.Incident.Type.forNumber(callout.type);
            if (type == null) {
                type = IncidentList.Incident.Type.INCIDENT_OTHER;
            }
            if (type != IncidentList.Incident.Type.INCIDENT_JAM) {
                callouts.b(callout);
            }
        }
        dx steps = dy.i();
        // Adds one WaypointMarker for every waypoint of every step, tagged with that step's
        // maneuver and whether the route is transit.
        for (RouteStep step : source.route().steps) {
            for (Waypoint transit : step.waypoints) {
                steps.b(WaypointMarker.create(transit, source.isTransit(), step.maneuver));
            }
        }
        // The controller is shown and hidden by addLabel and removeLabel and started and stopped
        // by attach and release.
        this.calloutController = new IncidentController((dy) callouts.a(), (dy) steps.a(), session.labels(), session.context(), true);
        this.route = source.route();
        // Built last, after route is assigned, because it reads the route's viewport points.
        this.viewport = new Viewport.Bounds(bounds, dy.a(route.viewportPoints));
        this.shouldShowJams = shouldShowJams;
    }

    /**
     * Public factory that forwards every argument to the constructor, passing null in the
     * label-factory position.
     */
    public static RouteCalloutManager create(RouteState source, com.google.android.libraries.navigation.internal.session.MapSession session, Context context, Renderer renderer, MeasleRenderer calloutHost, boolean isActive, boolean isDarkTheme, boolean useStandardRoute, List<DrivingAlert> incidents, dy<GeoPoint> labelAnchors, boolean isTrafficEnabled, Rect bounds, NameFormatter nameFormatter, Clock clock, ConfigSettings config, PrefStore prefs, EtaAdjuster scheduler, boolean force_off, bt<Boolean> shouldShowJams) {
        return new RouteCalloutManager(source, session, context, renderer, calloutHost, isActive, isDarkTheme, useStandardRoute, incidents, labelAnchors, isTrafficEnabled, bounds, nameFormatter, clock, null, config, prefs, scheduler, force_off, shouldShowJams);
    }

    /**
     * Returns the callout spec of the given step's segment, or of its neighbouring segments, or null if there is none.
     */
    private static CalloutSpec getStepCallout(RouteStep step) {
        // A step without its own traffic segment has no spec and no neighbours to search.
        if (step.traffic == null) {
            return null;
        }
        // The step's own segment wins when the flag masked by 2 is set; its primary spec is
        // returned, or the default spec when that field is absent.
        if (((step.traffic.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : step.traffic.data.trafficRoute).bitField0 & 2) != 0) {
            CalloutSpec spec = (step.traffic.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : step.traffic.data.trafficRoute).primarySpec;
            return spec == null ? CalloutSpec.DEFAULT_INSTANCE : spec;
        }
        // Next the nearest earlier segment that differs from this one is tried, using its
        // secondary spec under the flag masked by 4.
        RouteSegment enter = findEntranceSegment(step);
        // When no earlier distinct segment exists the method ends here, so the later segment is
        // never consulted for such a step.
        if (enter == null) {
            return null;
        }
        if (((enter.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : enter.data.trafficRoute).bitField0 & 4) != 0) {
            CalloutSpec spec = (enter.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : enter.data.trafficRoute).secondarySpec;
            return spec == null ? CalloutSpec.DEFAULT_INSTANCE : spec;
        }
        // Last, the next later distinct segment is tried, again through its primary spec.
        RouteSegment exit = findExitSegment(step);
        if (exit == null) {
            return null;
        }

        if (((exit.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : exit.data.trafficRoute).bitField0 & 2) != 0) {
            CalloutSpec spec = (exit.data.trafficRoute == null ? TrafficRoute.DEFAULT_INSTANCE : exit.data.trafficRoute).primarySpec;
            return spec == null ? CalloutSpec.DEFAULT_INSTANCE : spec;
        }
        return null;
    }

    /**
     * Returns the first departing step from the given one on, else the next step, else the given step.
     */
    private static RouteStep findDepartStep(RouteStep here) {
        RouteStep step = here;
        // The scan starts at the given step itself, so a DEPART step returns itself.
        while (step != null) {
            if (step.maneuver == ManeuverType.DEPART) {
                return step;
            }
            step = step.next;
        }
        // With no DEPART step ahead, the fallback is the following step, or the step itself when
        // it is the last one.
        return here.next != null ? here.next : here;
    }

    /**
     * Places every incident callout with its own placement, priority and corners, but all of them
     * share one CollisionGroup built from the whole list with the value 5.
     */
    private final void applyCallouts() {
        eg<LabelEntity, PlacementInfo> callouts = toCalloutMap(this.callouts);
        CollisionGroup constraint = new CollisionGroup(callouts, 5);
        for (PlacedLabel callout : this.callouts) {
            this.navigationSession.placer().place(callout.label(), constraint, callout.placement(), callout.priority(), callout.corners());
        }
    }

    /**
     * Returns an empty list once release has nulled routeCache; otherwise one label per incident
     * anchor, in anchor order.
     */
    private final dy<PlacedLabel> buildIncidentCallouts() {
        dx<PlacedLabel> builder = dy.i();
        if (routeCache == null) {
            return builder.a();
        }
        for (IncidentAnchor step : incidents) {
            builder.b(buildIncidentCallout(step));
        }
        return builder.a();
    }

    /**
     * Same placement scheme as applyCallouts, applied to the transit and turn step labels.
     */
    private final void applyTransitCallouts() {
        eg<LabelEntity, PlacementInfo> callouts = toCalloutMap(this.transitCallouts);
        CollisionGroup constraint = new CollisionGroup(callouts, 5);
        for (PlacedLabel callout : this.transitCallouts) {
            this.navigationSession.placer().place(callout.label(), constraint, callout.placement(), callout.priority(), callout.corners());
        }
    }

    /**
     * Each label is removed from the placer before its entity is removed from the session's
     * labels, then each list is reset to empty. refresh relies on this to start from a clean
     * state.
     */
    private final void clearCallouts() {
        for (PlacedLabel callout : jamCallouts) {
            this.navigationSession.placer().remove(callout.label());
            this.navigationSession.labels().removeLabel(callout.label());
        }
        jamCallouts = dy.g();
        for (PlacedLabel callout : callouts) {
            this.navigationSession.placer().remove(callout.label());
            this.navigationSession.labels().removeLabel(callout.label());
        }
        callouts = dy.g();
        for (PlacedLabel callout : transitCallouts) {
            this.navigationSession.placer().remove(callout.label());
            this.navigationSession.labels().removeLabel(callout.label());
        }
        transitCallouts = dy.g();
    }

    /**
     * Jam callouts share one CollisionGroup built from all of them, with the value 3 instead of
     * the 5 used for the other two lists.
     */
    private final void applyJamCallouts() {
        eg<LabelEntity, PlacementInfo> callouts = toCalloutMap(jamCallouts);
        CollisionGroup constraint = new CollisionGroup(callouts, 3);
        for (PlacedLabel callout : this.jamCallouts) {
            this.navigationSession.placer().place(callout.label(), constraint, callout.placement(), callout.priority(), callout.corners());
        }
    }

    /**
     * Builds one label per alert entry that passes the style and flag tests, choosing the label
     * kind from the alert state and style.
     */
    private final dy<PlacedLabel> buildJamCallouts() {
        dx<PlacedLabel> builder = dy.i();
        for (Map.Entry<CalloutKey, CalloutEntry> callout : entriesByKey.entrySet()) {
            CalloutKey where = callout.getKey();
            CalloutEntry calloutEntry = callout.getValue();
            // An unknown state number is read as UNKNOWN and handled as a guidance alert.
            DrivingAlert.AlertState state = DrivingAlert.AlertState.forNumber(calloutEntry.step.stateCode);
            state = state == null ? DrivingAlert.AlertState.UNKNOWN : state;
            boolean hasOnRouteProblem = state == DrivingAlert.AlertState.ON_ROUTE_PROBLEM;
            LegendStyleSpec style;
            // On-route problems take their legend style from the problem kind; all other alerts
            // take it from their guidance, with default instances for absent fields.
            if (hasOnRouteProblem) {
                DrivingAlert.OnRouteProblem.Kind kind = (calloutEntry.step.detailsCase == 30 ? (DrivingAlert.OnRouteProblem) calloutEntry.step.detailsValue : DrivingAlert.OnRouteProblem.DEFAULT_INSTANCE).kind == null ? DrivingAlert.OnRouteProblem.Kind.DEFAULT_INSTANCE : (calloutEntry.step.detailsCase == 30 ? (DrivingAlert.OnRouteProblem) calloutEntry.step.detailsValue : DrivingAlert.OnRouteProblem.DEFAULT_INSTANCE).kind;
                style = LegendStyleSpec.forKind(kind, navigationSession.context());
            } else {
                DrivingAlert.AlertDetails.Guidance guidance = (calloutEntry.step.detailsCase == 22 ? (DrivingAlert.AlertDetails) calloutEntry.step.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE).guidance == null ? DrivingAlert.AlertDetails.Guidance.DEFAULT_INSTANCE : (calloutEntry.step.detailsCase == 22 ? (DrivingAlert.AlertDetails) calloutEntry.step.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE).guidance;
                style = LegendStyleSpec.forGuidance(guidance, navigationSession.context());
            }

            // A label is made only when the style is visible and the alert has the flag masked by
            // 33554432 set.
            if (style.visible && (calloutEntry.step.bitField0 & 33554432) != 0) {
                String tag = IncidentDisplay.text(calloutEntry.step, useStandardRoute);
                // Entries whose tag makes ai.a return true are skipped without a label.
                if (ai.a(tag)) {
                    continue;
                }
                com.google.android.libraries.navigation.internal.aeq.at temp;
                // Problems get a plain label unless the style is detailed and the challenge text
                // is non-empty; that case adds the text.
                if (hasOnRouteProblem) {
                    ProblemReason reason = (calloutEntry.step.detailsCase == 30 ? (DrivingAlert.OnRouteProblem) calloutEntry.step.detailsValue : DrivingAlert.OnRouteProblem.DEFAULT_INSTANCE).reason == null ? ProblemReason.DEFAULT_INSTANCE : (calloutEntry.step.detailsCase == 30 ? (DrivingAlert.OnRouteProblem) calloutEntry.step.detailsValue : DrivingAlert.OnRouteProblem.DEFAULT_INSTANCE).reason;
                    ReasonText challenge = reason.challenge == null ? ReasonText.DEFAULT_INSTANCE : reason.challenge;
                    String text = challenge.text;
                    if (!style.detailed || text.isEmpty()) {
                        temp = calloutFactory.createLabel(isActive, tag);
                    } else {
                        temp = calloutFactory.createLabelWithText(isActive, tag, null, text, null, Boolean.FALSE);
                    }
                } else if (style.detailed && calloutEntry.range.minutes != 0) {
                    temp = calloutFactory.createDelayLabel(calloutEntry.range.minutes, isActive, tag);
                } else if (shouldShowStep((calloutEntry.step.detailsCase == 22 ? (DrivingAlert.AlertDetails) calloutEntry.step.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE))) {
                    temp = calloutFactory.createEtaLabel(getEtaMillis(calloutEntry), isActive, tag, null);
                } else {
                    temp = calloutFactory.createLabel(isActive, tag);
                }

                // Copies the built label into a builder so the display mode and extensions can be
                // added.
                LabelProto.Builder builder2 = (LabelProto.Builder) temp.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e, null);
                builder2.a(temp);
                // Jam labels take the JAM element number as their display mode.
                LabelProto.Builder labeled = withDisplayMode(builder2, VisualElementIds2.JAM.getNumber());
                if (shouldShowJams.a().booleanValue()) {
                    LabelExtensions.setVisualElement(labeled, VisualElementIds2.JAM);
                    LabelExtensions.setRouteData(labeled, this.route.routeInfo.data.trafficRoute);
                }
                LabelProto proto = (LabelProto) (com.google.android.libraries.navigation.internal.aeq.at) labeled.t();
                // Coordinates are interpreted in the latitude/longitude E7 world encoding.
                LabelEntity desc = navigationSession.labels().createLabel(proto, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
                // The click listener holds this manager and the entry behind the label.
                desc.setClickListener(new JamCalloutClickListener(this, calloutEntry));
                // Placement comes from the entry's position key within the route viewport.
                LabelPlacement anchor = LabelPlacement.forKey(where, viewport);
                // Priority depends on the alert, whether the style is detailed, and whether the
                // route is transit.
                int index = ChallengeTemplateProvider.priorityFor(calloutEntry.step, style.detailed, calloutEntry.isTransit);
                PlacedLabel jamsCallout = PlacedLabel.builder().setLabel(desc).setPlacement(anchor).setCategory(LabelCategory.JAMCIDENTS).setPriority(index).setCorners(CalloutCorners.DEFAULT).build();
                builder.b(jamsCallout);
            }
        }
        return builder.a();
    }

    /**
     * Yields nothing until attach creates stepLayer and after release. Otherwise it walks steps
     * from index 0 to stepCount(0) and builds at most one label per step.
     */
    private synchronized dy<PlacedLabel> buildTransitCallouts() {
        dx<PlacedLabel> builder = dy.i();
        if (stepLayer == null) {
            return builder.a();
        }
        for (int i = 0; i < route.stepCount(0); ++i) {
            RouteStep step = route.steps[i];
            boolean canShowCallout = isCalloutEnabled(step, config);
            // A step counts as a transit station only when its callout is enabled by config and it
            // is an entrance or exit.
            boolean isTransit = canShowCallout && (step.isEntrance() || step.isExit());
            // A turn needs a turn-like step and a maneuver icon; when a step is both a station and
            // a turn, the transit branch is taken.
            boolean isTurn = StepLabelBuilder.isTurnLike(step) && ManeuverIcons.forStep(step) != null;

            if (isTransit || isTurn) {
                String text;
                RouteStep overlapsStep;
                int idx;
                if (isTransit) {
                    String name;
                    // An entrance label overlaps its own step; an exit label overlaps the next
                    // DEPART step found by findDepartStep.
                    if (step.isEntrance()) {
                        name = step.entrance.cue.name;
                        overlapsStep = step;
                    } else if (step.isExit()) {
                        name = step.exit.cue.name;
                        overlapsStep = findDepartStep(step);
                    } else {
                        Logs.log(LOG, "Attempting to add a transit station callout for a step without an entrance or exit name cue");
                        continue;
                    }
                    // Transit labels use the step index as priority, and the text is formatted
                    // from the cue name as an enter or exit string.
                    idx = i;
                    text = formatTransitText(name, step.isEntrance(), resources);
                } else {
                    // A turn without a cue gets its index plus 5 as priority, so a cueless turn at
                    // step 3 gets 8 while a cued one gets 3.
                    idx = step.getCue() == null ? i + 5 : i;
                    overlapsStep = step;
                    text = CueTextBuilder.build(nameFormatter, step);
                }
                // A null result from buildStepCallout means no label could be built, and the step
                // is skipped.
                PlacedLabel callout = buildStepCallout(step, overlapsStep, text, idx, isTransit);
                if (callout != null) {
                    builder.b(callout);
                }
            }
        }
        return builder.a();
    }

    /**
     * Hides everything addLabel showed: clears the three label lists, withdraws the alert label
     * request and hides the incident controller. The stored session is left in place.
     */
    @Override
    public final void removeLabel(LabelSession label) {
        clearCallouts();
        if (pendingRequest != null) {
            navigationSession.labels().removeLabels(pendingRequest);
        }
        calloutController.hide();
    }

    /**
     * Undoes attach: stops both controllers, clears labels, drops the refresh listener, removes
     * measles and the animator, and frees both icon caches. After this, the incident and transit
     * builders return empty lists.
     */
    public final synchronized void release() {
        calloutController.stop();
        clearCallouts();
        calloutFactory.stop();
        // Removing the listener needs the same instance that attach registered, which refreshTask
        // keeps.
        if (scheduler != null && refreshTask != null) {
            scheduler.removeListener(refreshTask);
        }
        // The overlays are removed from the host only when there are any, and the list is then
        // reset to empty.
        if (!pendingRoutes.isEmpty()) {
            calloutHost.removeAll(pendingRoutes);
            pendingRoutes = dy.g();
        }
        if (sharedCallout != null) {
            renderer.removeEntity(sharedCallout);
            sharedCallout = null;
        }
        for (PlacedLabel callout : callouts) {
            this.navigationSession.placer().remove(callout.label());
            this.navigationSession.labels().removeLabel(callout.label());
        }
        callouts = dy.g();
        if (routeCache != null) {
            routeCache.release();
            routeCache = null;
        }
        for (PlacedLabel callout : transitCallouts) {
            this.navigationSession.placer().remove(callout.label());
            this.navigationSession.labels().removeLabel(callout.label());
        }
        transitCallouts = dy.g();
        if (stepLayer != null) {
            stepLayer.release();
            stepLayer = null;
        }
        controller = null;
    }

    /**
     * Must run before step labels or measles can appear. Sets up the step icon cache, measles,
     * animator and listener, and starts the controllers.
     */
    public final void attach(ViewState store, EventBus controller) {
        this.controller = controller;
        stepLayer = new StepIconCache(navigationSession.context(), resources, config.displayParameters().iconSize);
        dx<RouteOverlay> pendingRoutes = dy.i();
        // Measles are added only in a non-off mode; MODE_FULL asks Measles.forRoute for the full
        // set, MODE_LIMITED for the reduced one.
        if (mode != CalloutMode.MODE_OFF) {
            stepCache.clear();
            for (Measle measle : Measles.forRoute(route, mode == CalloutMode.MODE_FULL)) {
                // Each measle is drawn at the polyline-measles draw order, and its overlay is kept
                // for release.
                pendingRoutes.b(calloutHost.add(measle, DrawOrder.POLYLINE_MEASLES.value()));
            }
        }
        this.pendingRoutes = pendingRoutes.a();
        // The animator is built over the overlays just added and is enabled according to isActive.
        sharedCallout = new OffsetAnimator(renderer, this.pendingRoutes, store, isDarkTheme, isActive);
        renderer.addEntity(sharedCallout);
        renderer.requestRender();
        calloutController.start();
        calloutFactory.start();
        // ETA labels need periodic rebuilding only when there is both a scheduler and at least one
        // alert entry.
        if (scheduler != null && !entriesByKey.isEmpty()) {
            this.refreshTask = this::refresh;
            scheduler.addListener(refreshTask);
        }
    }

    /**
     * Walks forward from the step's successor and returns the first traffic segment that differs
     * by reference from the step's own; returns null when every later step shares it.
     */
    private static RouteSegment findExitSegment(RouteStep step) {
        RouteSegment old = step.traffic;
        step = step.next;
        while (step != null) {
            RouteSegment update = step.traffic;
            if (update != old) {
                return update;
            }
            step = step.next;
        }
        return null;
    }

    /**
     * Does nothing when traffic is disabled or before addLabel has stored a session.
     */
    public final void requestRefresh() {
        if (isTrafficEnabled) {
            LabelSession session = this.session;
            if (session != null) {
                session.refresh();
            }
        }
    }

    /**
     * Stores the session and builds all labels first, then adds the alert label request and shows
     * the incident controller.
     */
    @Override
    public final void addLabel(LabelSession session) {
        this.session = session;
        refresh();
        if (pendingRequest != null) {
            navigationSession.labels().addLabels(pendingRequest);
        }
        calloutController.show();
    }

    /**
     * Also the listener registered with the scheduler. Each call clears all three lists before
     * rebuilding jam and incident labels, and rebuilds transit and turn labels only when traffic
     * is enabled.
     */
    final void refresh() {
        clearCallouts();
        jamCallouts = buildJamCallouts();
        applyJamCallouts();
        callouts = buildIncidentCallouts();
        applyCallouts();
        if (isTrafficEnabled) {
            transitCallouts = buildTransitCallouts();
            applyTransitCallouts();
        }
    }

    /**
     * True only when the guidance style is detailed and the duration is both positive and enabled;
     * an absent duration reads as the default instance.
     */
    private final boolean shouldShowStep(DrivingAlert.AlertDetails step) {
        DrivingAlert.AlertDetails.Guidance guide = step.guidance == null ? DrivingAlert.AlertDetails.Guidance.DEFAULT_INSTANCE : step.guidance;
        LegendStyleSpec style = LegendStyleSpec.forGuidance(guide, navigationSession.context());
        return style.detailed && (step.duration == null ? DrivingAlert.AlertDetails.Duration.DEFAULT_INSTANCE : step.duration).seconds > 0 && (step.duration == null ? DrivingAlert.AlertDetails.Duration.DEFAULT_INSTANCE : step.duration).enabled;
    }

    /**
     * Reads the alert's duration in seconds and the first collected timestamp. With a scheduler
     * and a non-null timestamp, it returns the scheduler's adjustment of the two; otherwise it
     * returns the raw seconds, so 300 with no scheduler gives 300.
     */
    private final long getEtaMillis(CalloutEntry step) {
        DrivingAlert.AlertDetails.Duration duration = (step.step.detailsCase == 22 ? (DrivingAlert.AlertDetails) step.step.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE).duration == null ? DrivingAlert.AlertDetails.Duration.DEFAULT_INSTANCE : (step.step.detailsCase == 22 ? (DrivingAlert.AlertDetails) step.step.detailsValue : DrivingAlert.AlertDetails.DEFAULT_INSTANCE).duration;
        long seconds = duration.seconds;
        Long firstTimestamp = step.times.iterator().next();
        EtaAdjuster scheduler = this.scheduler;
        return scheduler != null && firstTimestamp != null ? scheduler.adjust(firstTimestamp.longValue(), seconds) : seconds;
    }

    /**
     * Builds the label from routeCache, marks it with the INCIDENT display mode and places it
     * against the route's anchor points; unlike jam labels, no priority is set.
     */
    private final PlacedLabel buildIncidentCallout(IncidentAnchor incident) {
        com.google.android.libraries.navigation.internal.aeq.at label = ak.a(routeCache).build();
        LabelProto.Builder builder = (LabelProto.Builder) label.a(com.google.android.libraries.navigation.internal.aeq.at.g_2.e, null);
        builder.a(label);
        LabelProto.Builder labeled = withDisplayMode(builder, VisualElementIds.INCIDENT.getNumber());
        LabelEntity interaction = navigationSession.labels().createLabel((LabelProto) (com.google.android.libraries.navigation.internal.aeq.at) labeled.t(), CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
        LabelPlacement anchor = LabelPlacement.forAnchor(incident, dy.a(route.anchorPoints));
        return PlacedLabel.builder().setLabel(interaction).setPlacement(anchor).setCategory(LabelCategory.JAMCIDENTS).setCorners(JamLabelBuilder.CORNER_POSITIONS).build();
    }

    /**
     * Attaches to the builder a generic-interactive interaction and a display option carrying the
     * given mode, then returns the same builder so callers can chain it.
     */
    private static LabelProto.Builder withDisplayMode(LabelProto.Builder proto, int displayMode) {
        com.google.android.libraries.navigation.internal.aeq.at.b builder = (InteractionInfo.Builder) InteractionInfo.DEFAULT_INSTANCE.s();
        Interactivity region = (Interactivity) (com.google.android.libraries.navigation.internal.aeq.at) ((Interactivity.Builder) Interactivity.DEFAULT_INSTANCE.s()).setType(Interactivity.Type.GENERIC_INTERACTIVE).t();
        if (builder.c_3) {
            builder.p();
            builder.c_3 = false;
        }
        InteractionInfo interaction = (InteractionInfo) builder.b_4;
        interaction.interaction = region;
        // Marks the interaction field as present alongside setting it.
        interaction.bitField0 |= 1;
        LabelExtensions.setInteraction(proto, (InteractionInfo) (com.google.android.libraries.navigation.internal.aeq.at) builder.t());
        com.google.android.libraries.navigation.internal.aeq.at.b flags = (LabelOptions.Display.Builder) LabelOptions.Display.DEFAULT_INSTANCE.s();
        if (flags.c_3) {
            flags.p();
            flags.c_3 = false;
        }
        LabelOptions.Display display = (LabelOptions.Display) flags.b_4;
        // Marks the display mode as present before the mode value is written.
        display.bitField0 |= 8;
        display.displayMode = displayMode;
        LabelExtensions.setDisplay(proto, (LabelOptions.Display) (com.google.android.libraries.navigation.internal.aeq.at) flags.t());
        return proto;
    }

    /**
     * Returns null when StepLabelBuilder cannot build a label. Otherwise the label is marked
     * static and placed as a directions-maneuver label, using the builder's label info as its
     * placement.
     */
    private final PlacedLabel buildStepCallout(RouteStep step, RouteStep startStep, String text, int priority, boolean isTransitCallout) {
        StepLabelBuilder builder = new StepLabelBuilder(route, step, bounds, text, startStep, isTransitCallout);
        LabelProto label = builder.build(ak.a(stepLayer), false);
        if (label == null) {
            return null;
        }
        LabelEntity description = navigationSession.labels().createLabel(label, CoordinateEncoding.WORLD_ENCODING_LAT_LNG_E7);
        description.markStatic();
        return PlacedLabel.builder().setLabel(description).setPlacement(builder.labelInfo).setPriority(priority).setCategory(LabelCategory.DIRECTIONS_MANEUVER).setCorners(CORNERS).build();
    }

    /**
     * Picks the enter-via or exit-via string resource and formats it with the station name.
     */
    private static String formatTransitText(String name, boolean isEntrance, Resources res) {
        return res.getString(isEntrance ? TransitStrings.transitEnterVia : TransitStrings.transitExitVia, name);
    }

    /**
     * Mirrors findExitSegment, walking backwards through previous steps to the first traffic
     * segment that differs by reference.
     */
    private static RouteSegment findEntranceSegment(RouteStep step) {
        RouteSegment old = step.traffic;
        step = step.previous;
        while (step != null) {
            RouteSegment update = step.traffic;
            if (update != old) {
                return update;
            }
            step = step.previous;
        }
        return null;
    }

    /**
     * The config default applies unless the step has a callout spec with a non-empty key listed in
     * the per-key map. For example, with a default of false and the key mapped to true, the result
     * is true.
     */
    private static boolean isCalloutEnabled(RouteStep step, ConfigSettings config) {
        NavigationParameters settings = config.navigationParameters();
        boolean result = settings.calloutsEnabledByDefault;
        CalloutSpec callout = getStepCallout(step);
        if (callout == null) {
            return result;
        }
        String perStep = callout.key;
        if (perStep.isEmpty()) {
            return result;
        }
        Map map = Collections.unmodifiableMap(settings.calloutsEnabledByKey);
        if (map.containsKey(perStep)) {
            return (Boolean) map.get(perStep);
        }
        return result;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it rebuilds all labels so they pick up
     * the new state and flips the animator, when one exists, then requests a render.
     */
    public final void setActive(boolean active) {
        if (active != isActive) {
            isActive = active;
            refresh();
            if (sharedCallout != null) {
                sharedCallout.enabled = active;
                renderer.requestRender();
            }
        }
    }

    /**
     * Maps each label entity to its placement info so a CollisionGroup can see the whole list at
     * once.
     */
    private static eg<LabelEntity, PlacementInfo> toCalloutMap(List<PlacedLabel> callouts) {
        ei<LabelEntity, PlacementInfo> builder = new ei<>();
        for (PlacedLabel callout : callouts) {
            builder.a(callout.label(), callout.placementInfo());
        }
        return builder.a();
    }

    /**
     * Batches are ignored; labels are pushed through the navigation session's placer and label
     * store instead.
     */
    @Override
    public final void addBatch(LabelBatch batch) {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final MapPosition getPosition() {
        return null;
    }

    /**
     * An alert on the route with its delay, position and timestamps.
     */
    static final class CalloutEntry {

        /**
         * The alert this entry was built from; buildJamCallouts reads its state, details and
         * flags.
         */
        public final DrivingAlert step;

        /**
         * The alert's delay; its minutes select a delay label in buildJamCallouts.
         */
        public final LatLngProto range;

        /**
         * Point on the route computed by offsetPoint; it also forms the entry's CalloutKey.
         */
        public final GeoPoint position;

        /**
         * Timestamps of the alert; getEtaMillis uses the first one.
         */
        public final ew<Long> times;

        /**
         * Copied from the route state, and used in the jam label priority.
         */
        public final boolean isTransit;

        public CalloutEntry(DrivingAlert step, LatLngProto range, GeoPoint position, ew<Long> times, boolean isTransit) {
            this.step = step;
            this.range = range;
            this.position = position;
            this.times = times;
            this.isTransit = isTransit;
        }
    }

    /**
     * Int codes for the mode field; the constructor picks one and attach reads it to decide on
     * measles.
     */
    private static final class CalloutMode {
        /**
         * Full callout mode.
         */
        public static final int MODE_FULL = 1;
        /**
         * Limited callout mode.
         */
        public static final int MODE_LIMITED = 2;
        /**
         * Callouts off.
         */
        public static final int MODE_OFF = 3;
        private static final int[] MODES = buildModes();

        private static int[] buildModes() {
            return new int[]{MODE_FULL, MODE_LIMITED, MODE_OFF};
        }
    }
}
