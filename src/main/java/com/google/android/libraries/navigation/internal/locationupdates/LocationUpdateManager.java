/*
 * Owns three location updaters (route-based, compass and a no-op one) and keeps exactly one
 * active. It switches among them as session, travel mode, speed-limit and compass state arrive
 * through FusedEventHandler. It also tracks subscribers by frequency level, starts the active
 * updater on the first subscription, stops it when the last one leaves and sets the fastest level
 * still requested. Updaters report through one ListenerForwarder that moves to whichever updater
 * becomes active. selectUpdater and the subscription methods are synchronized on the manager, so
 * switching and subscription changes do not interleave.
 */
package com.google.android.libraries.navigation.internal.locationupdates;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventbus.Subscribable;
import com.google.android.libraries.navigation.internal.flags.LocationFlags;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.location.LocationSubscriptions;
import com.google.android.libraries.navigation.internal.location.LocationUpdater;
import com.google.android.libraries.navigation.internal.routing2.RoutingConfig;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.ia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class LocationUpdateManager implements LocationSubscriptions {
    private LocationUpdater activeUpdater;
    private final LocationUpdater compassUpdater;
    private final FusedEventHandler fusedHandler;
    /**
     * Together with subscriberLevels this indexes the same data both ways; addSubscriber and
     * removeSubscriber keep them in step, so a subscriber sits in at most one level's set.
     */
    private final Map<FrequencyLevel, Set<Object>> levelSubscribers;
    private final LocationUpdater noOpUpdater;
    /**
     * True exactly while at least one subscriber exists; a switch starts the new updater only when
     * set.
     */
    private boolean started;
    private final Map<Object, FrequencyLevel> subscriberLevels;
    /**
     * These four fields are written by FusedEventHandler and read by selectUpdater.
     */
    public boolean sessionActive = false;
    public boolean suppressed = false;
    public TravelMode travelMode = TravelMode.WALK;
    public boolean useCompass = false;
    private final ListenerForwarder forwarder = new ListenerForwarder(this);
    public final LocationUpdater routeUpdater;
    public final EventBus eventBus;

    public LocationUpdateManager(Context context, Clock clock, ExecutorRegistry executorRegistry, LocationSource locationSource, EventBus eventBus, RoutingConfig routingConfig, bf scheduler, Executor executor) {
        this.subscriberLevels = new HashMap();
        this.levelSubscribers = ia.a(FrequencyLevel.class);
        this.started = false;
        BearingSupplier bearingSupplier = new BearingSupplier(locationSource);
        RouteLocationUpdater routeLocationUpdater = new RouteLocationUpdater(bearingSupplier, clock, executorRegistry, routingConfig);
        routeLocationUpdater.initialize(context);
        this.eventBus = eventBus;
        this.routeUpdater = routeLocationUpdater;
        this.noOpUpdater = new NoOpCompassListener();
        this.compassUpdater = new CompassController(eventBus, scheduler, executor, clock);
        // Runs before the event handler registers, so activeUpdater is non-null before any event
        // or subscription; with the default field values this picks the route updater.
        selectUpdater();
        this.fusedHandler = new FusedEventHandler(this);
        EventDispatchAdapter.register(this.eventBus, this.fusedHandler);
    }

    private final Set<Object> subscribersOf(FrequencyLevel frequencyLevel) {
        Set<Object> set = this.levelSubscribers.get(frequencyLevel);
        if (set == null) {
            // Creates and stores an empty set on first use, so callers can add to the result
            // directly.
            HashSet hashSet = new HashSet();
            this.levelSubscribers.put(frequencyLevel, hashSet);
            return hashSet;
        }
        return set;
    }

    private final boolean isDrivingMode() {
        return this.sessionActive && (this.travelMode == TravelMode.DRIVE || this.travelMode == TravelMode.TWO_WHEELER);
    }

    private final FrequencyLevel selectLevel() {
        // FAST wins over SLOW; null means nobody is subscribed.
        if (!subscribersOf(FrequencyLevel.FAST).isEmpty()) {
            return FrequencyLevel.FAST;
        }
        if (!subscribersOf(FrequencyLevel.SLOW).isEmpty()) {
            return FrequencyLevel.SLOW;
        }
        return null;
    }

    /** Switches to the updater that fits the current state, moving the listener and a running session over. */
    final synchronized void selectUpdater() {
        LocationUpdater candidate;
        // Priority: a driving session or suppression silences updates, then a live compass, else
        // the route updater.
        if (isDrivingMode() || this.suppressed) {
            candidate = this.noOpUpdater;
        } else if (this.useCompass) {
            candidate = this.compassUpdater;
        } else {
            candidate = this.routeUpdater;
        }
        LocationUpdater selected = (LocationUpdater) ak.a(candidate);
        if (selected != this.activeUpdater) {
            if (this.activeUpdater != null) {
                // Only a started updater is stopped, and the new one is started with the current
                // level, so the running state carries over a switch.
                if (this.started) {
                    this.activeUpdater.stop();
                }
                this.activeUpdater.removeListener(this.forwarder);
            }
            selected.addListener(this.forwarder);
            if (this.started) {
                // started implies at least one subscriber, so a level exists here.
                FrequencyLevel frequencyLevel = (FrequencyLevel) ak.a(selectLevel());
                selected.start();
                selected.setFrequency(frequencyLevel.frequency);
            }
            this.activeUpdater = selected;
        }
    }

    private final void removeSubscriber(Object subscriber) {
        FrequencyLevel level = this.subscriberLevels.remove(subscriber);
        if (level != null) {
            subscribersOf(level).remove(subscriber);
        }
    }

    private final void addSubscriber(Object subscriber, FrequencyLevel frequencyLevel) {
        // Removing first lets a repeat subscription move to the new level instead of sitting in
        // two sets.
        removeSubscriber(subscriber);
        subscribersOf(frequencyLevel).add(subscriber);
        this.subscriberLevels.put(subscriber, frequencyLevel);
    }

    @Override
    public final synchronized void subscribeWithFrequency(Subscribable subscribable, FrequencyLevel frequencyLevel) {
        // When the throttle flag is set, FAST requests are recorded as SLOW.
        FrequencyLevel requestedLevel = frequencyLevel == FrequencyLevel.FAST && LocationFlags.throttleFastUpdates ? FrequencyLevel.SLOW : frequencyLevel;
        subscribable.register(this.eventBus);
        addSubscriber(subscribable, requestedLevel);
        FrequencyLevel selectedLevel = (FrequencyLevel) ak.a(selectLevel());
        if (!this.started) {
            // Only the first subscription starts the updater; later ones only retune its
            // frequency.
            this.activeUpdater.start();
            this.started = true;
        }
        this.activeUpdater.setFrequency(selectedLevel.frequency);
    }

    @Override
    public final synchronized void unsubscribe(Subscribable subscribable) {
        subscribable.unregister(this.eventBus);
        // When not started there are no subscribers to remove, so only the bus registration is
        // undone.
        if (!this.started) {
            return;
        }
        removeSubscriber(subscribable);
        FrequencyLevel selectLevel = selectLevel();
        // The last subscriber leaving stops the active updater; a later subscription starts it
        // again.
        if (selectLevel == null) {
            this.activeUpdater.stop();
            this.started = false;
            return;
        }
        this.activeUpdater.setFrequency(selectLevel.frequency);
    }
}
