/*
 * Turns navigation session events into ag.b wrapper messages and passes them to messageSender,
 * gating most of them on isReportable, whose first true result also posts a one-time j_2 event on
 * eventBus. startSession registers this object with eventBus through i_2.a, and onSessionStop
 * calls eventBus.d(this) before its final report. Motion state, audio state and assistant events
 * that arrive outside a reportable moment are held in fields, then flushed on the next reportable
 * location fix or dropped once older than navigationState.a.e. getReportingParams snapshots
 * routeCounts and trafficCounts under a fresh request id and keeps them as a PendingPrompt for
 * five minutes. onTrafficUpdated and onRouteChanged later find that snapshot by the id carried on
 * the route and restore the counts from it.
 */
package com.google.android.libraries.navigation.internal.grid;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navevents.ac;
import com.google.android.libraries.navigation.internal.navevents.ag;
import com.google.android.libraries.navigation.internal.navevents.aj;
import com.google.android.libraries.navigation.internal.navevents.ak;
import com.google.android.libraries.navigation.internal.navevents.ao;
import com.google.android.libraries.navigation.internal.navevents.aq;
import com.google.android.libraries.navigation.internal.navevents.ax;
import com.google.android.libraries.navigation.internal.navevents.ay;
import com.google.android.libraries.navigation.internal.navevents.az;
import com.google.android.libraries.navigation.internal.navevents.ba;
import com.google.android.libraries.navigation.internal.navevents.h_2;
import com.google.android.libraries.navigation.internal.navevents.l_2;
import com.google.android.libraries.navigation.internal.navevents.w;
import com.google.android.libraries.navigation.internal.navevents.x;
import com.google.android.libraries.navigation.internal.navevents.y;
import com.google.android.libraries.navigation.internal.navevents.z;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.connectivity.ee;
import com.google.android.libraries.navigation.internal.navevents2.ar;
import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.navevents2.cg;
import com.google.android.libraries.navigation.internal.navevents2.cm;
import com.google.android.libraries.navigation.internal.ady.t;
import com.google.android.libraries.navigation.internal.ady.v;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.core.af;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.route.am;
import com.google.android.libraries.navigation.internal.im.e_2;
import com.google.android.libraries.navigation.internal.oa.bb;
import com.google.android.libraries.navigation.internal.rq.s;
import com.google.android.libraries.navigation.internal.session.j_2;
import com.google.android.libraries.navigation.internal.routeevents.u;
import com.google.android.libraries.navigation.internal.navigationevent.ai;
import com.google.android.libraries.navigation.internal.navigationevent.ap;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects and logs events in a navigation session.
 */
public class NavigationSessionReporter {

    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/vt/f");
    private static final String className = NavigationSessionReporter.class.getSimpleName();
    /**
     * Lifetime of a PendingPrompt. addPendingPrompt adds it to the time passed in, so a prompt
     * created at 1,000 ms expires at 301,000 ms. removeExpiredPrompts drops it on the first
     * getReportingParams call whose clock reading is at or past that value, and a response
     * arriving after that can no longer restore its count snapshots.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5L);
    /**
     * Static, so it is shared by every instance of this class and survives onSessionStop. Starting
     * at Long.MIN_VALUE makes the first throttle check in onActivityRecognition pass, because
     * adding a positive interval to it stays far below any real timestamp without overflowing. It
     * holds the event time from the activity event, not a clock reading.
     */
    private static long lastActivityRecognitionMillis = Long.MIN_VALUE;
    /**
     * Lookup used by toActivityType for the integer activity codes 0 through 21. A code outside
     * this table, for example 22 or -1, falls through to UNKNOWN rather than failing, so a new
     * code must be added here before it can be reported by its type.
     */
    private static final eg<Integer, h_2.b> ACTIVITY_TYPES = new ei<Integer, h_2.b>()
            .a(Integer.valueOf(0), h_2.b.IN_VEHICLE)
            .a(Integer.valueOf(1), h_2.b.ON_BICYCLE)
            .a(Integer.valueOf(2), h_2.b.ON_FOOT)
            .a(Integer.valueOf(3), h_2.b.STILL)
            .a(Integer.valueOf(4), h_2.b.UNKNOWN)
            .a(Integer.valueOf(5), h_2.b.TILTING)
            .a(Integer.valueOf(6), h_2.b.EXITING_VEHICLE)
            .a(Integer.valueOf(7), h_2.b.WALKING)
            .a(Integer.valueOf(8), h_2.b.RUNNING)
            .a(Integer.valueOf(9), h_2.b.OFF_BODY)
            .a(Integer.valueOf(10), h_2.b.TRUSTED_GAIT)
            .a(Integer.valueOf(11), h_2.b.FLOOR_CHANGE)
            .a(Integer.valueOf(12), h_2.b.ON_STAIRS)
            .a(Integer.valueOf(13), h_2.b.ON_ESCALATOR)
            .a(Integer.valueOf(14), h_2.b.IN_ELEVATOR)
            .a(Integer.valueOf(15), h_2.b.SLEEPING)
            .a(Integer.valueOf(16), h_2.b.IN_ROAD_VEHICLE)
            .a(Integer.valueOf(17), h_2.b.IN_RAIL_VEHICLE)
            .a(Integer.valueOf(18), h_2.b.IN_TWO_WHEELER_VEHICLE)
            .a(Integer.valueOf(19), h_2.b.IN_FOUR_WHEELER_VEHICLE)
            .a(Integer.valueOf(20), h_2.b.IN_CAR)
            .a(Integer.valueOf(21), h_2.b.IN_BUS)
            .a();
    /**
     * Latest motion state not yet sent, or null when nothing is pending. onMotionStateChanged
     * fills it, and reportLocationTime sends or discards it on the next reportable location fix,
     * then resets it and pendingMotionTimeMillis together.
     */
    private w pendingMotionState;
    /**
     * Audio counterpart of pendingMotionState. onAudioStateChanged fills it and
     * flushPendingAudioState sends or discards it; it is cleared whether or not the state was
     * recent enough to send.
     */
    private x pendingAudioState;
    /**
     * Clock reading taken when the pending state was stored, or Long.MIN_VALUE while nothing is
     * pending. It is only read while the matching state field is non-null.
     */
    private long pendingMotionTimeMillis = Long.MIN_VALUE;
    private long pendingAudioTimeMillis = Long.MIN_VALUE;
    /**
     * Assistant events that arrived while isReportable was false, with their clock readings held
     * in pendingAssistantTimes. Both deques are pushed and popped together, so each position in
     * one belongs to the same position in the other. Changing one without the other breaks the
     * pairing.
     */
    private final ArrayDeque<com.google.android.libraries.navigation.internal.vd.a> pendingAssistantEvents = new ArrayDeque<>();
    private final ArrayDeque<Long> pendingAssistantTimes = new ArrayDeque<>();
    /**
     * Set from the route's t flag (true when t is false) by onDroveOntoAlternative, an accepted
     * better-route prompt, and onAlternateRouteAccepted. onTrafficUpdated and any non-ALTERNATE
     * onRouteChanged clear it. While it is set, getReportingParams resets counts as if a refresh
     * had been forced.
     */
    private boolean alternativeDrivePending;
    /**
     * Tags from the previous onSearchTagsChanged call, sent as the previous side of the next tag
     * event. The constructor and onSessionStop set it to dy.g().
     */
    private dy<String> lastSearchTags;
    /**
     * Snapshots handed out by getReportingParams and not yet matched by a traffic or route
     * response, kept in insertion order. Entries leave either through removePromptById or through
     * removeExpiredPrompts.
     */
    private final ArrayList<PendingPrompt> pendingPrompts;
    /**
     * Guards sendSessionStart so the j_2 event is posted once per instance. Nothing resets it,
     * including onSessionStop.
     */
    private boolean timeToReportSent;
    /**
     * Cached screen state, paired with the clock reading of the last query, so isScreenOn asks
     * screenChecker at most about once per 1000 of clock time. lastScreenCheckMillis starts at 0,
     * so the first call queries whenever the clock already reads more than 1000.
     */
    private boolean cachedScreenOn;
    private long lastScreenCheckMillis;
    private final com.google.android.libraries.navigation.internal.od.f_2 configStore;
    private final com.google.android.libraries.navigation.internal.mo.g_2 eventBus;
    private final com.google.android.libraries.navigation.internal.tj.a clock;
    private final com.google.android.libraries.navigation.internal.dy.b sensorManager;
    private final com.google.android.libraries.navigation.internal.ne.q modeController;
    /**
     * Source of request ids for getReportingParams; getAndIncrement hands out 0, 1, 2 and so on.
     * The same counter object is also given to n_2.a in the constructor.
     */
    private final AtomicInteger requestCounter;
    public final p navigationState;
    private final fr.j_2 alertCallback;
    private final fr.k_2 alertStatusCallback;
    private final ah<e_2> sessionHolder;
    private final r routeCounts;
    private final r trafficCounts;
    private final d modeTracker;
    private final com.google.android.libraries.navigation.internal.vt.b eventLogger;
    public final k_2 messageSender;
    private final ScreenChecker screenChecker;

    public NavigationSessionReporter(Context context,
            com.google.android.libraries.navigation.internal.mn.e_2 connectivityMonitor,
            com.google.android.libraries.navigation.internal.uw.i_2 audioController,
            com.google.android.libraries.navigation.internal.od.f_2 configStore1, bb bbHelper,
            com.google.android.libraries.navigation.internal.mo.g_2 eventBus1,
            com.google.android.libraries.navigation.internal.tj.a clock1, List<Integer> activityTypes, String appName,
            String appVersion, bf routeRequest,
            com.google.android.libraries.navigation.internal.qj.c sessionRecorder,
            com.google.android.libraries.navigation.internal.mj.b accountId, s sensorSource,
            com.google.android.libraries.navigation.internal.sm.a keyManager, aq navSettings,
            boolean allowPromptsOnForegroundApp, boolean allowPromptsOnBackgroundApp,
            com.google.android.libraries.navigation.internal.dy.b locationSource,
            com.google.android.libraries.navigation.internal.bp.n_2 restrictionCheck,
            com.google.android.libraries.navigation.internal.agp.a<ah<com.google.android.libraries.navigation.internal.aan.e_2>> dashViewModelProvider,
            com.google.android.libraries.navigation.internal.ne.q config, String logError, fr.j_2 callback,
            fr.k_2 errorCallback, p navigationState1, ah<e_2> dashViewModel) {
        this.alternativeDrivePending = false;
        this.lastSearchTags = dy.g();
        this.pendingPrompts = new ArrayList<>();
        this.timeToReportSent = false;
        this.cachedScreenOn = false;
        this.lastScreenCheckMillis = 0L;
        this.configStore = configStore1;
        this.eventBus = eventBus1;
        this.clock = clock1;
        this.sensorManager = locationSource;
        this.modeController = config;
        this.requestCounter = new AtomicInteger(0);
        this.navigationState = navigationState1;
        this.alertCallback = callback;
        this.alertStatusCallback = errorCallback;
        this.sessionHolder = dashViewModel;
        // sessionConfig is only handed to n_2.a below. It gets the same navigationState and
        // sessionRecorder as this reporter.
        c sessionConfig = new c(false, sessionRecorder, routeRequest, navigationState1, bbHelper);
        this.routeCounts = new r();
        this.trafficCounts = new r();
        this.modeTracker = new d(clock1, navigationState1);
        this.eventLogger = new com.google.android.libraries.navigation.internal.vt.b(configStore1, connectivityMonitor, context, audioController, restrictionCheck, dashViewModelProvider, config);
        // messageSender is built around the same routeCounts, trafficCounts, modeTracker and
        // requestCounter objects this class mutates, so both sides hold the very same instances.
        // Every field passed here must be assigned above this line, because its value is read at
        // this point.
        this.messageSender = n_2.a(clock1, routeRequest, navigationState1, this.routeCounts, this.trafficCounts, this.modeTracker, sessionConfig, null, sessionRecorder, this.requestCounter, false);
        // The lambda keeps the Context and calls oo.d.b on each isOn call. isScreenOn limits how
        // often that happens.
        this.screenChecker = () -> com.google.android.libraries.navigation.internal.oo.d.b(context);
    }

