/*
 * Turns compass events from the event bus into heading and accuracy-level callbacks for registered
 * navigation listeners, and tracks whether the compass is live. CompassEventSubscriber routes each
 * CompassEvent to the inner handler, which calls handleEvent on the UI thread. handleEvent records
 * the reading, switches the active state on, notifies listeners and arms a timeout. When the
 * timeout finds no reading for two seconds, the controller goes inactive, clears its reading and
 * posts a ListeningStateEvent, which FusedEventHandler turns into the manager's useCompass choice.
 * Listener callbacks fire only between start and stop.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.locationevents.CompassEvent;
import com.google.android.libraries.navigation.internal.locationevents.CompassReading;
import com.google.android.libraries.navigation.internal.locationevents.ListeningStateEvent;
import com.google.android.libraries.navigation.internal.locationproviders.AccuracyLevel;
import com.google.android.libraries.navigation.internal.location.LocationUpdater;
import com.google.android.libraries.navigation.internal.location.NavigationListener;
import com.google.android.libraries.navigation.internal.location.UpdateFrequency;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.threading.FutureHandler;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class CompassController implements LocationUpdater {
    private static final b logger = b.a("com/google/android/libraries/navigation/internal/eh/c");
    /**
     * Whether readings are current; it changes only through setActive, which posts a
     * ListeningStateEvent on each change.
     */
    private boolean active;
    private volatile float accuracy;
    private final CompassEventHandler handler;
    /**
     * A heading of -1, NaN accuracy and level -1 together mean no reading; resetReading restores
     * these when the compass goes inactive.
     */
    private volatile float heading;
    private final EventBus eventBus;
    private final Executor executor;
    private long lastFixTime;
    private volatile int level;
    private final bf scheduler;
    /**
     * Gates listener dispatch only; readings, active state and timeouts keep updating while
     * stopped.
     */
    private volatile boolean started;
    /**
     * Keeps at most one pending timeout; onTimeout clears it first so it can arm the next one.
     */
    private boolean timeoutScheduled;
    private final Object lock = new Object();
    /**
     * Weak keys let listeners be collected without removeListener; the values are always null, so
     * the map acts as a set guarded by lock.
     */
    private final WeakHashMap<NavigationListener, Object> listeners = new WeakHashMap<>();
    private final Clock clock;

    public CompassController(EventBus eventBus, bf scheduler, Executor executor, Clock clock) {
        this.heading = -1.0f;
        this.accuracy = Float.NaN;
        this.level = -1;
        this.active = false;
        this.started = false;
        this.lastFixTime = 0L;
        this.timeoutScheduled = false;
        this.eventBus = eventBus;
        this.scheduler = scheduler;
        this.executor = executor;
        this.clock = clock;
        this.handler = new CompassEventHandler();
        // Registration happens here, so events flow before start is called; they update state but
        // reach no listener until started.
        CompassEventSubscriber.register(eventBus, this.handler);
    }

    final class CompassEventHandler {
        public final void handle(CompassEvent compassEvent) {
            CompassController.this.handleEvent(compassEvent);
        }
    }

    /** Schedules a check that turns the compass inactive once no reading arrived for two seconds. */
    private void scheduleTimeout() {
        ExecutorType.UI_THREAD.assertOnThread(true);
        if (this.timeoutScheduled) {
            return;
        }
        // The delay is the time left until the last reading is two seconds old, floored at zero;
        // e.g. last fix at 10000 and now 10500 gives 1500 ms.
        final long max = Math.max(0L, (this.lastFixTime + 2000) - this.clock.nowMillis());
        try {
            FutureHandler.handle(this.scheduler.a(new Runnable() {
                @Override
                public final void run() {
                    CompassController.this.onTimeout();
                }
            }, max, TimeUnit.MILLISECONDS), this.executor);
            this.timeoutScheduled = true;
        } catch (RejectedExecutionException unused) {
            setActive(false);
        }
    }

    private final void onTimeout() {
        this.timeoutScheduled = false;
        // A reading that arrived after the timeout was armed keeps the compass active and arms a
        // new timeout for the time still left.
        if (isStale()) {
            setActive(false);
        } else {
            scheduleTimeout();
        }
    }

    private final boolean isStale() {
        // Compares the clock with the timestamp taken from the event in handleEvent, so both must
        // share one time base.
        return this.clock.nowMillis() - this.lastFixTime >= ((long) 2000);
    }

    private final void resetReading() {
        this.heading = -1.0f;
        this.accuracy = Float.NaN;
        this.level = -1;
    }

    final void handleEvent(CompassEvent compassEvent) {
        int forAccuracy;
        ExecutorType.UI_THREAD.assertOnThread(true);
        this.lastFixTime = compassEvent.getTimeMillis();
        this.heading = compassEvent.getHeading();
        this.accuracy = compassEvent.getAccuracy();
        int previousLevel = this.level;
        // Accuracy is rounded up before mapping, e.g. 30.2 becomes 31.
        forAccuracy = AccuracyLevel.forAccuracy((int) Math.ceil(this.accuracy));
        this.level = forAccuracy;
        // Readings accurate to within 25 degrees get level 4.
        if (this.accuracy <= 25.0f) {
            this.level = 4;
        }
        setActive(true);
        // Status callbacks fire only when the level changes, while heading callbacks fire for
        // every event.
        if (previousLevel != this.level) {
            dispatchLevel(this.level);
        }
        dispatchHeading(this.heading);
        // Returns early if a timeout is already pending; that pending one rechecks staleness when
        // it runs.
        scheduleTimeout();
    }

    @Override
    public final void setFrequency(UpdateFrequency updateFrequency) {
    }

    @Override
    public final void setConfig(CompassReading compassReading) {
    }

    @Override
    public void stop() {
        this.started = false;
    }

    @Override
    public final void removeListener(NavigationListener navigationListener) {
        synchronized (this.lock) {
            this.listeners.remove(navigationListener);
        }
    }

    private void setActive(boolean active) {
        ExecutorType.UI_THREAD.assertOnThread(true);
        // Repeated calls with the same value post nothing, so ListeningStateEvent fires only on
        // transitions.
        if (active == this.active) {
            return;
        }
        this.active = active;
        if (!active) {
            resetReading();
        }
        this.eventBus.post(new ListeningStateEvent(active));
    }

    @Override
    public void start() {
        this.started = true;
    }

    @Override
    public final void addListener(NavigationListener navigationListener) {
        synchronized (this.lock) {
            this.listeners.put(navigationListener, null);
        }
    }

    private final void dispatchLevel(int level) {
        if (!this.started) {
            return;
        }
        synchronized (this.lock) {
            // Listeners run while lock is held, so addListener and removeListener from other
            // threads wait until dispatch finishes.
            for (NavigationListener navigationListener : this.listeners.keySet()) {
                navigationListener.onStatusChanged(level);
            }
        }
    }

    private final void dispatchHeading(float heading) {
        if (!this.started) {
            return;
        }
        synchronized (this.lock) {
            for (NavigationListener navigationListener : this.listeners.keySet()) {
                navigationListener.onLocationUpdate(heading, -1000.0f, null, null, null, -1.0f, Float.MAX_VALUE);
            }
        }
    }
}
