/*
 * Base for event stores that hold queued events per priority and per account until they are
 * flushed. Subclasses choose which events to keep through accepts and how to keep them through
 * save; enqueue and merge are the helpers that fill the queues. flushUpTo drains the queues at or
 * above a priority and hands one PendingBatch per account key to saveBatch. Account keys are
 * strings, with the empty string for signed-out users.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.routerequest.EventBuilder;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ee;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.mc;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

abstract class PriorityEventStore {
    private static final com.google.android.libraries.navigation.internal.zx.b logger = com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qe/m");
    private final DataStore accountManager;
    /**
     * Holds one AccountQueues for each Priority value, filled once in the constructor.
     */
    private final eg<Priority, AccountQueues> queuesByPriority;
    /**
     * Remembers the first AccountId seen for each Google or incognito key, so flushes can map keys
     * back without asking DataStore.
     */
    private final ConcurrentMap<String, AccountId> accountsByName = new ConcurrentHashMap<>();

    PriorityEventStore(DataStore accountManager) {
        ei mapBuilder = new ei();
        Priority[] values = Priority.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            mapBuilder.a(values[i], new AccountQueues());
        }
        this.queuesByPriority = (eg) mapBuilder.a();
        this.accountManager = accountManager;
    }

    /**
     * Drains accountQueues into this store's queues for the given priority; the source ends up
     * empty.
     */
    protected final void merge(AccountQueues accountQueues, Priority priority) {
        queueFor(priority).addAll(accountQueues);
    }

    final void addIfAccepted(AccountId accountId, EventBuilder routeRequest, Priority priority) {
        if (accepts(routeRequest)) {
            save(accountId, routeRequest, priority);
        }
    }

    protected final void enqueue(AccountId accountId, EventBuilder routeRequest, Priority priority) {
        String accountId2;
        // Google and incognito events are keyed by their accountId string; putIfAbsent keeps the
        // first AccountId recorded for that key.
        if (accountId.isGoogle() || accountId.isIncognito()) {
            accountId2 = accountId.accountId;
            this.accountsByName.putIfAbsent(accountId2, accountId);
        } else {
            // Any account that is not signed out is not queued; the method returns after the
            // check.
            if (!accountId.isSignedOut()) {
                ak.a(false, "'account' must be Google, Incognito or Signed Out.");
                return;
            }
            accountId2 = "";
        }
        queueFor(priority).add(accountId2, routeRequest);
    }

    /**
     * Example: flushUpTo(LOWEST) drains LOWEST and then HIGH, while flushUpTo(HIGH) drains only
     * HIGH, since only values comparing at or above the argument are taken.
     */
    final void flushUpTo(Priority priority) {
        ee queues;
        for (Priority priority2 : Priority.values()) {
            if (priority2.compareTo(priority) >= 0) {
                queues = queueFor(priority2).drainAll();
                Iterator iterator = (mc) ((ew) queues.p()).iterator();
                while (iterator.hasNext()) {
                    dy immutableList;
                    String str = (String) iterator.next();
                    try {
                        immutableList = (dy) queues.a(str);
                        // One batch per account key per priority; the batch carries the priority
                        // it was drained from, not the argument.
                        saveBatch(PendingBatch.of(accountFor(str), immutableList, priority2));
                    } catch (AccountNotFoundException e) {
                        // Events of accounts that can no longer be resolved are dropped.
                    }
                }
            }
        }
    }

    protected final AccountId currentAccount() {
        return this.accountManager.getDefault();
    }

    private final AccountQueues queueFor(Priority priority) {
        AccountQueues accountQueues = (AccountQueues) this.queuesByPriority.get(priority);
        // Every Priority got a queue in the constructor, so this lookup is expected to find one.
        ak.a(accountQueues);
        return accountQueues;
    }

    /**
     * Resolution order: the empty key first, then accountsByName, then DataStore.findByName unless
     * the default account is incognito; if all fail, AccountNotFoundException is thrown.
     */
    private final AccountId accountFor(String str) throws AccountNotFoundException {
        AccountId accountId;
        ExecutorType.UI_THREAD.checkThread(false);
        // The empty key stands for the signed-out user.
        if (str.equals("")) {
            accountId = AccountId.signedOutAccountId;
        } else {
            accountId = this.accountsByName.get(str);
            if (accountId == null) {
                // While the default account is incognito, keys not already in accountsByName are
                // not looked up, so they end in the exception.
                if (!this.accountManager.getDefault().isIncognito()) {
                    accountId = this.accountManager.findByName(str);
                }
                if (accountId == null) {
                    throw new AccountNotFoundException();
                }
            }
        }
        return accountId;
    }

    protected abstract void save(AccountId accountId, EventBuilder routeRequest, Priority priority);

    protected abstract void saveBatch(PendingBatch pendingBatch);

    protected abstract boolean accepts(EventBuilder routeRequest);

    /**
     * Signals a key that cannot be resolved; it is thrown only by the private accountFor and
     * caught in flushUpTo.
     */
    private static final class AccountNotFoundException extends Exception {
    }

    /**
     * One flushed group: a single account, its events and the priority they were drained at; of
     * builds the PendingBatchValue form.
     */
    abstract static class PendingBatch {
        abstract AccountId account();

        abstract dy<EventBuilder> events();

        abstract Priority priority();

        static PendingBatch of(AccountId accountId, dy<EventBuilder> immutableList, Priority priority) {
            return new PendingBatchValue(accountId, immutableList, priority);
        }
    }
}
