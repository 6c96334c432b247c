/*
 * Keeps a registration on the value from sessionProvider while a driving flag is set, and reports
 * navigation state and voice-plate changes to voicePlate. Starting through a(observerEvent)
 * subscribes the listener, records navMode and mode, and calls startSession if driveMode is set.
 * startSession and scheduleRetry drive scheduleUpdate, which registers a callback and retries at
 * 1000 ms intervals until a fifth retry. Stopping through a(boolean) unsubscribes, clears running
 * and cancels the pending retry. driveMode is set in the constructor and afterwards only by
 * onStateUpdate; start, stop and onStateUpdate all return at once when disabled is set.
 */
package com.google.android.libraries.navigation.internal.ik;

import com.google.android.libraries.navigation.internal.codes.k_2;
import com.google.android.libraries.navigation.internal.aax.bd;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.im.e_2;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.executor.aq;
import com.google.android.libraries.navigation.internal.logging.h_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.diagnostics2.af;
import com.google.android.libraries.navigation.internal.diagnostics2.o_2;
import com.google.android.libraries.navigation.internal.tb.d;
import com.google.android.libraries.navigation.internal.vb.c;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class NavigationEventHandler implements c {
    public static final b logger = b.a("com/google/android/libraries/navigation/internal/ik/a");
    /**
     * Holds only the most recent retry from scheduleRetry; it is cancelled on stop and when
     * driveMode turns off.
     */
    public bd<?> pendingTask;
    /**
     * Set by startSession and cleared on stop or when the flag falls; the callback's b() schedules
     * a retry only while this is true.
     */
    public boolean running;
    /**
     * Copied from the start event; it stays null until the first start, so isDriveMode is false
     * before then.
     */
    private ab mode;
    private final NavigationListener listener;
    /**
     * Null until the first start, and reportNavState sends nothing while it is null.
     */
    private com.google.android.libraries.navigation.internal.id.b navMode = null;
    public final com.google.android.libraries.navigation.internal.afr.a<d> sessionProvider;
    public final bf scheduler;
    public final Executor executor;
    private final g_2 eventBus;
    private final h_2 uiDispatcher;
    private final m_2 notifier;
    private final ah<e_2> navStateProvider;
    public final com.google.android.libraries.navigation.internal.is.a clock;
    private final com.google.android.libraries.navigation.internal.qh.b travelModeSource;
    public final com.google.android.libraries.navigation.internal.hv.b voicePlate;
    public final boolean disabled;
    private final com.google.android.libraries.navigation.internal.ne.e_2 settings;
    /**
     * Mirrors the c flag last seen, from the monitor at construction and from onStateUpdate after
     * that.
     */
    public boolean driveMode;
    private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.jz.a> nightModeProvider;


    NavigationEventHandler(com.google.android.libraries.navigation.internal.afr.a<d> provider, bf routeRequest, Executor executor2, g_2 eventBus2, h_2 controllerSource, m_2 session, ah<e_2> lazy, com.google.android.libraries.navigation.internal.md.a packageStateMonitor, com.google.android.libraries.navigation.internal.is.a clock2, com.google.android.libraries.navigation.internal.qh.b assistantEligibility, com.google.android.libraries.navigation.internal.hv.b drivingModeStateManager, com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.jz.a> nightModeProvider2, com.google.android.libraries.navigation.internal.ek.a dataStore, com.google.android.libraries.navigation.internal.ne.e_2 configSettings) {
        this.listener = new NavigationListener();

        this.sessionProvider = provider;
        this.scheduler = routeRequest;
        this.executor = executor2;
        this.eventBus = eventBus2;
        this.uiDispatcher = controllerSource;
        this.notifier = session;
        this.navStateProvider = lazy;
        this.clock = clock2;
        this.travelModeSource = assistantEligibility;
        this.voicePlate = drivingModeStateManager;
        this.settings = configSettings;
        // If the monitor has no current state, driveMode keeps its default of false.
        com.google.android.libraries.navigation.internal.zm.a.a_2 current = packageStateMonitor.f;
        boolean active = false;
        if (current != null) {
            boolean ssbRunning = current.c;
            if (ssbRunning) {
                clock2.a();
                active = true;
            }
            driveMode = active;
        }
        this.nightModeProvider = nightModeProvider2;
        // Read once, so disabled is fixed for the life of the handler.
        disabled = dataStore.a();
    }

    // Registers a session callback, giving up after five attempts.
    private void scheduleUpdate(int attempt) {
        // attempt starts at 0 in startSession, so attempts 0 to 4 register the callback, and the
        // fifth retry (attempt 5) lands here instead.
        if (attempt >= 5) {
            executor.execute(() -> sessionProvider.a().a(scheduler, 1000L));
            if (isDriveMode()) {
                voicePlate.a();
            }
            return;
        }
        // Registration is posted to executor, so it may run after the status read below.
        executor.execute(() -> sessionProvider.a().a(new com.google.android.libraries.navigation.internal.tb.g_2() {
            // Each call reports the current navigation state.
            @Override
            public void a() {
                NavigationEventHandler.this.reportNavState();
            }

            // Retries only while the handler is still running, so a stop or a falling flag ends
            // the loop.
            @Override
            public void b() {
                NavigationEventHandler handler = NavigationEventHandler.this;
                if (!handler.running) {
                    return;
                }
                handler.scheduleRetry(attempt + 1);
            }

            // In drive mode, calls voicePlate.a() and posts sendRequest with k_2.B to executor.
            @Override
            public void c() {
                if (NavigationEventHandler.this.isDriveMode()) {
                    NavigationEventHandler.this.voicePlate.a();
                    NavigationEventHandler.this.executor.execute(() -> NavigationEventHandler.this.sendRequest(k_2.B));
                }
            }

            // Hands the dashboard state to handleVoicePlate on executor.
            @Override
            public final void a(com.google.android.libraries.navigation.internal.te.k_2 dashboardState) {
                NavigationEventHandler.this.executor.execute(() -> NavigationEventHandler.this.handleVoicePlate(dashboardState));
            }
        }));
        // A status of 0, read here on the caller's thread, also queues a retry, separate from the
        // callback's b().
        if (sessionProvider.a().a() == 0) {
            scheduleRetry(attempt + 1);
        }
    }

    @Override
    public void a(com.google.android.libraries.navigation.internal.vb.b observerEvent) {
        if (disabled) {
            return;
        }
        SubscriberAdapter.subscribe(eventBus, listener);
        navMode = observerEvent.a;
        mode = observerEvent.b;
        // Cleared on each start; onPause and onResume set it back to true.
        voicePlate.b_4 = false;
        // Without driveMode only the subscription happens; onStateUpdate calls startSession later
        // if the flag rises.
        if (!driveMode) {
            return;
        }
        this.startSession();
        if (isDriveMode()) {
            // The g event is posted only if drive mode holds right after the session is started.
            eventBus.a(new com.google.android.libraries.navigation.internal.vd.a(com.google.android.libraries.navigation.internal.vd.a.a_2.g));
        }
    }

    final void reportNavState() {
        // Needs drive mode, an available nav state and a known navMode.
        if (isDriveMode() && navStateProvider.a() && this.navMode != null) {
            // The foreground case needs b().a() true with b().b() and b().c() both false; for
            // example true, false, false reports foreground, and any other mix reports
            // RUNNING_IN_BACKGROUND.
            boolean foreground = (
                navStateProvider.b().a()
            ) && ((
                !((
                    navStateProvider.b().b()
                )) && ((
                    !(navStateProvider.b().c())
                ))));
            if (foreground) {
                com.google.android.libraries.navigation.internal.te.i_2 nightModeRule =(
                    (nightModeProvider.a().a()) ?
                    com.google.android.libraries.navigation.internal.te.i_2.NIGHT_MODE_STATUS_NIGHT :
                    com.google.android.libraries.navigation.internal.te.i_2.NIGHT_MODE_STATUS_DAY
                );
                // In the foreground case, a navMode other than FREE_NAV or GUIDED_NAV sends
                // nothing.
                if (this.navMode == com.google.android.libraries.navigation.internal.id.b.FREE_NAV) {
                    voicePlate.a(com.google.android.libraries.navigation.internal.te.g_2.FREE_NAVIGATION_IN_FOREGROUND, mode, nightModeRule);
                } else if (this.navMode == com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV) {
                    voicePlate.a(com.google.android.libraries.navigation.internal.te.g_2.GUIDED_NAVIGATION_IN_FOREGROUND, mode, nightModeRule);
                }
            } else {
                // Background reports carry null in place of a night-mode status.
                voicePlate.a(com.google.android.libraries.navigation.internal.te.g_2.RUNNING_IN_BACKGROUND, mode, null);
            }
        }
    }

    /**
     * Needs both travelModeSource.a() to be true and mode to be DRIVE from the last start.
     */
    final boolean isDriveMode() {
        return this.travelModeSource.a() && this.mode == ab.DRIVE;
    }

    @Override
    public void a(boolean z) {
        if (disabled) {
            return;
        }
        eventBus.d(listener);
        running = false;
        // STOPPED is reported only when navMode is GUIDED_NAV.
        if (this.navMode != com.google.android.libraries.navigation.internal.id.b.GUIDED_NAV) {
            com.google.android.libraries.navigation.internal.id.b navigationMode = this.navMode;
            com.google.android.libraries.navigation.internal.id.b navigationMode2 = com.google.android.libraries.navigation.internal.id.b.FREE_NAV;
        } else {
            voicePlate.a(com.google.android.libraries.navigation.internal.te.g_2.STOPPED, mode, null);
        }
        voicePlate.b_4 = false;
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        // Every stop posts a(scheduler, 1000L) to the session value, the same call made after the
        // fifth failed retry.
        executor.execute(() -> sessionProvider.a().a(scheduler, 1000L));
    }

    final void startSession() {
        executor.execute(() -> sessionProvider.a().b());
        // The status is read on the caller's thread right after b() is posted; status 3 skips the
        // retry loop.
        if (sessionProvider.a().a() != 3) {
            running = true;
            scheduleUpdate(0);
        }
    }

    final void scheduleRetry(int i) {
        // Replaces pendingTask, so a stop cancels only the newest retry.
        pendingTask = scheduler.a(() -> scheduleUpdate(i), 1000L, TimeUnit.MILLISECONDS);
    }

    private void handleVoicePlate(com.google.android.libraries.navigation.internal.te.k_2 dashboardState) {
        aq.UI_THREAD.a(true);
        // Unknown numeric codes map to null and are replaced with UNKNOWN, so they never count as
        // MORRIS or OPENED.
        com.google.android.libraries.navigation.internal.te.k_2.c forNumber = com.google.android.libraries.navigation.internal.te.k_2.c.a(dashboardState.e);
        if (forNumber == null) {
            forNumber = com.google.android.libraries.navigation.internal.te.k_2.c.VOICE_PLATE_MODE_UNKNOWN;
        }
        boolean isMorris = forNumber == com.google.android.libraries.navigation.internal.te.k_2.c.VOICE_PLATE_MODE_MORRIS;
        com.google.android.libraries.navigation.internal.te.k_2.d forNumber2 = com.google.android.libraries.navigation.internal.te.k_2.d.a(dashboardState.b);
        if (forNumber2 == null) {
            forNumber2 = com.google.android.libraries.navigation.internal.te.k_2.d.VOICE_PLATE_STATE_UNKNOWN;
        }

        // OPENED in any mode other than MORRIS, for example OPENED with an UNKNOWN mode, posts the
        // a event, dispatches through uiDispatcher.d() and ends here.
        if ( (forNumber2 == com.google.android.libraries.navigation.internal.te.k_2.d.VOICE_PLATE_STATE_OPENED) && !isMorris) {
            eventBus.a(new com.google.android.libraries.navigation.internal.vd.a(com.google.android.libraries.navigation.internal.vd.a.a_2.a));
            this.uiDispatcher.d().a(af.a(com.google.android.libraries.navigation.internal.aff.k_2.h));
            return;
        }
        // Otherwise only the MORRIS mode in drive mode passes the full dashboard state on to
        // voicePlate.
        if (isDriveMode()) {
            if (isMorris) {
                voicePlate.a(dashboardState);
            }
        }
    }

    /**
     * Builds an o_2 from the code and hands the built value to notifier.
     */
    final void sendRequest(com.google.android.libraries.navigation.internal.aal.i_2 codeType) {
        this.notifier.a(new o_2().a(codeType).a());
    }

    // Event-bus callbacks, registered through SubscriberAdapter.
    class NavigationListener {
        /**
         * Reports the navigation state when the ag event arrives.
         */
        public final void onStart() {
            NavigationEventHandler.this.reportNavState();
        }

        /**
         * onPause and onResume both set b_4 to true, and only a start or a stop clears it.
         */
        public final void onPause() {
            NavigationEventHandler.this.voicePlate.b_4 = true;
        }

        public final void onResume() {
            NavigationEventHandler.this.voicePlate.b_4 = true;
        }

        public void onStateUpdate(com.google.android.libraries.navigation.internal.me.a ssbStateEvent) {
            if (disabled) {
                return;
            }
            com.google.android.libraries.navigation.internal.zm.a.a_2 ssbState = ssbStateEvent.a;
            if (ssbState == null) {
                return;
            }
            boolean ssbRunning = ssbState.c;
            // Repeated identical states are ignored; only a change in the flag acts.
            if (ssbRunning == driveMode) {
                return;
            }
            boolean active;
            active = false;
            if (ssbRunning) {
                clock.a();
                active = true;
            }
            // Past the equality check, active always differs from driveMode, so exactly one of
            // these two branches runs.
            if (active && !driveMode) {
                NavigationEventHandler.this.startSession();
            }
            if (!active && driveMode) {
                running = false;
                if (pendingTask != null) {
                    pendingTask.cancel(true);
                }
                // Unlike the stop path, this call runs directly rather than through executor, and
                // only when the status is 3 or 2.
                if (sessionProvider.a().a() == 3 || sessionProvider.a().a() == 2) {
                    sessionProvider.a().a(scheduler, 1000L);
                }
            }
            driveMode = active;
        }
    }
}
