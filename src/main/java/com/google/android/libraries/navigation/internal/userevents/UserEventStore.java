/*
 * Recovers stored events from EventStorage into an in-memory AccountQueues and writes failed
 * events back. sweep loads every account's events in the time window, and loadEvents loads one
 * account's. startupCleanup deletes expired events and queues one IndexedRequest per reported
 * account with the number deleted. saveFailed stores a batch unless the storage stays closed. The
 * window's lower bound is now minus the maxBytes setting read as minutes.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.routerequest.IndexedRequest;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.functions.BiFunction;
import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.mc;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserEventStore {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qe/p");
    private final Clock clock;
    /**
     * Receives events under the key storage reports for each; startupCleanup's log treats the
     * empty key as the signed-out user.
     */
    public final AccountQueues queues;
    private final com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> settings;
    private final EventStorage storage;

    UserEventStore(Clock clock, com.google.android.libraries.navigation.internal.agp.a<LoggingConfig> provider, EventStorage storage) {
        this.clock = clock;
        this.settings = provider;
        this.storage = storage;
        this.queues = new AccountQueues();
    }

    final void sweep() {
        EventStorage eventStorage = this.storage;
        loadRange(EventRangeFunction.of(eventStorage));
    }

    void startupCleanup() {
        ExecutorType.UI_THREAD.checkThread(false);
        // The cutoff is now minus maxBytes minutes; for example, maxBytes 60 at now 10,000,000 ms
        // gives 10,000,000 - 3,600,000 = 6,400,000 ms.
        long toMillis = this.clock.currentTimeMillis() - TimeUnit.MINUTES.toMillis(this.settings.a().maxBytes);
        // deleteExpired reports a count per account key, and each count is queued as an
        // IndexedRequest under that key, so cleanup adds one event per reported account.
        Iterator it = (mc) ((ew) this.storage.deleteExpired(toMillis).entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            int value = ((Integer) entry.getValue()).intValue();
            com.google.android.libraries.navigation.internal.zx.b.b.a("UserEvent3Store startupCleanup: Deleted %d expired events for account: %s.",
                    value, str.equals("") ? "signed out user" : str);
            this.queues.add(str, new IndexedRequest(value, this.clock));
        }
    }

    final void loadEvents(AccountId accountId) {
        // The anonymous function closes over accountId, so only that account's stored range is
        // loaded.
        loadRange(new BiFunction() {
            @Override
            public Object apply(Object obj, Object obj2) {
                return UserEventStore.this.storage.rangeFor(accountId, ((Long) obj).longValue(), ((Long) obj2).longValue());
            }
        });
    }

    /**
     * The function gets the cutoff and the maxAttempts setting as its two Long arguments and must
     * return a list of StoredEvent; each entry is appended to queues under its own account key, in
     * list order.
     */
    private void loadRange(BiFunction<Long, Long, dy<EventStorage.StoredEvent>> biFunction) {
        ExecutorType.UI_THREAD.checkThread(false);
        long maxAttempts = this.settings.a().maxAttempts;
        long toMillis = TimeUnit.MINUTES.toMillis(this.settings.a().maxBytes);
        // The cutoff uses the same formula as startupCleanup.
        Object apply = biFunction.apply(Long.valueOf(this.clock.currentTimeMillis() - toMillis), Long.valueOf(maxAttempts));
        int size = ((dy) apply).size();
        for (int i = 0; i < size; i++) {
            EventStorage.StoredEvent storedRequest = (EventStorage.StoredEvent) ((dy) apply).get(i);
            this.queues.add(storedRequest.accountKey(), storedRequest.event());
        }
        ((dy) apply).size();
    }

    void saveFailed(AccountId accountId, dy<EventBuilder> immutableList) {
        ExecutorType.UI_THREAD.checkThread(false);
        // When storage reports closed, evict is tried first; the events are stored only if closed
        // is false afterwards, and otherwise the batch is not written and nothing is logged.
        if (this.storage.closed) {
            this.storage.evict();
        }
        if (!this.storage.closed) {
            this.storage.storeEvents(immutableList, accountId);
            com.google.android.libraries.navigation.internal.zx.b.b.a("Saved %d failed events for account: %s.", immutableList.size(),
                    accountId.isSignedOut() ? "signed out user" : accountId.accountId);
        }
    }
}
