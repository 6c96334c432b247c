/*
 * Routes each logged event into both PriorityEventStores and drains them on timers. log tags an
 * event HIGH when it is batched and LOWEST otherwise. start arranges recurring flushes, with the
 * HIGH one only when the flagL setting is on; stop cancels them and runs one last LOWEST flush.
 * Every flush does nothing unless the USER_EVENT_UPLOAD pref key is present, so events stay queued
 * until it is.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.aax.ba;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.mc;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FlushScheduler implements EventSink {
    /**
     * Set by start only when flagL is on, so it may stay null; stop checks for that.
     */
    private ScheduledFuture<?> highPriorityTask;
    private ScheduledFuture<?> lowestPriorityTask;
    private final bf executor;
    private final DataStore accountManager;
    private final com.google.android.libraries.navigation.internal.afr.a<PrefStore> flags;
    private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings;
    /**
     * Built from both constructor stores; log and flushPriority visit each of them.
     */
    private final ew<PriorityEventStore> stores;

    FlushScheduler(PriorityEventStore firstStore, PriorityEventStore secondStore, bf executor,
            com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> provider,
            com.google.android.libraries.navigation.internal.afr.a<PrefStore> provider2, DataStore dataStore) {
        this.executor = executor;
        this.settings = provider;
        this.flags = provider2;
        this.accountManager = dataStore;
        this.stores = ew.a(secondStore, firstStore);
    }

    @Override
    public final void log(AccountId accountId, EventBuilder routeRequest) {
        AccountId resolved = AccountId.resolve(accountId);
        ak.b(!resolved.isUnknown());
        Iterator it = (mc) this.stores.iterator();
        // Each store's accepts decides whether it keeps the event, so one event may land in both
        // stores.
        while (it.hasNext()) {
            ((PriorityEventStore) it.next()).addIfAccepted(resolved, routeRequest, routeRequest.isBatched() ? Priority.HIGH : Priority.LOWEST);
        }
    }

    @Override
    public final void stop() {
        if (this.highPriorityTask != null) {
            // cancel(false) lets a flush that is already running finish instead of interrupting
            // it.
            this.highPriorityTask.cancel(false);
        }
        if (this.lowestPriorityTask != null) {
            this.lowestPriorityTask.cancel(false);
        }
        // A LOWEST flush drains every priority, since flushUpTo takes all values at or above
        // LOWEST, so nothing queued is left behind on stop.
        this.executor.execute(new Runnable() {
            public final void run() {
                FlushScheduler.this.flushPriority(Priority.LOWEST);
            }
        });
    }

    @Override
    public final void start() {
        if (this.settings.a().flagL) {
            // The returned future is kept so stop can cancel it; this task flushes only HIGH
            // queues.
            this.highPriorityTask = this.executor.a(new Runnable() {
                public final void run() {
                    FlushScheduler.this.flushPriority(Priority.HIGH);
                }
            }, 200L, 200L, TimeUnit.MILLISECONDS);
        }
        // The maxEvents setting is used here as a count of seconds; for example, 30 is passed as
        // 30 and 30 with TimeUnit.SECONDS.
        this.lowestPriorityTask = this.executor.a(new Runnable() {
            public final void run() {
                FlushScheduler.this.flushPriority(Priority.LOWEST);
            }
        }, this.settings.a().maxEvents, this.settings.a().maxEvents, TimeUnit.SECONDS);
        DataStore dataStore = this.accountManager;
        ba.a(new Runnable() {
            public final void run() {
                FlushScheduler.this.flushPriority(Priority.LOWEST);
            }
        }, (Object) null);
        dataStore.refresh();
    }

    private final void flushPriority(Priority priority) {
        // Example: flushPriority(HIGH) drains only the HIGH queues, because LOWEST.compareTo(HIGH)
        // is below zero in flushUpTo.
        if (this.flags.a().contains(PrefKey.USER_EVENT_UPLOAD)) {
            Iterator it = (mc) this.stores.iterator();
            while (it.hasNext()) {
                ((PriorityEventStore) it.next()).flushUpTo(priority);
            }
        }
    }
}
