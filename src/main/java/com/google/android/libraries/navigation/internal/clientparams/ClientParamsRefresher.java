/*
 * Keeps client parameters current by scheduling fetches through the ClientParametersFetcher on a
 * RouteRequest scheduler. start() records the callback, account, locale and last update time, then
 * queues the first fetch. Each FetchTask runs one request and reports to handleResponse, which
 * either schedules a retry with backoff or records the success, queues the next periodic refresh
 * and hands the response to UpdateCallback. AccountListener and LocaleListener are started by
 * start() and trigger immediate fetches on change. lock guards the scheduling state, while
 * responseLock only orders callback delivery.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.RouteRequest;
import com.google.android.libraries.navigation.internal.concurrent.Unit;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.futures.FutureWatcher;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.metrics.CounterHandle;
import com.google.android.libraries.navigation.internal.metrics.HistogramHandle;
import com.google.android.libraries.navigation.internal.metrics2.ClientParamsMetrics;
import com.google.android.libraries.navigation.internal.metrics2.NotificationMetrics;
import com.google.android.libraries.navigation.internal.metrics2.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.metrics2.SyncMode;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.routing2.ClientParametersResponse;
import com.google.android.libraries.navigation.internal.routing2.SharingBatch;
import com.google.android.libraries.navigation.internal.rpc.Cancellable;
import com.google.android.libraries.navigation.internal.rpc.RpcCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcError;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ClientParamsRefresher {

    public static final Logger LOGGER = Logger.forPath("com/google/android/libraries/navigation/internal/nf/be");
    /**
     * Upper bound for refreshIntervalMs: 6 hours is 21,600,000 ms, so a configured 480-minute
     * interval is cut to 360 minutes.
     */
    private static final long MAX_REFRESH_INTERVAL_MS = TimeUnit.HOURS.toMillis(6);
    
    public final ClientParametersFetcher requester;

    private final RouteRequest scheduler;

    private final Clock clock;

    private final Provider<MetricRecorder> metrics;

    private final ConfigSettings configProvider;

    /**
     * Guards callback, account, locale, pendingTask, lastUpdateTime, updateCount, retryDelayMs and
     * state; the listeners also take it before reading or changing account or locale.
     */
    public final Object lock;

    private UpdateCallback callback;

    public AccountId account;

    public Locale locale;

    private long refreshIntervalMs;

    /**
     * The single task that is scheduled or in flight; scheduleFetch cancels it before replacing
     * it, and handleResponse clears it once it reports.
     */
    private FetchTask pendingTask;

    private long lastUpdateTime;

    private int updateCount;

    /**
     * Delay for the next ordinary retry; it starts at 10,000 ms and is reset to that value after
     * any success.
     */
    private int retryDelayMs;

    private final Object responseLock;

    private int lastAppliedCount;

    private RefreshState state;

    private final List<Lifecycle> listeners;

    interface Lifecycle {
        public void start();
        public void stop();
    }

    /**
     * STOPPED until start(); forceUpdate before start() moves it to
     * PENDING_IMMEDIATE_UPDATE_ON_START, which start() turns into a zero initial delay before
     * setting STARTED.
     */
    private enum RefreshState {
        STOPPED,
        PENDING_IMMEDIATE_UPDATE_ON_START,
        STARTED;
    }

    final void recordEvent() {
        ((CounterHandle) this.metrics.get().read(NotificationMetrics.localeUpdatedCount)).increment();
    }

    @Override
    protected void finalize() {
        for (Lifecycle lifecycleListener : this.listeners) {
            lifecycleListener.stop();
        }
    }

    /**
     * Registers the account listener before the locale listener; both stay idle until start()
     * calls their start methods in that order.
     */
    ClientParamsRefresher(ClientParametersFetcher clientParametersFetcher, Context context, RouteRequest routeRequest, Clock clock2, Provider<MetricRecorder> statsProvider, Provider<DataStore> accountSource, ConfigSettings configProvider2) {
        this(clientParametersFetcher, context, routeRequest, clock2, statsProvider, configProvider2, new ArrayList());
        this.listeners.add(new AccountListener(accountSource));
        this.listeners.add(new LocaleListener(context));
    }

    private ClientParamsRefresher(ClientParametersFetcher clientParametersFetcher, Context context, RouteRequest scheduler2, Clock clock2, Provider<MetricRecorder> statsProvider, ConfigSettings configProvider2, List<Lifecycle> list) {
        this.lock = new Object();
        this.callback = null;
        this.account = AccountId.unknownAccountId;
        this.locale = null;
        this.pendingTask = null;
        this.lastUpdateTime = 0;
        this.updateCount = 0;
        this.retryDelayMs = 10000;
        this.responseLock = new Object();
        this.lastAppliedCount = 0;
        this.state = RefreshState.STOPPED;
        this.listeners = list;
        this.requester = clientParametersFetcher;
        this.scheduler = scheduler2;
        this.clock = clock2;
        this.metrics = statsProvider;
        this.configProvider = configProvider2;
    }

    /**
     * Without an earlier forceUpdate, the first delay is what remains of the interval since
     * startupTimestamp. For example, with a 60-minute interval and a timestamp 20 minutes old, the
     * fetch runs in 40 minutes.
     */
    public void start(UpdateCallback updateCallback, AccountId account2, Locale locale2, long startupTimestamp) {
        synchronized (this.lock) {
            this.callback = updateCallback;
            this.account = account2;
            this.locale = locale2;
            this.lastUpdateTime = startupTimestamp;
            // Config minutes are converted to milliseconds first and then capped, so 30 minutes
            // gives 1,800,000 ms, well under the cap.
            this.refreshIntervalMs = Math.min(MAX_REFRESH_INTERVAL_MS, TimeUnit.MINUTES.toMillis(this.configProvider.getClientParameters().refreshIntervalMinutes));
            scheduleFetch(RefreshState.PENDING_IMMEDIATE_UPDATE_ON_START.equals(this.state) ? 0 : computeDelay(startupTimestamp, this.clock), "initial refresh");
            this.state = RefreshState.STARTED;
            for (Lifecycle lifecycleListener : this.listeners) {
                lifecycleListener.start();
            }
        }
    }

    final void forceUpdate() {
        synchronized (this.lock) {
            if (!RefreshState.STARTED.equals(this.state)) {
                // Remembered so that start() fetches immediately.
                this.state = RefreshState.PENDING_IMMEDIATE_UPDATE_ON_START;
                return;
            }
        }
        String name = Thread.currentThread().getName();
        // Capacity is the thread name's length plus the 26 fixed characters of the two literal
        // pieces (19 + 7).
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 26);
        sb.append("forced update from ");
        sb.append(name);
        sb.append(" thread");
        scheduleFetch(0, sb.toString());
    }

    /**
     * One fetch attempt bound to the account and locale that were current when it was scheduled;
     * later changes to the refresher's fields do not affect it.
     */
    class FetchTask implements Runnable {

        public final AccountId account;

        public final Locale locale;

        public final String tag;

        public final boolean forced;

        /**
         * Volatile so that a cancel() made under lock is seen by run(), which checks the flag
         * without taking lock.
         */
        public volatile boolean cancelled = false;

        private volatile Cancellable call;

        FetchTask(AccountId account2, Locale locale2, String tag2, boolean forced2) {
            this.account = account2;
            this.locale = locale2;
            this.tag = tag2;
            this.forced = forced2;
        }

        /**
         * The flag is set first, so a task that has not yet run skips its request; if the request
         * already started, its Cancellable is cancelled too.
         */
        final void cancel() {
            this.cancelled = true;
            if (this.call != null) {
                this.call.cancel();
            }
        }

        @Override
        public void run() {
            if (!this.cancelled) {
                // Both outcomes go to handleResponse with this task, so the refresher can tell a
                // stale task from the current pendingTask; errors pass a null response.
                this.call = ClientParamsRefresher.this.requester.fetch(this.account, this.locale, new RpcCallback<SharingBatch, ClientParametersResponse>() {
                    @Override
                    public void onResponse(RpcRequest<SharingBatch> request, ClientParametersResponse response) {
                        FetchTask.this.refresher().handleResponse(FetchTask.this, response, null);
                    }

                    @Override
                    public void onError(RpcRequest<SharingBatch> request, RpcError error) {
                        Throwable cause = error.cause;
                        FetchTask.this.refresher().handleResponse(FetchTask.this, null, error);
                    }
                });
            }
        }

        final ClientParamsRefresher refresher() {
            return ClientParamsRefresher.this;
        }
    }

    /**
     * Replaces pendingTask with a new task for the current account and locale, run after delay
     * milliseconds. A zero delay marks the task forced and is counted as FORCED in the update-type
     * histogram, and any other delay as PERIODIC, so immediate retries also count as FORCED.
     */
    private void scheduleFetch(long delay, String tag) {
        synchronized (this.lock) {
            this.clock.now();
            if (this.pendingTask != null) {
                // A pending forced fetch for the same account and locale already covers this request.
                if (Equality.equal(this.pendingTask.account, this.account) && this.pendingTask.locale.equals(this.locale) && this.pendingTask.forced) {
                    return;
                }
                // Any other pending task is superseded; cancelling it makes handleResponse ignore
                // its eventual result.
                this.pendingTask.cancel();
            }
            FetchTask fetchTask = new FetchTask(this.account, this.locale, tag, delay == 0);
            this.pendingTask = fetchTask;
            FutureWatcher.watch(this.scheduler.schedule(fetchTask, delay, TimeUnit.MILLISECONDS), this.scheduler);
            if (delay == 0) {
                ((HistogramHandle) this.metrics.get().read(PerformanceMetrics.clientParametersUpdateType)).record(SyncMode.FORCED.value);
            } else {
                ((HistogramHandle) this.metrics.get().read(PerformanceMetrics.clientParametersUpdateType)).record(SyncMode.PERIODIC.value);
            }
        }
    }

    /**
     * Cancelled tasks are dropped. Otherwise the task must be the pending one, and a new fetch is
     * scheduled before returning: a retry on failure, or the periodic refresh on success.
     */
    private void handleResponse(FetchTask task, ClientParametersResponse response, RpcError error) {
        int i;
        UpdateCallback updateCallback;
        Logger.GLOBAL.log("%s", (response == null ? "Got null response for update task" : "Handling response for update task"));
        synchronized (this.lock) {
            if (task.cancelled) {
                return;
            }
            Preconditions.checkArgument(task == this.pendingTask);
            this.pendingTask = null;
            if (response == null) {
                // If a periodic refresh is still due later, a failure just waits for it. For
                // example, a last update 10 minutes ago with a 60-minute interval gives a
                // 50-minute delay and leaves retryDelayMs unchanged.
                long computeDelay = computeDelay(this.lastUpdateTime, this.clock);
                if (computeDelay <= 0) {
                    // Errors flagged for quick retry use a fixed 10,000 ms delay and do not
                    // advance the backoff.
                    if (Equality.equal(error, RpcError.QUICK_RETRY) || Equality.equal(error, RpcError.QUICK_RETRY_SECONDARY)) {
                        computeDelay = 10000;
                    } else {
                        // Back off by 10% per failed attempt, capped at 30 minutes.
                        int i2 = this.retryDelayMs;
                        // The old value is used now and the grown one is stored, so successive
                        // delays are 10,000, 11,000, 12,100 and 13,310 ms; the int cast truncates
                        // fractions.
                        this.retryDelayMs = Math.min(1800000, (int) (this.retryDelayMs * 1.1f));
                        computeDelay = i2;
                    }
                }
                scheduleFetch(computeDelay, "retry");
                return;
            }
            // On success, the gap since the previous update is recorded before lastUpdateTime
            // moves to now, and the next refresh is then queued a full interval ahead.
            long now = this.clock.now();
            long j = now - this.lastUpdateTime;
            this.metrics.get().recordValue(ClientParamsMetrics.timeSinceLastParameterUpdate, j, 1);
            this.lastUpdateTime = now;
            scheduleFetch(this.refreshIntervalMs, "refresh");
            this.retryDelayMs = 10000;
            // The sequence number and callback are copied out so that delivery below happens after
            // lock is released.
            i = this.updateCount + 1;
            this.updateCount = i;
            updateCallback = this.callback;
        }
        synchronized (this.responseLock) {
            // Only deliver responses newer than the last one handed to the callback.
            if (i > this.lastAppliedCount) {
                this.lastAppliedCount = i;
                Preconditions.checkState(task.locale != null);
                // The callback gets the task's own account and locale, which may differ from the
                // refresher's current values if they changed during the request.
                updateCallback.onUpdate(response, task.account, task.locale);
            }
        }
    }

    // Time left until the next periodic refresh, counted from the given timestamp.
    private final long computeDelay(long referenceTimestamp, Clock referenceTimeSource) {
        // A timestamp of zero or less means there was no previous update, so the fetch is due now.
        if (referenceTimestamp <= 0) {
            return 0;
        }
        // The result stays within 0..refreshIntervalMs: elapsed time beyond the interval gives 0,
        // and a reference time in the future is capped at the full interval.
        return Math.min(this.refreshIntervalMs, Math.max(0, this.refreshIntervalMs - (referenceTimeSource.now() - referenceTimestamp)));
    }

    class AccountListener implements Lifecycle, ValueListener<AccountId> {
        private final Provider<DataStore> accountSource;

        AccountListener(Provider<DataStore> accountSource2) {
            this.accountSource = accountSource2;
        }

        @Override
        public final void start() {
            this.accountSource.get().getValues().addListener(this, Unit.INSTANCE);
        }

        @Override
        public final void stop() {
            this.accountSource.get().getValues().removeListener(this);
        }

        @Override
        public void onChanged(ListenableValue<AccountId> listenableValueAccountId) {
            AccountId value = listenableValueAccountId.getValue();
            synchronized (ClientParamsRefresher.this.lock) {
                if (Equality.equal(ClientParamsRefresher.this.account, value)) {
                    return;
                }
                ClientParamsRefresher.this.account = value;
                ClientParamsRefresher.this.account.getAccountName();
                // Because the account now differs, scheduleFetch cancels any pending task for the
                // old account instead of keeping it.
                ClientParamsRefresher.this.scheduleFetch(0, "account change");
            }
        }
    }

    /**
     * Keeps a LocaleReceiver registered for locale-change broadcasts while started. start and stop
     * synchronize on this listener, so registration and removal do not interleave, and a stop with
     * no receiver does nothing.
     */
    class LocaleListener implements Lifecycle {
        private final Context context;
        private BroadcastReceiver receiver;

        LocaleListener(Context context2) {
            this.context = context2;
            this.receiver = null;
        }

        @Override
        public final synchronized void start() {
            this.receiver = new LocaleReceiver(this);
            this.context.registerReceiver(this.receiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
        }

        @Override
        public final synchronized void stop() {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
                this.receiver = null;
            }
        }

        final void onLocaleChanged(Locale newLocale) {
            synchronized (ClientParamsRefresher.this.lock) {
                // Only language and country are compared, so a change in other locale parts, such
                // as the variant, triggers no fetch.
                if (!ClientParamsRefresher.this.locale.getLanguage().equals(newLocale.getLanguage()) || !ClientParamsRefresher.this.locale.getCountry().equals(newLocale.getCountry())) {
                    ClientParamsRefresher.this.locale = newLocale;
                    ClientParamsRefresher.this.recordEvent();
                    ClientParamsRefresher.this.scheduleFetch(0, "locale change");
                }
            }
        }
    }

    /**
     * Receives each newer successful response together with the account and locale it was
     * requested for.
     */
    public interface UpdateCallback {
        void onUpdate(ClientParametersResponse response, AccountId account2, Locale locale);
    }
}