    /**
     * Maps an integer activity code through ACTIVITY_TYPES and defaults to UNKNOWN for unmapped
     * codes. For example, 7 gives WALKING and 99 gives UNKNOWN.
     */
    private static h_2.b toActivityType(int value) {
        return ACTIVITY_TYPES.getOrDefault(value, h_2.b.UNKNOWN);
    }

    /**
     * Sends the pending audio state if it is young enough, then clears it either way; nowMillis is
     * the location fix time passed by reportLocation. With navigationState.a.e at 30,000, a state
     * stored at 10,000 is sent for a fix at 35,000 (age 25,000) but dropped for a fix at 45,000
     * (age 35,000). An age exactly equal to e is still sent.
     */
    private final void flushPendingAudioState(long nowMillis) {
        x audioState = this.pendingAudioState;
        if (audioState != null) {
            if (nowMillis - this.pendingAudioTimeMillis <= this.navigationState.a.e) {
                // Direct writes to a builder's b_4 instance in this class are preceded by this
                // check: when c_3 is set, p() is called and the flag cleared before b_4 is read
                // and written. t() is called afterwards to obtain the finished message. Keep the
                // check in front of any new field write.
                ag.b.a nextBuilder = (ag.b.a) ag.b.h.s();
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                ag.b instance = (ag.b) nextBuilder.b_4;
                audioState.getClass();

                instance.d = audioState;
                // The payload goes into the wrapper's d field, and c gets a number that differs
                // per payload kind. Wrappers built in this class pair a payload and such a number
                // the same way; this audio path uses 19.
                instance.c = 19;
                this.messageSender.a(nextBuilder);
            }

            // Cleared even when the state was too old to send, so a stale state is not retried on
            // a later fix.
            this.pendingAudioState = null;
            this.pendingAudioTimeMillis = Long.MIN_VALUE;
        }
    }

    /**
     * Posts a j_2 event carrying isReportingEnabled() and the session id from navigationState.a()
     * the first time it runs, and does nothing after that. It is reached only through isReportable
     * once all of its checks pass, so the post happens on the first reportable event rather than
     * in startSession.
     */
    private final void sendSessionStart() {
        if (!this.timeToReportSent) {
            this.timeToReportSent = true;
            this.eventBus.a(new j_2(this.isReportingEnabled(), this.navigationState.a()));
            if (this.alertCallback != null) {
                fr.k_2 statusCallback = this.alertStatusCallback;
            }
        }
    }

    /**
     * True only when the settings flag a.A is on, navigationState.e is set and navigationState.f
     * is clear. The value is captured in the j_2 event at the first report, and a later change is
     * not posted again.
     */
    private final boolean isReportingEnabled() {
        p session = this.navigationState;
        return session.a.A && session.e && !session.f;
    }

    /**
     * Limits screenChecker to one query per 1000 of clock time. After a check at 5,000, calls at
     * 5,800 and 6,000 return the cached value, and a call at 6,001 queries again because the test
     * is strictly greater than 1000.
     */
    private final boolean isScreenOn() {
        long updatedMillis = this.clock.d();
        if (updatedMillis - this.lastScreenCheckMillis > 1000L) {
            this.lastScreenCheckMillis = this.clock.d();
            this.cachedScreenOn = this.screenChecker.isOn();
        }

        return this.cachedScreenOn;
    }

    /**
     * Maps by the ordinal of ai, so the result depends on the declaration order of ai. Ordinals 0
     * to 25 select a prompt type, and any other ordinal yields UNKNOWN. Reordering or inserting
     * constants in ai shifts which prompt type is reported without raising any error.
     */
    private static ak.b toPromptType(ai type) {
        switch (type.ordinal()) {
            case 0:
                return ak.b.BETTER_ROUTE;
            case 1:
                return ak.b.ENROUTE_SEARCH_RESULT_UPGRADE;
            case 2:
                return ak.b.ENROUTE_SEARCH_RESULT_LIST;
            case 3:
                return ak.b.FREE_NAV_DESTINATION_EXPLICIT;
            case 4:
                return ak.b.FREE_NAV_DESTINATION_OPPORTUNISTIC;
            case 5:
                return ak.b.JRNY_PENDING;
            case 6:
                return ak.b.JRNY_PEOPLE_PICKER;
            case 7:
                return ak.b.JRNY_CONFIRMATION;
            case 8:
                return ak.b.NAVIGATION_AD;
            case 9:
                return ak.b.NAV_CORE_ARRIVAL;
            case 10:
                return ak.b.NAV_CORE_EXIT;
            case 11:
                return ak.b.NAVIGATION_POI;
            case 12:
                return ak.b.NAVIGATION_POPUP;
            case 13:
                return ak.b.OFFLINE_TO_ONLINE_TRANSITION;
            case 14:
                return ak.b.OPTIONS_CHANGE;
            case 15:
                return ak.b.REPORT_INCIDENT;
            case 16:
                return ak.b.SUGGEST_TRAVEL_MODE_CHANGE;
            case 17:
                return ak.b.TRAFFIC_INCIDENT;
            case 18:
                return ak.b.TRAFFIC_REPORT;
            case 19:
                return ak.b.WAYPOINT_ALERT;
            case 20:
                return ak.b.INCIDENT_CALLOUT;
            case 21:
                return ak.b.MODERATABLE_TRAFFIC_INCIDENT;
            case 22:
                return ak.b.CHEVRON_PICKER;
            case 23:
                return ak.b.SPEED_LIMIT_MODERATION;
            case 24:
                return ak.b.ASSISTANT_ROUTINE;
            case 25:
                return ak.b.ASSISTIVE_PICKUP_SHARING_CONFIRMATION;
            default:
                return ak.b.UNKNOWN;
        }
    }

    /**
     * Drops every pending prompt whose expiry is at or before currentTimeMillis. After a removal
     * the index steps back, so the element shifted into the freed slot is examined too; for
     * [expired, expired, live], both expired entries are removed.
     */
    private void removeExpiredPrompts(long currentTimeMillis) {
        for (int index = 0; index < this.pendingPrompts.size(); ++index) {
            if (currentTimeMillis >= this.pendingPrompts.get(index).expiresAtMillis) {
                this.pendingPrompts.remove(index);
                --index;
            }
        }
    }

    /**
     * Sends queued assistant events whose age against the fix time is within navigationState.a.e,
     * drops the others, and leaves both deques empty. It runs from reportLocation only after
     * isReportable has returned true, which is why reportAssistantEvent is called here without
     * another check.
     */
    private void flushExpiredAssistantEvents(long currentTimeMillis) {
        this.pendingAssistantEvents.size();
        if (!this.pendingAssistantEvents.isEmpty()) {
            // push() adds at the head and peekLast() reads the tail, so the oldest queued event is
            // checked first and events are reported in arrival order. Entries older than the
            // window are removed without being sent.
            while (!this.pendingAssistantEvents.isEmpty()) {
                com.google.android.libraries.navigation.internal.vd.a eventInfo = this.pendingAssistantEvents.peekLast();
                final Long eventTimestampMillis = this.pendingAssistantTimes.peekLast();
                if (eventInfo != null && eventTimestampMillis != null) {
                    // Age is the location fix time minus the clock reading stored when the event
                    // was queued. With e at 30,000, an event queued at 10,000 is sent for a fix at
                    // 40,000 and dropped for a fix at 40,001.
                    boolean isRecent = currentTimeMillis - eventTimestampMillis <= this.navigationState.a.e;
                    if (!isRecent) {
                        this.pendingAssistantEvents.removeLast();
                        this.pendingAssistantTimes.removeLast();
                        continue;
                    }

                    this.pendingAssistantEvents.removeLast();
                    this.pendingAssistantTimes.removeLast();
                    this.reportAssistantEvent(eventInfo);
                } else {
                    this.pendingAssistantEvents.removeLast();
                    this.pendingAssistantTimes.removeLast();
                }
            }
        }
    }

    /**
     * Builds one wrapper from an assistant event by testing a(), c(), f() and d() in that order
     * and using only the first that is true. a() yields a payload built from l_2 with no fields
     * set, under number 29. The other three each set one field of a k_2 payload under number 30,
     * marked by presence bit 1, 2 or 4. When none of the four holds, nothing is sent.
     */
    private void reportAssistantEvent(com.google.android.libraries.navigation.internal.vd.a assistantEvent) {
        ag.b.a nextBuilder = (ag.b.a) ag.b.h.s();
        if (assistantEvent.a()) {
            l_2.a payloadBuilder = (l_2.a) l_2.a.s();
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ag.b instance = (ag.b) nextBuilder.b_4;
            l_2 payload = (l_2) payloadBuilder.t();
            payload.getClass();

            instance.d = payload;
            instance.c = 29;
        } else if (assistantEvent.c()) {
            com.google.android.libraries.navigation.internal.aao.k_2.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.k_2.a) com.google.android.libraries.navigation.internal.aao.k_2.e.s();
            boolean enabled = assistantEvent.b();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.k_2 payloadInstance = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.b_4;
            // Each call builds a fresh k_2, so presence bits from one assistant event never carry
            // over to the next.
            payloadInstance.a |= 1;
            payloadInstance.b = enabled;
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ag.b instance = (ag.b) nextBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.k_2 payload = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.t();
            payload.getClass();

            instance.d = payload;
            instance.c = 30;
        } else if (assistantEvent.f()) {
            com.google.android.libraries.navigation.internal.aao.k_2.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.k_2.a) com.google.android.libraries.navigation.internal.aao.k_2.e.s();
            boolean isReroute = assistantEvent.e();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.k_2 payloadInstance = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.b_4;
            payloadInstance.a |= 2;
            payloadInstance.c = isReroute;
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ag.b instance = (ag.b) nextBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.k_2 payload = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.t();
            payload.getClass();

            instance.d = payload;
            instance.c = 30;
        } else {
            // None of a(), c() or f() matched. Without d() the event has nothing this method
            // reports, so it returns before sending.
            if (!assistantEvent.d()) {
                return;
            }

            com.google.android.libraries.navigation.internal.aao.k_2.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.k_2.a) com.google.android.libraries.navigation.internal.aao.k_2.e.s();
            boolean paused = assistantEvent.d();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.k_2 payloadInstance = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.b_4;
            payloadInstance.a |= 4;
            payloadInstance.d = paused;
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ag.b instance = (ag.b) nextBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.k_2 payload = (com.google.android.libraries.navigation.internal.aao.k_2) payloadBuilder.t();
            payload.getClass();

            instance.d = payload;
            instance.c = 30;
        }

        this.messageSender.a(nextBuilder);
    }

    /**
     * Removes and returns the first pending prompt with this request id, or returns null when none
     * matches, for example because it already expired or was consumed. Because the entry is
     * removed, a second response with the same id finds nothing.
     */
    private PendingPrompt removePromptById(int requestId) {
        for (int index = 0; index < this.pendingPrompts.size(); ++index) {
            PendingPrompt prompt = this.pendingPrompts.get(index);
            if (prompt.requestId == requestId) {
                this.pendingPrompts.remove(index);
                return prompt;
            }
        }

        return null;
    }

    /**
     * Maps by the ordinal of uw.c, so ordinals 0 to 3 select a play state and any other ordinal
     * falls back to UNKNOWN. The mapping follows the declaration order of uw.c.
     */
    private static z.b toAudioPlayState(com.google.android.libraries.navigation.internal.uw.c result) {
        switch (result.ordinal()) {
            case 0:
                return z.b.NEVER_PLAYED;
            case 1:
                return z.b.CANCELLED;
            case 2:
                return z.b.FINISHED_AUDIO;
            case 3:
                return z.b.FINISHED_NON_AUDIO;
            default:
                return z.b.UNKNOWN;
        }
    }

    /**
     * Decides whether an event may be reported, with side effects. The travel mode comes from
     * modeTracker.a. WALK and BICYCLE pass isSupportedTravelMode but then call modeController.X()
     * or Y() and return false, so only DRIVE, TAXICAB, TWO_WHEELER and TRANSIT can report. In
     * guided mode modeTracker.a() must hold, and with a.d off modeTracker.f() must be false.
     * Success calls sendSessionStart, so the first true result also posts the start event.
     */
    private boolean isReportable(String logContext) {
        ab travelMode = this.modeTracker.a;
        if (!isSupportedTravelMode(travelMode)) {
            return false;
        } else if (travelMode == ab.WALK) {
            this.modeController.X();
            return false;
        } else if (travelMode == ab.BICYCLE) {
            this.modeController.Y();
            return false;
        } else {
            // aq.c.a can return null for a.E, and null is treated as UNKNOWN_MODE, which is not
            // guided. startSession, onLocationChanged and getReportingParams repeat the same
            // conversion.
            aq.c navMode = aq.c.a(this.navigationState.a.E);
            if (navMode == null) {
                navMode = aq.c.UNKNOWN_MODE;
            }

            if (navMode == aq.c.GUIDED_NAV_MODE && !this.modeTracker.a()) {
                return false;
            }

            if (!this.navigationState.a.d && this.modeTracker.f()) {
                return false;
            }

            this.sendSessionStart();
            return true;
        }
    }

    /**
     * In guided mode, first hands the session id to vt.a.a_5.a. It then registers this reporter
     * with eventBus through i_2.a and posts a vd.i_2 event. onSessionStop undoes the registration
     * with eventBus.d(this).
     */
    public void startSession() {
        aq.c navMode = aq.c.a(this.navigationState.a.E);
        if (navMode == null) {
            navMode = aq.c.UNKNOWN_MODE;
        }

        if (navMode == aq.c.GUIDED_NAV_MODE) {
            com.google.android.libraries.navigation.internal.vt.a.a_5.a(this.navigationState.a());
        }

        i_2.a(this.eventBus, this);
        this.eventBus.a(new com.google.android.libraries.navigation.internal.vd.i_2());
    }

    /**
     * Unregisters from eventBus first. If reportable, it sends an ao stop payload with enabled in
     * field b under number 21, then the location from sensorManager.a() with flag true.
     * taskToFinishSession reaches messageSender whether or not anything was reported, and
     * lastSearchTags goes back to dy.g(), so a later tag event carries that as its previous tags.
     */
    public final void onSessionStop(boolean enabled, Runnable taskToFinishSession) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        this.eventBus.d(this);
        if (this.isReportable("onSessionStop")) {
            ao.a nextBuilder = (ao.a) ao.c.s();
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ao instance = (ao) nextBuilder.b_4;
            instance.a |= 1;
            instance.b = enabled;
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b wrappedInstance = (ag.b) messageBuilder.b_4;
            ao payload = (ao) nextBuilder.t();
            payload.getClass();

            wrappedInstance.d = payload;
            wrappedInstance.c = 21;
            this.messageSender.a(messageBuilder);
            // sensorManager was filled from the constructor's locationSource argument; a null
            // result skips this send.
            com.google.android.libraries.navigation.internal.hb.g_2 loc = this.sensorManager.a();
            if (loc != null) {
                this.messageSender.a(loc, true);
            }
        }

        this.messageSender.a(taskToFinishSession);
        this.lastSearchTags = dy.g();
    }

    /**
     * True when modeTracker.f() holds or the value is below navigationState.d. Callers pass a
     * remaining route value or an alert's c value. With d at 2,000 and f() false, 1,500 gives true
     * and 2,000 gives false.
     */
    private final boolean isPromptAllowed(int zoomLevel) {
        return this.modeTracker.f() || zoomLevel < this.navigationState.d;
    }

    /**
     * Returns when sessionHolder.a() is false, which also skips isReportable. Otherwise b().a()
     * goes into bb field b under bit 1 and b().d() into field c under bit 2, sent under number 35.
     */
    public final void onUiModeChanged() {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (!this.sessionHolder.a()) {
            return;
        }

        if (this.isReportable("onUiModeChangedEvent")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            com.google.android.libraries.navigation.internal.aao.bb.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.bb.a) com.google.android.libraries.navigation.internal.aao.bb.d.s();
            boolean nightMode = this.sessionHolder.b().a();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.bb payload = (com.google.android.libraries.navigation.internal.aao.bb) payloadBuilder.b_4;
            payload.a = 1 | payload.a;
            payload.b = nightMode;
            boolean darkTheme = this.sessionHolder.b().d();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.bb payloadWithTheme = (com.google.android.libraries.navigation.internal.aao.bb) payloadBuilder.b_4;
            payloadWithTheme.a |= 2;
            payloadWithTheme.c = darkTheme;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.bb uiMode = (com.google.android.libraries.navigation.internal.aao.bb) payloadBuilder.t();
            uiMode.getClass();

            messagePayload.d = uiMode;
            messagePayload.c = 35;
            this.messageSender.a(messageBuilder);
        }
    }

    /**
     * Sends at most one activity message per throttle window, with a cap on the number of
     * candidates. a.K caps how many candidates are copied, and a.J in seconds sets the interval; a
     * zero or negative value for either disables sending. The window is 90% of the interval: with
     * J at 60, the interval is 60,000 ms and an event must be 54,000 ms after the last accepted
     * one. So after 100,000, an event at 150,000 is dropped and one at 154,000 is kept.
     */
    public void onActivityRecognition(com.google.android.libraries.navigation.internal.vd.b event) {
        if (this.isReportable("onActivityRecognitionEvent")) {
            aq platform = this.navigationState.a;
            int remainingBudget = platform.K;
            if (remainingBudget <= 0) {
                return;
            }

            long intervalMillis = TimeUnit.SECONDS.toMillis(platform.J);
            if (intervalMillis <= 0L) {
                return;
            }

            long currentMillis = event.a.c;
            long nextAllowedMillis = lastActivityRecognitionMillis + intervalMillis * 9L / 10L;
            if (currentMillis < nextAllowedMillis) {
                return;
            }

            // The timestamp is committed before the candidate list is checked, so an event with no
            // candidates still starts a new window even though nothing is sent.
            lastActivityRecognitionMillis = currentMillis;
            h_2.a messageBuilder = (h_2.a) h_2.e.s();
            int confidence = event.a.d;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            h_2 response = (h_2) messageBuilder.b_4;
            response.a |= 1;
            response.d = confidence;
            // Each candidate adds its mapped type and its b value, in order, and uses one unit of
            // the budget. With K at 3 and five candidates, only the first three are copied.
            for (com.google.android.libraries.navigation.internal.sk.g_2 candidate : event.a.a) {
                messageBuilder.a(toActivityType(com.google.android.libraries.navigation.internal.sk.g_2.a(candidate.a)));
                messageBuilder.a(candidate.b);
                --remainingBudget;
                if (remainingBudget <= 0) {
                    break;
                }
            }

            // No types were added, which with a positive budget means the event had no candidates,
            // so nothing is sent.
            if (((h_2) messageBuilder.b_4).b_4.size() == 0) {
                return;
            }

            ag.b.a finalBuilder = (ag.b.a) ag.b.h.s();
            h_2 activity = (h_2) messageBuilder.t();
            if (finalBuilder.c_3) {
                finalBuilder.p();
                finalBuilder.c_3 = false;
            }

            ag.b finalInstance = (ag.b) finalBuilder.b_4;
            activity.getClass();

            finalInstance.d = activity;
            finalInstance.c = 27;
            ((h_2) messageBuilder.b_4).b_4.size();
            this.messageSender.a(finalBuilder);
        }
    }

    /**
     * Reports route source details without consulting isReportable, so it also never triggers
     * sendSessionStart. b().q goes into field b (bit 1), a().e into field c (bit 2) and c() into
     * field d (bit 4), wrapped under number 32.
     */
    final void reportRouteInfo(com.google.android.libraries.navigation.internal.ve.d sourceInfo) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
        com.google.android.libraries.navigation.internal.aao.ab.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.ab.a) com.google.android.libraries.navigation.internal.aao.ab.e.s();
        v routeSource = sourceInfo.b();
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        com.google.android.libraries.navigation.internal.aao.ab payload = (com.google.android.libraries.navigation.internal.aao.ab) payloadBuilder.b_4;
        payload.b = routeSource.q;
        payload.a = 1 | payload.a;
        t sourceType = sourceInfo.a();
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        payload = (com.google.android.libraries.navigation.internal.aao.ab) payloadBuilder.b_4;
        payload.c = sourceType.e;
        payload.a |= 2;
        long duration = sourceInfo.c();
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        payload = (com.google.android.libraries.navigation.internal.aao.ab) payloadBuilder.b_4;
        payload.a |= 4;
        payload.d = duration;
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        ag.b messageInstance = (ag.b) messageBuilder.b_4;
        com.google.android.libraries.navigation.internal.aao.ab payloadMessage = (com.google.android.libraries.navigation.internal.aao.ab) payloadBuilder.t();
        payloadMessage.getClass();

        messageInstance.d = payloadMessage;
        messageInstance.c = 32;
        this.messageSender.a(messageBuilder);
    }

    /**
     * modeTracker.b is fed the fix before reportLocation runs, in the same order onLocationChanged
     * uses. The flush flag passed on is modeTracker.a(routeRight.b) for the current route.
     */
    final void onProgressUpdate(com.google.android.libraries.navigation.internal.vk.m_2 routeRight) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        com.google.android.libraries.navigation.internal.hb.g_2 newLocation = routeRight.a;
        this.modeTracker.b(newLocation);
        this.reportLocation("onProgressNavigation", newLocation, this.modeTracker.a(routeRight.b));
    }

    /**
     * Does nothing in guided mode; there, fixes reach reportLocation only through
     * onProgressUpdate. Outside guided mode a null fix from routeLeft.a() is ignored. Any other
     * fix goes to modeTracker.b and then to reportLocation with flush flag false.
     */
    final void onLocationChanged(com.google.android.libraries.navigation.internal.gy.a routeLeft) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        aq.c navMode = aq.c.a(this.navigationState.a.E);
        if (navMode == null) {
            navMode = aq.c.UNKNOWN_MODE;
        }

        if (navMode != aq.c.GUIDED_NAV_MODE) {
            com.google.android.libraries.navigation.internal.hb.g_2 newLocation = (com.google.android.libraries.navigation.internal.hb.g_2) routeLeft.a();
            if (newLocation == null) {
                return;
            }

            this.modeTracker.b(newLocation);
            this.reportLocation("onLocationChanged", newLocation, false);
        }
    }

    /**
     * When reportable, sends in this order: the fix's flag event, the pending motion state, the
     * pending audio state, the queued assistant events, and finally the fix itself with flag
     * false. All age checks use the fix time h as now, not the clock. messageSender.a(forceFlush)
     * runs in both branches, so the flag is passed on even when nothing was reported.
     */
    private void reportLocation(String logTag, com.google.android.libraries.navigation.internal.hb.g_2 newFix, boolean forceFlush) {
        if (this.isReportable(logTag)) {
            this.reportLocationEvent(newFix);
            this.reportLocationTime(newFix.h);
            this.flushPendingAudioState(newFix.h);
            this.flushExpiredAssistantEvents(newFix.h);
            this.messageSender.a(newFix, false);
        } else {
            newFix.getLatitude();
            newFix.getLongitude();
        }

        this.messageSender.a(forceFlush);
    }

    /**
     * WALK and BICYCLE are listed here but rejected afterwards by isReportable, so this list alone
     * does not tell which modes report.
     */
    private static boolean isSupportedTravelMode(ab mode) {
        return mode == ab.DRIVE || mode == ab.TAXICAB || mode == ab.TWO_WHEELER || mode == ab.TRANSIT || mode == ab.WALK || mode == ab.BICYCLE;
    }

    /**
     * Sends a flag event only when at least one of w(), t() or v() is true. All three values are
     * then written (bits 2, 4, 8), so a false one is sent explicitly next to the true one. Bit 1
     * and field b are set only when x() is non-null. The wrapper goes out under number 5 with the
     * fix time h as second argument.
     */
    private final void reportLocationEvent(com.google.android.libraries.navigation.internal.hb.g_2 location) {
        if (location.w() || location.t() || location.v()) {
            ac.a payloadBuilder = (ac.a) ac.f.s();
            boolean wasJumped = location.w();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            ac payload = (ac) payloadBuilder.b_4;
            payload.a |= 2;
            payload.c = wasJumped;
            boolean wasSpun = location.t();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            payload = (ac) payloadBuilder.b_4;
            payload.a |= 4;
            payload.d = wasSpun;
            boolean misdirectedDetection = location.v();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            payload = (ac) payloadBuilder.b_4;
            payload.a |= 8;
            payload.e = misdirectedDetection;
            Long versionValue = location.x();
            if (versionValue != null) {
                long version = versionValue;
                if (payloadBuilder.c_3) {
                    payloadBuilder.p();
                    payloadBuilder.c_3 = false;
                }

                payload = (ac) payloadBuilder.b_4;
                payload.a |= 1;
                payload.b = version;
            }

            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            ac locationEvent = (ac) payloadBuilder.t();
            locationEvent.getClass();

            messagePayload.d = locationEvent;
            messagePayload.c = 5;
            this.messageSender.a(messageBuilder, Long.valueOf(location.h), false, null, null);
        }
    }

    /**
     * Motion counterpart of flushPendingAudioState. It sends the pending motion state under number
     * 20 if its age against the fix time is within navigationState.a.e, then clears the state and
     * its time either way.
     */
    private final void reportLocationTime(long currentTimeMillis) {
        w motionState = this.pendingMotionState;
        if (motionState != null) {
            if (currentTimeMillis - this.pendingMotionTimeMillis <= this.navigationState.a.e) {
                ag.b.a nextBuilder = (ag.b.a) ag.b.h.s();
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                ag.b instance = (ag.b) nextBuilder.b_4;
                motionState.getClass();

                instance.d = motionState;
                instance.c = 20;
                this.messageSender.a(nextBuilder);
            }

            // Cleared even when the state was too old to send, so an expired motion state is not
            // retried on a later fix.
            this.pendingMotionState = null;
            this.pendingMotionTimeMillis = Long.MIN_VALUE;
        }
    }

    /**
     * Difference of two fields of route.c(): h minus e. With h at 5,000 and e at 1,200 the result
     * is 3,800, which onStepChanged passes to isPromptAllowed.
     */
    private static int getRemainingDistance(com.google.android.libraries.navigation.internal.vu.x route) {
        int traveled = route.c().e;
        return route.c().h - traveled;
    }

    /**
     * modeTracker.a(event.b) runs before isReportable, and its result goes to messageSender.a at
     * the end in every case, so the tracker is updated even for unreportable events. When
     * reportable and the current step is non-null, event.a goes into field b of an at payload
     * under number 8. The third argument is isPromptAllowed applied to the remaining value.
     */
    final void onStepChanged(com.google.android.libraries.navigation.internal.vk.s event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        am currentStep = event.b.c().b;
        boolean onRoute = this.modeTracker.a(event.b);
        if (this.isReportable("onStepChanged") && currentStep != null) {
            int distanceLeft = getRemainingDistance(event.b);
            com.google.android.libraries.navigation.internal.aao.at.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.at.a) com.google.android.libraries.navigation.internal.aao.at.c.s();
            boolean previousRoute = event.a;
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.at payload = (com.google.android.libraries.navigation.internal.aao.at) nextBuilder.b_4;
            payload.a = 1 | payload.a;
            payload.b = previousRoute;
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.at stepChangedEvent = (com.google.android.libraries.navigation.internal.aao.at) nextBuilder.t();
            stepChangedEvent.getClass();

            messagePayload.d = stepChangedEvent;
            messagePayload.c = 8;
            this.messageSender.a(messageBuilder, null, this.isPromptAllowed(distanceLeft), null, null);
        }

        this.messageSender.a(onRoute);
    }

    /**
     * Stores the snapshots under requestId with expiry baseTimeMillis plus TIMEOUT_MILLIS. Ids are
     * not checked for duplicates, and removePromptById returns the earliest entry with a given id.
     */
    private void addPendingPrompt(long baseTimeMillis, int requestId, r primaryCounts, r secondaryCounts, r alternativeCounts, int activityCount) {
        long expiresAtMillis = baseTimeMillis + TIMEOUT_MILLIS;
        this.pendingPrompts.add(new PendingPrompt(requestId, primaryCounts, secondaryCounts, alternativeCounts, activityCount, expiresAtMillis));
    }

    /**
     * Matches a traffic response to its request. The request id is read from routeRight.b.c().a.u,
     * and a negative value leaves nothing to match. When a snapshot is found, routeCounts and
     * trafficCounts are loaded from it before the event is built. The tracker call at the top and
     * the final messageSender.a(onRoute) run whether or not the event is reportable, and every
     * call clears alternativeDrivePending.
     */
    void onTrafficUpdated(u routeRight) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean onRoute = this.modeTracker.a(routeRight.b);
        int callerId = routeRight.b.c().a.u;
        if (this.isReportable("onTrafficUpdated") && callerId >= 0) {
            PendingPrompt pendingCounts = this.removePromptById(callerId);
            if (pendingCounts != null) {
                r counts = this.routeCounts;
                // routeCounts a and b and the snapshot's activityCount are captured before the
                // restore, so the event can carry the values from before the response was applied.
                int expectedRow = counts.a;
                int expectedCol = counts.b;
                int selectionValue = pendingCounts.activityCount;
                counts.a(pendingCounts.primaryCounts);
                this.trafficCounts.a(pendingCounts.secondaryCounts);
                this.modeTracker.b();
                ax.a nextBuilder = (ax.a) ax.f.s();
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                ax instance = (ax) nextBuilder.b_4;
                instance.a |= 8;
                instance.e = callerId;
                r updatedCounts = this.routeCounts;
                // The earlier values are attached only when the restored state departs from a
                // unchanged, b exactly one higher and modeTracker.b() equal to the snapshot's
                // activityCount. For example, with a=4 and b=7 before, a=4 and b=8 after, and a
                // matching modeTracker.b(), only the request id in field e is sent.
                if (updatedCounts.a != expectedRow || updatedCounts.b != expectedCol + 1 || this.modeTracker.b() != selectionValue) {
                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ax) nextBuilder.b_4;
                    instance.a = 1 | instance.a;
                    instance.b = expectedRow;
                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ax) nextBuilder.b_4;
                    instance.a |= 2;
                    instance.c = expectedCol;
                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ax) nextBuilder.b_4;
                    instance.a |= 4;
                    instance.d = selectionValue;
                }

                ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
                if (messageBuilder.c_3) {
                    messageBuilder.p();
                    messageBuilder.c_3 = false;
                }

                ag.b messagePayload = (ag.b) messageBuilder.b_4;
                ax trafficUpdateEvent = (ax) nextBuilder.t();
                trafficUpdateEvent.getClass();

                messagePayload.d = trafficUpdateEvent;
                messagePayload.c = 10;
                this.messageSender.a(messageBuilder);
            }
        }

        this.messageSender.a(onRoute);
        this.alternativeDrivePending = false;
    }

    /**
     * Builds a ba describing how a later route differs from an earlier one, setting each part only
     * when both sides have it. The step difference uses h, where -1 means absent: 3 to 7 gives 4,
     * and 3 to -1 sets nothing. The j.a difference is rounded, so 1,200.4 to 900.0 gives
     * round(-300.4) = -300. The offset part needs both b_4.a() to be true. Both a.t() delay values
     * are written unconditionally, under bits 8 and 16.
     */
    private static ba buildRouteDelta(com.google.android.libraries.navigation.internal.un.a earlierRoute,
            com.google.android.libraries.navigation.internal.un.a laterRoute) {
        ba.a messageBuilder = (ba.a) ba.g.s();
        int oldStep = earlierRoute.h;
        int newStep = laterRoute.h;
        if (oldStep != -1 && newStep != -1) {
            int stepDelta = newStep - oldStep;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ba payload = (ba) messageBuilder.b_4;
            payload.a |= 4;
            payload.d = stepDelta;
        }

        double oldDistance = earlierRoute.j.a;
        double newDistance = laterRoute.j.a;
        if (oldDistance != -1.0 && newDistance != -1.0) {
            af durationDelta = com.google.android.libraries.navigation.internal.aet.a.a(Math.round(newDistance - oldDistance));
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ba payload = (ba) messageBuilder.b_4;
            durationDelta.getClass();

            payload.b_4 = durationDelta;
            payload.a |= 1;
        }

        if (earlierRoute.j.b_4.a() && laterRoute.j.b_4.a()) {
            double oldOffset = earlierRoute.j.a();
            af offsetDelta = com.google.android.libraries.navigation.internal.aet.a.a(Math.round(laterRoute.j.a() - oldOffset));
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ba payload = (ba) messageBuilder.b_4;
            offsetDelta.getClass();

            payload.c = offsetDelta;
            payload.a |= 2;
        }

        cg.b oldDelay = earlierRoute.a.t();
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        ba payload = (ba) messageBuilder.b_4;
        payload.e = oldDelay.e;
        payload.a |= 8;
        cg.b newDelay = laterRoute.a.t();
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        payload = (ba) messageBuilder.b_4;
        payload.f = newDelay.e;
        payload.a |= 0x10;
        return (ba) messageBuilder.t();
    }

    /**
     * Same layout as buildRouteDelta, but the later side is an ha.ab. Only the earlier step is
     * tested for -1, and the later distance E and offset q() are used only when positive. The
     * earlier value is rounded before subtracting, so an earlier 1,200.4 and a later 900 give 900
     * - 1200 = -300. The later delay comes from laterRoute.t() directly.
     */
    private static ba buildRouteProgressDelta(com.google.android.libraries.navigation.internal.un.a earlierRoute,
            com.google.android.libraries.navigation.internal.ha.ab laterRoute) {
        ba.a messageBuilder = (ba.a) ba.g.s();
        int oldStep = earlierRoute.h;
        int newStep = laterRoute.s();
        if (oldStep != -1) {
            int stepDelta = newStep - oldStep;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ba payload = (ba) messageBuilder.b_4;
            payload.a |= 4;
            payload.d = stepDelta;
        }

        double oldDistance = earlierRoute.j.a;
        int newDistance = laterRoute.E;
        if (oldDistance != -1.0 && newDistance > 0) {
            af durationDelta = com.google.android.libraries.navigation.internal.aet.a.a(newDistance - Math.round(oldDistance));
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ba payload = (ba) messageBuilder.b_4;
            durationDelta.getClass();

            payload.b_4 = durationDelta;
            payload.a |= 1;
        }

        if (earlierRoute.j.b_4.a()) {
            double oldOffset = earlierRoute.j.a();
            int newOffset = laterRoute.q();
            if (newOffset > 0) {
                af offsetDelta = com.google.android.libraries.navigation.internal.aet.a.a(newOffset - Math.round(oldOffset));
                if (messageBuilder.c_3) {
                    messageBuilder.p();
                    messageBuilder.c_3 = false;
                }

                ba payload = (ba) messageBuilder.b_4;
                offsetDelta.getClass();

                payload.c = offsetDelta;
                payload.a |= 2;
            }
        }

        cg.b oldDelay = earlierRoute.a.t();
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        ba payload = (ba) messageBuilder.b_4;
        payload.e = oldDelay.e;
        payload.a |= 8;
        cg.b newDelay = laterRoute.t();
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        payload = (ba) messageBuilder.b_4;
        payload.f = newDelay.e;
        payload.a |= 0x10;
        return (ba) messageBuilder.t();
    }

    /**
     * Reports a route change. zoomLevel holds the request id read from newRoute.b.c().a.u, the
     * same value onTrafficUpdated uses. An event is reported when that id is non-negative or the
     * route is not ONLINE. For a non-ALTERNATE change with an id, the matching snapshot restores
     * the counts, taking alternativeCounts for SILENT_REROUTE and primaryCounts otherwise. The
     * event goes out under number 9.
     */
    void onRouteChanged(com.google.android.libraries.navigation.internal.vk.n_2 newRoute) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean onRoute = this.modeTracker.a(newRoute.b);
        int zoomLevel = newRoute.b.c().a.u;
        // Any state other than ONLINE counts as offline here, which allows a report even without a
        // request id.
        boolean isOffline = newRoute.b.c().a.H != com.google.android.libraries.navigation.internal.ha.ab.c.ONLINE;
        if (this.isReportable("onRouteChanged") && (zoomLevel >= 0 || isOffline)) {
            if (newRoute.d != ((com.google.android.libraries.navigation.internal.vk.n_2.a) null).ALTERNATE && zoomLevel >= 0) {
                PendingPrompt pendingCounts = this.removePromptById(zoomLevel);
                if (pendingCounts != null) {
                    this.routeCounts.a(newRoute.d == ((com.google.android.libraries.navigation.internal.vk.n_2.a) null).SILENT_REROUTE ? pendingCounts.alternativeCounts : pendingCounts.primaryCounts);
                    this.trafficCounts.a(pendingCounts.secondaryCounts);
                    this.modeTracker.b();
                }
            }

            com.google.android.libraries.navigation.internal.aao.b.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.b.a) com.google.android.libraries.navigation.internal.aao.b.e.s();
            com.google.android.libraries.navigation.internal.aao.b.b_2 reason = newRoute.d == ((com.google.android.libraries.navigation.internal.vk.n_2.a) null).ALTERNATE
                    ? com.google.android.libraries.navigation.internal.aao.b.b_2.ALTERNATE
                    : com.google.android.libraries.navigation.internal.aao.b.b_2.REROUTE;
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.b details = (com.google.android.libraries.navigation.internal.aao.b) nextBuilder.b_4;
            details.c_3 = reason.c_3;
            details.a |= 2;
            com.google.android.libraries.navigation.internal.un.a oldRoute = newRoute.a;
            // The delta between the previous and new route is omitted when the change carries no
            // previous route.
            if (oldRoute != null) {
                ba delta = buildRouteDelta(oldRoute, newRoute.b.c());
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.b instance = (com.google.android.libraries.navigation.internal.aao.b) nextBuilder.b_4;
                delta.getClass();

                instance.b_4 = delta;
                instance.a = 1 | instance.a;
            }

            if (newRoute.d != ((com.google.android.libraries.navigation.internal.vk.n_2.a) null).ALTERNATE) {
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.b instance = (com.google.android.libraries.navigation.internal.aao.b) nextBuilder.b_4;
                instance.a |= 4;
                instance.d = zoomLevel;
            }

            ag.b.a nextEventBuilder = (ag.b.a) ag.b.h.s();
            if (nextEventBuilder.c_3) {
                nextEventBuilder.p();
                nextEventBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) nextEventBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.b rerouteEvent = (com.google.android.libraries.navigation.internal.aao.b) nextBuilder.t();
            rerouteEvent.getClass();

            messagePayload.d = rerouteEvent;
            messagePayload.c = 9;
            this.messageSender.a(nextEventBuilder);
        }

        // Cleared for every non-ALTERNATE change, reportable or not. An ALTERNATE change keeps any
        // pending alternative drive.
        if (newRoute.d != ((com.google.android.libraries.navigation.internal.vk.n_2.a) null).ALTERNATE) {
            this.alternativeDrivePending = false;
        }

        this.messageSender.a(onRoute);
    }

    /**
     * The pending flag is set from !path.a.t before the reportability check, so it changes even
     * when nothing is sent. The wrapper carries an empty v payload under number 15, with path.a as
     * fourth argument.
     */
    final void onDroveOntoAlternative(com.google.android.libraries.navigation.internal.vk.b path) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        this.alternativeDrivePending = !path.a.t;
        if (this.isReportable("onDroveOntoAlternative")) {
            com.google.android.libraries.navigation.internal.aao.v.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.v.a) com.google.android.libraries.navigation.internal.aao.v.a.s();
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.v nextEvent = (com.google.android.libraries.navigation.internal.aao.v) nextBuilder.t();
            nextEvent.getClass();

            messagePayload.d = nextEvent;
            messagePayload.c = 15;
            this.messageSender.a(messageBuilder, null, false, path.a, null);
        }
    }

    /**
     * Reports a better-route offer as a delta from the current route prompt.b.c() to the offered
     * prompt.a, plus the reason's e value when prompt.a.G().a() is true. modeTracker.a(prompt.b)
     * and the final messageSender.a(onRoute) run whether or not the event is reportable.
     */
    final void onBetterRoutePrompt(com.google.android.libraries.navigation.internal.vk.c prompt) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean onRoute = this.modeTracker.a(prompt.b);
        if (this.isReportable("onBetterRoutePromptNavigation")) {
            com.google.android.libraries.navigation.internal.aao.f_2.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.f_2.a) com.google.android.libraries.navigation.internal.aao.f_2.d.s();
            ba delta = buildRouteProgressDelta(prompt.b.c(), prompt.a);
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.f_2 instance = (com.google.android.libraries.navigation.internal.aao.f_2) nextBuilder.b_4;
            delta.getClass();

            instance.b = delta;
            instance.a = 1 | instance.a;
            // G() is tested with a() and then read with b() to get the reason.
            if (prompt.a.G().a()) {
                com.google.android.libraries.navigation.internal.aec.l_2 routeReason = (com.google.android.libraries.navigation.internal.aec.l_2) prompt.a.G().b();
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                instance = (com.google.android.libraries.navigation.internal.aao.f_2) nextBuilder.b_4;
                instance.c = routeReason.e;
                instance.a |= 2;
            }

            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.f_2 promptEvent = (com.google.android.libraries.navigation.internal.aao.f_2) nextBuilder.t();
            promptEvent.getClass();

            messagePayload.d = promptEvent;
            messagePayload.c = 11;
            this.messageSender.a(messageBuilder, null, false, prompt.a, null);
        }

        this.messageSender.a(onRoute);
    }

    /**
     * Reports how a better-route prompt was handled; alternativeDrivePending changes here only in
     * a reportable session. action.b selects the timeout variant of accept and reject. An index
     * outside 0 to 2 leaves field b unset, and the event is still sent with only the reason, if
     * any.
     */
    final void onBetterRoutePromptActionHandled(com.google.android.libraries.navigation.internal.vk.a action) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onBetterRoutePromptActionHandled")) {
            com.google.android.libraries.navigation.internal.aao.d.b nextBuilder = (com.google.android.libraries.navigation.internal.aao.d.b) com.google.android.libraries.navigation.internal.aao.d.d_4.s();
            com.google.android.libraries.navigation.internal.ha.ab offeredRoute = action.c;
            if (offeredRoute != null && offeredRoute.G().a()) {
                com.google.android.libraries.navigation.internal.aec.l_2 routeReason = (com.google.android.libraries.navigation.internal.aec.l_2) offeredRoute.G().b();
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.d instance = (com.google.android.libraries.navigation.internal.aao.d) nextBuilder.b_4;
                instance.c = routeReason.e;
                instance.a_6 |= 2;
            }

            // The handled action is stored one-based.
            int actionIndex = action.a - 1;
            com.google.android.libraries.navigation.internal.aao.d.a result = null;
            if (actionIndex == 0) {
                // An accepted offer counts as an alternative drive unless the offered route exists
                // and has t set. A null offered route therefore sets the flag.
                this.alternativeDrivePending = offeredRoute == null || !offeredRoute.t;
                result = action.b
                        ? com.google.android.libraries.navigation.internal.aao.d.a.TIMEOUT_ACCEPTED
                        : com.google.android.libraries.navigation.internal.aao.d.a.ACCEPTED;
            } else if (actionIndex == 1) {
                result = action.b
                        ? com.google.android.libraries.navigation.internal.aao.d.a.TIMEOUT_REJECTED
                        : com.google.android.libraries.navigation.internal.aao.d.a.REJECTED;
            } else if (actionIndex == 2) {
                result = com.google.android.libraries.navigation.internal.aao.d.a.STALE;
            }

            if (result != null) {
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.d instance = (com.google.android.libraries.navigation.internal.aao.d) nextBuilder.b_4;
                instance.b = result.f;
                instance.a_6 = 1 | instance.a_6;
            }

            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.d actionEvent = (com.google.android.libraries.navigation.internal.aao.d) nextBuilder.t();
            actionEvent.getClass();

            messagePayload.d = actionEvent;
            messagePayload.c = 12;
            this.messageSender.a(messageBuilder, null, false, action.c, null);
        }
    }

    /**
     * Returns at once when route.b is non-null, leaving alternativeDrivePending untouched.
     * Otherwise the flag follows !route.a.t before the reportability check, and an empty g_2
     * payload goes out under number 13 with route.a as fourth argument.
     */
    final void onAlternateRouteAccepted(com.google.android.libraries.navigation.internal.vq.c route) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (route.b != null) {
            return;
        }

        this.alternativeDrivePending = !route.a.t;
        if (this.isReportable("onAlternateRouteAccepted")) {
            com.google.android.libraries.navigation.internal.aao.g_2.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.g_2.a) com.google.android.libraries.navigation.internal.aao.g_2.a.s();
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.g_2 nextEvent = (com.google.android.libraries.navigation.internal.aao.g_2) nextBuilder.t();
            nextEvent.getClass();

            messagePayload.d = nextEvent;
            messagePayload.c = 13;
            this.messageSender.a(messageBuilder, null, false, route.a, null);
        }
    }

    /**
     * The reason is chosen by precedence: event.c gives REQUERY_FAILED even when event.a is also
     * true, event.a alone gives OFFROUTE_REROUTE, and neither gives OPTIONS_CHANGED. The tracker
     * update and the final messageSender.a(onRoute) run regardless of reportability.
     */
    final void onRerouteRequested(com.google.android.libraries.navigation.internal.vk.l_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean onRoute = this.modeTracker.a(event.b);
        if (this.isReportable("onRerouteRequestedNavigation")) {
            com.google.android.libraries.navigation.internal.aao.am.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.am.a) com.google.android.libraries.navigation.internal.aao.am.c.s();
            com.google.android.libraries.navigation.internal.aao.am.b reason;
            if (event.c) {
                reason = com.google.android.libraries.navigation.internal.aao.am.b.REQUERY_FAILED;
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.am details = (com.google.android.libraries.navigation.internal.aao.am) nextBuilder.b_4;
                details.b_4 = reason.d;
                details.a |= 1;
            } else if (event.a) {
                reason = com.google.android.libraries.navigation.internal.aao.am.b.OFFROUTE_REROUTE;
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.am instance = (com.google.android.libraries.navigation.internal.aao.am) nextBuilder.b_4;
                instance.b_4 = reason.d;
                instance.a |= 1;
            } else {
                reason = com.google.android.libraries.navigation.internal.aao.am.b.OPTIONS_CHANGED;
                if (nextBuilder.c_3) {
                    nextBuilder.p();
                    nextBuilder.c_3 = false;
                }

                com.google.android.libraries.navigation.internal.aao.am instance = (com.google.android.libraries.navigation.internal.aao.am) nextBuilder.b_4;
                instance.b_4 = reason.d;
                instance.a |= 1;
            }

            ag.b.a nextEventBuilder = (ag.b.a) ag.b.h.s();
            if (nextEventBuilder.c_3) {
                nextEventBuilder.p();
                nextEventBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) nextEventBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.am rerouteEvent = (com.google.android.libraries.navigation.internal.aao.am) nextBuilder.t();
            rerouteEvent.getClass();

            messagePayload.d = rerouteEvent;
            messagePayload.c = 14;
            this.messageSender.a(nextEventBuilder);
        }

        this.messageSender.a(onRoute);
    }

    /**
     * Sends the duration from aet.a.b(alert.a) in field c (bit 4) under number 6. When the label d
     * is non-null, its jx.d.a id also goes into field b (bit 1). alert.c decides the third
     * argument through isPromptAllowed, and alert.b is passed as the last argument.
     */
    void onGuidanceAlertStarted(com.google.android.libraries.navigation.internal.ux.d alert) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onGuidanceAlertStartedEvent")) {
            String alertLabel = alert.d;
            alert.b.c_3.B0();
            y.a payloadBuilder = (y.a) y.d.s();
            af duration = com.google.android.libraries.navigation.internal.aet.a.b(alert.a);
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            y payload = (y) payloadBuilder.b_4;
            duration.getClass();

            payload.c = duration;
            payload.a |= 4;
            if (alertLabel != null) {
                int labelId = com.google.android.libraries.navigation.internal.jx.d.a(alertLabel);
                if (payloadBuilder.c_3) {
                    payloadBuilder.p();
                    payloadBuilder.c_3 = false;
                }

                payload = (y) payloadBuilder.b_4;
                payload.a = 1 | payload.a;
                payload.b = labelId;
            }

            int thresholdMeters = alert.c;
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            y soundEvent = (y) payloadBuilder.t();
            soundEvent.getClass();

            messagePayload.d = soundEvent;
            messagePayload.c = 6;
            this.messageSender.a(messageBuilder, null, this.isPromptAllowed(thresholdMeters), null, alert.b);
        }
    }

    /**
     * Counterpart of the start event, sent under number 7: the jx.d.a id of milestone.d goes in
     * bit 1 and the toAudioPlayState result in bit 2. milestone.c and milestone.b fill the third
     * and last arguments as in onGuidanceAlertStarted.
     */
    final void onGuidanceAlertEnded(com.google.android.libraries.navigation.internal.ux.b milestone) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onGuidanceAlertEndedEvent")) {
            z.a payloadBuilder = (z.a) z.d.s();
            int labelId = com.google.android.libraries.navigation.internal.jx.d.a(milestone.d);
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            z payload = (z) payloadBuilder.b_4;
            payload.a = 1 | payload.a;
            payload.b_4 = labelId;
            z.b audioState = toAudioPlayState(milestone.a);
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            payload = (z) payloadBuilder.b_4;
            payload.c = audioState.f;
            payload.a |= 2;
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            z finishedEvent = (z) payloadBuilder.t();
            finishedEvent.getClass();

            messagePayload.d = finishedEvent;
            messagePayload.c = 7;
            int thresholdMeters = milestone.c;
            this.messageSender.a(messageBuilder, null, this.isPromptAllowed(thresholdMeters), null, milestone.b);
        }
    }

    /**
     * Sends an empty j_2 payload under number 17 when reportable. modeTracker.a(cancel.b) before
     * the check and messageSender.a with its result afterwards run either way.
     */
    final void onRouteCompletedSuccessfully(com.google.android.libraries.navigation.internal.vk.p cancel) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean pauseAllowed = this.modeTracker.a(cancel.b);
        if (this.isReportable("onRouteCompletedSuccessfully")) {
            com.google.android.libraries.navigation.internal.aao.j_2.a nextBuilder = (com.google.android.libraries.navigation.internal.aao.j_2.a) com.google.android.libraries.navigation.internal.aao.j_2.a.s();
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.j_2 completionEvent = (com.google.android.libraries.navigation.internal.aao.j_2) nextBuilder.t();
            completionEvent.getClass();

            messagePayload.d = completionEvent;
            messagePayload.c = 17;
            this.messageSender.a(messageBuilder);
        }

        this.messageSender.a(pauseAllowed);
    }

    /**
     * Runs without an isReportable check. messageSender.a(true) is called before the tags change,
     * then navigationState receives the new tags. An az event is then sent under number 36, built
     * with lastSearchTags and the new tags. lastSearchTags is updated last, so the next call uses
     * these tags as its previous side.
     */
    void onSearchTagsChanged(com.google.android.libraries.navigation.internal.vk.t event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        dy<String> newTags = event.a;
        this.messageSender.a(true);
        this.navigationState.a(newTags);
        at.b tagsBuilder = ((az.a) az.c_3.s()).a(this.lastSearchTags).b(newTags);
        ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
        if (messageBuilder.c_3) {
            messageBuilder.p();
            messageBuilder.c_3 = false;
        }

        ag.b messagePayload = (ag.b) messageBuilder.b_4;
        az tagsEvent = (az) tagsBuilder.t();
        tagsEvent.getClass();

        messagePayload.d = tagsEvent;
        messagePayload.c = 36;
        this.messageSender.a(messageBuilder);
        this.lastSearchTags = newTags;
    }

    /**
     * Passes the acceleration payload through unchanged under number 34. event.b is the second
     * argument, the slot where location events pass their fix time.
     */
    final void onHighAccelerationEvent(com.google.android.libraries.navigation.internal.ej.o_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onHighAccelerationEventDetected")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            com.google.android.libraries.navigation.internal.aao.a accelerationEvent = event.a;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            accelerationEvent.getClass();

            messagePayload.d = accelerationEvent;
            messagePayload.c = 34;
            this.messageSender.a(messageBuilder, Long.valueOf(event.b), false, null, null);
        }
    }

    /**
     * Passes event.a through unchanged as the payload under number 37 when reportable.
     */
    final void onProjectedSensorState(com.google.android.libraries.navigation.internal.ej.v event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onProjectedSensorStateEvent")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            aj sensorState = event.a;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            sensorState.getClass();

            messagePayload.d = sensorState;
            messagePayload.c = 37;
            this.messageSender.a(messageBuilder);
        }
    }

    /**
     * Wraps event.a in field b of an ay payload, bit 1, under number 31.
     */
    final void onOverviewModeChanged(com.google.android.libraries.navigation.internal.jc.e_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        boolean inOverview = event.a;
        if (this.isReportable("onOverviewModeEvent")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            ay.a payloadBuilder = (ay.a) ay.c.s();
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            ay payload = (ay) payloadBuilder.b_4;
            payload.a = 1 | payload.a;
            payload.b = inOverview;
            ay overviewEvent = (ay) payloadBuilder.t();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            overviewEvent.getClass();

            messagePayload.d = overviewEvent;
            messagePayload.c = 31;
            this.messageSender.a(messageBuilder);
        }
    }

    /**
     * Builds the audio state from event.a (bit 1) and event.b (bit 2) but sends nothing; it only
     * replaces the pending state when equals says the two differ. A repeat of the pending state
     * keeps the earlier time, so a state stored at 10,000 and repeated at 20,000 still ages from
     * 10,000. Once a flush clears the pending state, the same value is stored again as new.
     */
    void onAudioStateChanged(com.google.android.libraries.navigation.internal.dy.c event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        x.a payloadBuilder = (x.a) x.d.s();
        boolean primaryFlag = event.a;
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        x payload = (x) payloadBuilder.b_4;
        payload.a = 1 | payload.a;
        payload.b = primaryFlag;
        boolean secondaryFlag = event.b;
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        payload = (x) payloadBuilder.b_4;
        payload.a |= 2;
        payload.c = secondaryFlag;
        x audioState = (x) payloadBuilder.t();
        at previousState = this.pendingAudioState;
        if (previousState == null || !previousState.equals(audioState)) {
            this.pendingAudioState = audioState;
            this.pendingAudioTimeMillis = this.clock.d();
        }
    }

    /**
     * Same pattern as onAudioStateChanged, with the single flag event.c in bit 1. The state waits
     * in pendingMotionState until reportLocationTime runs on a reportable fix.
     */
    void onMotionStateChanged(com.google.android.libraries.navigation.internal.im.f_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        w.a payloadBuilder = (w.a) w.c.s();
        boolean stateFlag = event.c;
        if (payloadBuilder.c_3) {
            payloadBuilder.p();
            payloadBuilder.c_3 = false;
        }

        w payload = (w) payloadBuilder.b_4;
        payload.a = 1 | payload.a;
        payload.b = stateFlag;
        w motionState = (w) payloadBuilder.t();
        at previousState = this.pendingMotionState;
        if (previousState == null || !previousState.equals(motionState)) {
            this.pendingMotionState = motionState;
            this.pendingMotionTimeMillis = this.clock.d();
        }
    }

    /**
     * The prompt's class name is built only for the log context string, and a null prompt, logged
     * as null, is never reported. Within the reportable branch the prompt type from toPromptType
     * is always set. An ap prompt may add severity and alert type, and a vu.aq prompt may add a
     * kind, before the event goes out under number 16.
     */
    final void onShowPrompt(com.google.android.libraries.navigation.internal.vd.x event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        com.google.android.libraries.navigation.internal.vu.af prompt = event.a;
        String promptName;
        if (prompt == null) {
            promptName = "null";
        } else {
            promptName = prompt.getClass().getSimpleName();
        }

        if (this.isReportable("onShowPrompt(" + promptName + ")") && prompt != null) {
            ak.a nextBuilder = (ak.a) ak.f.s();
            ak.b promptType = toPromptType(prompt.a());
            if (nextBuilder.c_3) {
                nextBuilder.p();
                nextBuilder.c_3 = false;
            }

            ak instance = (ak) nextBuilder.b_4;
            instance.b_4 = promptType.B;
            instance.a |= 1;
            if (prompt instanceof ap) {
                cm promptData = ((ap) prompt).a_6;
                // Bit 0x20 of a_6 gates the alert fields. A null h falls back to aw.y, an
                // unmappable severity becomes INFORMATION and an unmappable type becomes UNKNOWN,
                // so both fields are sent whenever the bit is set.
                if ((promptData.a_6 & 0x20) != 0) {
                    aw alertInfo = promptData.h;
                    if (alertInfo == null) {
                        alertInfo = aw.y;
                    }

                    aw.c severity = aw.c.a(alertInfo.e);
                    if (severity == null) {
                        severity = aw.c.INFORMATION;
                    }

                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ak) nextBuilder.b_4;
                    instance.c_3 = severity.e;
                    instance.a |= 2;
                    aw.i_2 alertType = aw.i_2.a(alertInfo.f);
                    if (alertType == null) {
                        alertType = aw.i_2.UNKNOWN;
                    }

                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ak) nextBuilder.b_4;
                    instance.d = alertType.i;
                    instance.a |= 4;
                }
            } else if (prompt instanceof com.google.android.libraries.navigation.internal.vu.aq) {
                // Field e and bit 8 are set only when h() returns a kind; otherwise the event
                // carries the type alone.
                ar promptKind = ((com.google.android.libraries.navigation.internal.vu.aq) prompt).b_4.h();
                if (promptKind != null) {
                    if (nextBuilder.c_3) {
                        nextBuilder.p();
                        nextBuilder.c_3 = false;
                    }

                    instance = (ak) nextBuilder.b_4;
                    instance.e = promptKind.v;
                    instance.a |= 8;
                }
            }

            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            ak promptEvent = (ak) nextBuilder.t();
            promptEvent.getClass();

            messagePayload.d = promptEvent;
            messagePayload.c = 16;
            this.messageSender.a(messageBuilder);
        }
    }

    final void onAssistedDrivingStateChanged(com.google.android.libraries.navigation.internal.im.b event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onAssistedDrivingStateChanged")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            com.google.android.libraries.navigation.internal.aao.m_2.b payloadBuilder = (com.google.android.libraries.navigation.internal.aao.m_2.b) com.google.android.libraries.navigation.internal.aao.m_2.c.s();
            throw new NoSuchMethodError();
        }
    }

    /**
     * eventLogger.a turns the status into a wrapper builder, and a null result means there is
     * nothing to send.
     */
    final void onLocationProviderStatus(com.google.android.libraries.navigation.internal.dy.g_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onLocationProviderStatus")) {
            ag.b.a messageBuilder = this.eventLogger.a(event.a);
            if (messageBuilder != null) {
                this.messageSender.a(messageBuilder);
            }
        }
    }

    /**
     * Reports at once when reportable. Otherwise the event is queued with the current clock
     * reading for flushExpiredAssistantEvents on a later reportable fix, where its age is measured
     * against that fix's time.
     */
    void onAssistantEvent(com.google.android.libraries.navigation.internal.vd.a event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onAssistantEvent")) {
            this.reportAssistantEvent(event);
            return;
        }

        // Kept until a later location update can report it.
        this.pendingAssistantEvents.push(event);
        this.pendingAssistantTimes.push(this.clock.d());
    }

    /**
     * isScreenOn is checked first, so with the screen off isReportable is never called and cannot
     * trigger sendSessionStart. When both pass, the inconsistency goes into field b of an af
     * payload under number 33, with true as the third argument.
     */
    final void onMapVersusSensorInconsistency(com.google.android.libraries.navigation.internal.dy.j_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isScreenOn() && this.isReportable("onMapVersusSensorInconsistencyEvent")) {
            ag.b.a messageBuilder = (ag.b.a) ag.b.h.s();
            com.google.android.libraries.navigation.internal.aao.af.a payloadBuilder = (com.google.android.libraries.navigation.internal.aao.af.a) com.google.android.libraries.navigation.internal.aao.af.c.s();
            com.google.android.libraries.navigation.internal.aan.ab inconsistency = event.a;
            if (payloadBuilder.c_3) {
                payloadBuilder.p();
                payloadBuilder.c_3 = false;
            }

            com.google.android.libraries.navigation.internal.aao.af payload = (com.google.android.libraries.navigation.internal.aao.af) payloadBuilder.b_4;
            inconsistency.getClass();

            payload.b = inconsistency;
            payload.a |= 1;
            if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
            }

            ag.b messagePayload = (ag.b) messageBuilder.b_4;
            com.google.android.libraries.navigation.internal.aao.af inconsistencyEvent = (com.google.android.libraries.navigation.internal.aao.af) payloadBuilder.t();
            inconsistencyEvent.getClass();

            messagePayload.d = inconsistencyEvent;
            messagePayload.c = 33;
            this.messageSender.a(messageBuilder, null, true, null, null);
        }
    }

    final void onOfflineDirectionsResponse(com.google.android.libraries.navigation.internal.vq.e_2 event) {
        com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
        if (this.isReportable("onNavigationOfflineDirectionsResponseEvent")) {
            event.a();
            event.b();
        }
    }

    /**
     * Returns null unless the session is reportable and either route reporting a.d or traffic
     * reporting is on; traffic needs a.c_3, a positive a.k and modeTracker.f() false. Otherwise it
     * draws a request id, snapshots the counts, records them as a PendingPrompt and builds the
     * params from the snapshots. Expired prompts are pruned at the start of each call, including
     * calls that return null.
     */
    public fr.h_2 getReportingParams(boolean forceRefresh) {
        try {
            com.google.android.libraries.navigation.internal.op.aq.NAVIGATION_INTERNAL.a(true);
            long nowMillis = this.clock.d();
            this.removeExpiredPrompts(nowMillis);
            aq.c navMode = aq.c.a(this.navigationState.a.E);
            com.google.android.libraries.navigation.internal.zt.ak.b((navMode == null ? aq.c.UNKNOWN_MODE : navMode) == aq.c.GUIDED_NAV_MODE);
            if (!this.isReportable("getReportingParams")) {
                return null;
            }

            aq platform = this.navigationState.a;
            boolean routeReportingEnabled = platform.d;
            boolean trafficReportingEnabled = platform.c_3 && platform.k > 0 && !this.modeTracker.f();
            if (!routeReportingEnabled && !trafficReportingEnabled) {
                return null;
            }

            // The id is drawn only after both null exits, so declined calls use up no ids.
            // activityCount is -1 when modeTracker.a() is false.
            int requestId = this.requestCounter.getAndIncrement();
            int activityCount = this.modeTracker.a() ? this.modeTracker.b() : -1;
            // A forced refresh or a pending alternative drive resets the counts. An enabled stream
            // is snapshotted through a(resetCounts), while a disabled one is cloned without
            // calling a(). The third snapshot, used later for SILENT_REROUTE, is
            // routeSnapshot.a(true) only when route reporting is on and no reset was asked for;
            // otherwise it is a clone.
            boolean resetCounts = forceRefresh || this.alternativeDrivePending;
            r routeSnapshot = routeReportingEnabled ? this.routeCounts.a(resetCounts) : (r) this.routeCounts.clone();
            r trafficSnapshot = trafficReportingEnabled ? this.trafficCounts.a(resetCounts) : (r) this.trafficCounts.clone();
            // The prompt is stored under requestId, the same id written into field h of the
            // returned params, and expires TIMEOUT_MILLIS after nowMillis.
            this.addPendingPrompt(nowMillis, requestId, routeSnapshot, trafficSnapshot,
                    routeReportingEnabled && !resetCounts ? routeSnapshot.a(true) : (r) routeSnapshot.clone(), activityCount);

            ee.c.a routeParamsBuilder = (ee.c.a) ee.c.n.s();
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            ee.c routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 1;
            routeParamsInstance.d = routeReportingEnabled;
            boolean sessionEnabled = this.navigationState.e;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 2;
            routeParamsInstance.e = sessionEnabled;
            boolean isThirdParty = this.navigationState.f;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 4;
            routeParamsInstance.f = isThirdParty;
            ab travelMode = ab.a(this.navigationState.a.F);
            boolean isTransit = (travelMode == null ? ab.DRIVE : travelMode) == ab.TRANSIT;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.b = 12;
            routeParamsInstance.c_3 = isTransit;
            // Route params carry the route snapshot's a and b under bits 0x80 and 0x100, taken
            // after any reset, followed by messageSender.g and the settings n and y.
            int routeRow = routeSnapshot.a;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 0x80;
            routeParamsInstance.k = routeRow;
            int routeCol = routeSnapshot.b;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 0x100;
            routeParamsInstance.l = routeCol;
            long senderValue = this.messageSender.g;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 8;
            routeParamsInstance.g = senderValue;
            int platformN = this.navigationState.a.n;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 0x10;
            routeParamsInstance.h = platformN;
            int platformY = this.navigationState.a.y;
            if (routeParamsBuilder.c_3) {
                routeParamsBuilder.p();
                routeParamsBuilder.c_3 = false;
            }

            routeParamsInstance = (ee.c) routeParamsBuilder.b_4;
            routeParamsInstance.a |= 0x400;
            routeParamsInstance.m = platformY;
            ee.c routeParams = (ee.c) routeParamsBuilder.t();

            // Traffic params mirror the route ones with the traffic snapshot's a and b. The
            // settings k, l and m are nested as a separate message under bit 0x10.
            ee.a.b trafficParamsBuilder = (ee.a.b) ee.a.g.s();
            if (trafficParamsBuilder.c_3) {
                trafficParamsBuilder.p();
                trafficParamsBuilder.c_3 = false;
            }

            ee.a trafficParamsInstance = (ee.a) trafficParamsBuilder.b_4;
            trafficParamsInstance.a_6 |= 1;
            trafficParamsInstance.b = trafficReportingEnabled;
            int trafficRow = trafficSnapshot.a;
            if (trafficParamsBuilder.c_3) {
                trafficParamsBuilder.p();
                trafficParamsBuilder.c_3 = false;
            }

            trafficParamsInstance = (ee.a) trafficParamsBuilder.b_4;
            trafficParamsInstance.a_6 |= 4;
            trafficParamsInstance.d = trafficRow;
            int trafficCol = trafficSnapshot.b;
            if (trafficParamsBuilder.c_3) {
                trafficParamsBuilder.p();
                trafficParamsBuilder.c_3 = false;
            }

            trafficParamsInstance = (ee.a) trafficParamsBuilder.b_4;
            trafficParamsInstance.a_6 |= 8;
            trafficParamsInstance.e = trafficCol;

            ee.a.a_2.a_3 limitsBuilder = (ee.a.a_2.a_3) ee.a.a_2.e.s();
            int platformK = this.navigationState.a.k;
            if (limitsBuilder.c_3) {
                limitsBuilder.p();
                limitsBuilder.c_3 = false;
            }

            ee.a.a_2 limitsInstance = (ee.a.a_2) limitsBuilder.b_4;
            limitsInstance.a_6 |= 1;
            limitsInstance.b = platformK;
            int platformL = this.navigationState.a.l;
            if (limitsBuilder.c_3) {
                limitsBuilder.p();
                limitsBuilder.c_3 = false;
            }

            limitsInstance = (ee.a.a_2) limitsBuilder.b_4;
            limitsInstance.a_6 |= 2;
            limitsInstance.c = platformL;
            int platformM = this.navigationState.a.m;
            if (limitsBuilder.c_3) {
                limitsBuilder.p();
                limitsBuilder.c_3 = false;
            }

            limitsInstance = (ee.a.a_2) limitsBuilder.b_4;
            limitsInstance.a_6 |= 4;
            limitsInstance.d = platformM;
            if (trafficParamsBuilder.c_3) {
                trafficParamsBuilder.p();
                trafficParamsBuilder.c_3 = false;
            }

            trafficParamsInstance = (ee.a) trafficParamsBuilder.b_4;
            ee.a.a_2 limits = (ee.a.a_2) limitsBuilder.t();
            limits.getClass();

            trafficParamsInstance.f = limits;
            trafficParamsInstance.a_6 |= 0x10;
            ee.a trafficParams = (ee.a) trafficParamsBuilder.t();

            // The outer params hold the session id, navigationState.b, the request id, both nested
            // params, modeTracker.a(forceRefresh) and navigationState.d. The label from
            // navigationState.b() is added only when it is non-null.
            fr.h_2.a paramsBuilder = (fr.h_2.a) fr.h_2.i.s();
            long sessionId = this.navigationState.a();
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            fr.h_2 paramsInstance = (fr.h_2) paramsBuilder.b_4;
            paramsInstance.a |= 2;
            paramsInstance.c = sessionId;
            long sessionValue = this.navigationState.b;
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            paramsInstance = (fr.h_2) paramsBuilder.b_4;
            paramsInstance.a |= 4;
            paramsInstance.d = sessionValue;
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            paramsInstance = (fr.h_2) paramsBuilder.b_4;
            paramsInstance.a |= 0x80;
            paramsInstance.h = requestId;

            ee.b reportingBuilder = (ee.b) ee.d.s();
            if (reportingBuilder.c_3) {
                reportingBuilder.p();
                reportingBuilder.c_3 = false;
            }

            ee reportingInstance = (ee) reportingBuilder.b_4;
            routeParams.getClass();

            reportingInstance.b = routeParams;
            reportingInstance.a_6 |= 1;
            if (reportingBuilder.c_3) {
                reportingBuilder.p();
                reportingBuilder.c_3 = false;
            }

            reportingInstance = (ee) reportingBuilder.b_4;
            trafficParams.getClass();

            reportingInstance.c_3 = trafficParams;
            reportingInstance.a_6 |= 2;
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            paramsInstance = (fr.h_2) paramsBuilder.b_4;
            ee reporting = (ee) reportingBuilder.t();
            reporting.getClass();

            paramsInstance.b = reporting;
            paramsInstance.a |= 1;
            // modeTracker.a receives forceRefresh alone, not the combined reset flag used for the
            // counts.
            int promptState = this.modeTracker.a(forceRefresh);
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            paramsInstance = (fr.h_2) paramsBuilder.b_4;
            paramsInstance.a |= 0x20;
            paramsInstance.f = promptState;
            int sessionLimit = this.navigationState.d;
            if (paramsBuilder.c_3) {
                paramsBuilder.p();
                paramsBuilder.c_3 = false;
            }

            paramsInstance = (fr.h_2) paramsBuilder.b_4;
            paramsInstance.a |= 0x40;
            paramsInstance.g = sessionLimit;
            String sessionLabel = this.navigationState.b();
            if (sessionLabel != null) {
                if (paramsBuilder.c_3) {
                    paramsBuilder.p();
                    paramsBuilder.c_3 = false;
                }

                paramsInstance = (fr.h_2) paramsBuilder.b_4;
                sessionLabel.getClass();

                paramsInstance.a |= 8;
                paramsInstance.e = sessionLabel;
            }

            return (fr.h_2) paramsBuilder.t();
        } catch (Throwable undeclared) {
            // sneakyRethrow never returns, so this throw is never reached. The original Throwable
            // propagates unchanged, whether checked or not.
            throw sneakyRethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies the screen state. The constructor installs a lambda, and isScreenOn is its only
     * caller.
     */
    public interface ScreenChecker {

        boolean isOn();
    }

    /**
     * Count snapshots kept for a reporting request until it is answered or expires.
     */
    private static final class PendingPrompt {
        /**
         * Compared by removePromptById with the id read from a route's c().a.u.
         */
        public final int requestId;
        /**
         * Restored into routeCounts on a matching traffic update or on a route change that is not
         * a SILENT_REROUTE.
         */
        public final r primaryCounts;
        /**
         * Restored into trafficCounts in both response paths.
         */
        public final r secondaryCounts;
        /**
         * Used instead of primaryCounts when the route change is a SILENT_REROUTE.
         */
        public final r alternativeCounts;
        /**
         * modeTracker.b() at request time, or -1 when modeTracker.a() was false. onTrafficUpdated
         * compares it with the current modeTracker.b().
         */
        public final int activityCount;
        /**
         * Absolute clock time. The prompt is dropped by the first prune at or after this value.
         */
        public final long expiresAtMillis;

        PendingPrompt(int requestId, r primaryCounts, r secondaryCounts, r alternativeCounts, int activityCount, long expiresAtMillis) {
            this.requestId = requestId;
            this.primaryCounts = primaryCounts;
            this.secondaryCounts = secondaryCounts;
            this.alternativeCounts = alternativeCounts;
            this.activityCount = activityCount;
            this.expiresAtMillis = expiresAtMillis;
        }
    }
}
