/*
 * Loads client parameters into a ConfigHolder, first from the local cache and then from a network
 * fetch, and writes fetched results back to the cache. create schedules load on the executor; load
 * applies the cached entry to the model under the lock, notifies the listener and records metrics,
 * then waits for the DataStore so processResult can schedule a refresh with the
 * ClientParamsRefresher. Fetched batches come back through onParamsFetched, which updates the
 * model, notifies on change and stores a snapshot asynchronously. The state and lastUpdate fields
 * are shared across these steps.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.accounts.Account;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.r;
import com.google.android.libraries.navigation.internal.afr.a;
import com.google.android.libraries.navigation.internal.async.Callbacks;
import com.google.android.libraries.navigation.internal.config.ConfigHolder;
import com.google.android.libraries.navigation.internal.config.ConfigReaders;
import com.google.android.libraries.navigation.internal.dashboard.DashboardScreen;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.histograms.EnumHistogram;
import com.google.android.libraries.navigation.internal.metrics.TimerHandle;
import com.google.android.libraries.navigation.internal.metricnames.ParamsMetrics;
import com.google.android.libraries.navigation.internal.qj.MetricRecorder;
import com.google.android.libraries.navigation.internal.paramscache.ParamsCache;
import com.google.android.libraries.navigation.internal.paramsproto.ClientParameter;
import com.google.android.libraries.navigation.internal.paramsproto.ClientParameters;
import com.google.android.libraries.navigation.internal.paramsproto.ClientParametersRequest;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.requests.RequestClient;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.af;
import com.google.android.libraries.navigation.internal.zt.ai;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class DataLoader implements ParamsFetchRequest {
  private static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/nf/m");
  private final Executor executor;
  private final a<RequestClient> analyticsProvider;
  private final Clock timer;
  private final EventListener notifier;
  private final StatsContext dataSource;
  private final a<MetricRecorder> statsProvider;
  private final a<ParamsFetcher> renderProvider;
  private final ClientParamsRefresher worker;
  private final Address model;
  private final PrefStore flags;
  private final DashboardScreen threadChecker;
  private final a<DataStore> settingsProvider;

  private int state = LoadState.IDLE;
  /**
   * The cached entry's fetch time, zero when nothing usable was cached, or the clock time of the
   * last fetched batch; written under the lock and read without it when storing.
   */
  private volatile long lastUpdate = 0;
  private CountDownLatch latch = new CountDownLatch(0);

  private static final class LoadState {
    public static final int IDLE = 1;
    public static final int LOADING = 2;
    public static final int READY = 3;
    public static final int FAILED = 4;

    private static final int[] VALUES = values();

    /**
     * Values start at 1, and zero throws NullPointerException in both checks. setState wakes
     * waiters only for LOADING, set after a cached entry was applied, and FAILED, set after a
     * fetched batch was applied.
     */
    public static boolean isDone(int i) {
      if (i == 0) {
        throw null;
      }
      return i == LOADING || i == FAILED;
    }

    public static boolean isActive(int i) {
      if (i == 0) {
        throw null;
      }
      return i != IDLE;
    }

    private static int[] values() {
      return new int[]{IDLE, LOADING, READY, FAILED};
    }
  }

  private DataLoader(a<DataStore> provider, StatsContext dataSource,
                     ClientParamsRefresher worker, EventListener notifier, Address model,
                     Executor executor,
                     a<RequestClient> analyticsProvider,
                     a<ParamsFetcher> provider4, DashboardScreen dashboardScreen,
                     PrefStore prefStore,
                     a<MetricRecorder> statsProvider, Clock clock) {
    this.settingsProvider = provider;
    this.dataSource = dataSource;
    this.worker = worker;
    this.notifier = notifier;
    this.model = model;
    this.executor = executor;
    this.analyticsProvider = analyticsProvider;
    this.renderProvider = provider4;
    this.threadChecker = dashboardScreen;
    this.flags = prefStore;
    this.statsProvider = statsProvider;
    this.timer = clock;
  }

  /**
   * Returns before anything is loaded, since the first load runs later on the executor through
   * OwnerRunnable.
   */
  public static DataLoader create(a<DataStore> dataStoreProvider,
                                  StatsContext statsContext, ClientParamsRefresher clientParamsRefresher, EventListener eventListener,
                                  Address address, Executor executor, a<RequestClient> analysisProvider,
                                  a<ParamsFetcher> paramsFetcherProvider,
                                  DashboardScreen dashboardScreen, PrefStore prefStore, a<MetricRecorder> metricRecProvider,
                                  Clock clock) {
    DataLoader loader = new DataLoader(dataStoreProvider, statsContext, clientParamsRefresher,
        eventListener, address, executor, analysisProvider, paramsFetcherProvider, dashboardScreen,
        prefStore, metricRecProvider, clock);
    loader.getClass();
    executor.execute(OwnerRunnable.create(loader));
    return loader;
  }

  /**
   * Reads the default cache entry when threadChecker is active, otherwise the regular one, then
   * applies it to the model under the lock. A null result, or a state already at READY, is swapped
   * for the default entry, and the listener's second argument is true only when the default entry
   * was used.
   */
  private final ParamsCache.Entry fetchResult() {
    long t1 = this.timer.elapsedRealtime();
    ParamsCache.Entry result;
    if (this.threadChecker.isActive()) {
      this.threadChecker.onActive();
      result = this.dataSource.readDefault();
    } else {
      result = this.dataSource.read();
    }
    int done;
    synchronized (this) {
      if (this.state == LoadState.READY || result == null) {
        result = ParamsCache.Entry.DEFAULT_INSTANCE;
      } else {
        ak.a(!LoadState.isActive(this.state));
      }
      ClientParameters t2;
      if (result.params == null) {
        t2 = ClientParameters.DEFAULT_INSTANCE;
      } else {
        t2 = result.params;
      }
      String token = ai.c(result.accountName);
      r rev = t2.revision;
      long ts = t2.timestamp;
      bj<ClientParameter> features = t2.parameters;
      this.model.update(token, rev, ts, features);
      // A non-default entry sets LOADING and takes its fetch time; the default entry sets READY
      // and zeroes lastUpdate.
      if (!result.equals(ParamsCache.Entry.DEFAULT_INSTANCE)) {
        done = LoadState.LOADING;
        this.lastUpdate = result.fetchTime;
      } else {
        done = LoadState.READY;
        this.lastUpdate = 0;
      }
      setState(done);
    }
    this.notifier.onConfigChanged(this.model, done != LoadState.READY ? false : true);
    long t3 = this.timer.elapsedRealtime();
    // The duration covers the read, the model update and the listener call, and is recorded on the
    // executor rather than this thread.
    this.executor.execute(() -> {
      ((TimerHandle) this.statsProvider.a().get(
          ParamsMetrics.LOAD_TIME)).recordDuration(t3 - t1);
    });
    return result;
  }

  /**
   * Stale when the value n.a.a.i_2 derives from the cache's last write time and the current
   * wall-clock time reaches the model's nav config staleThreshold.
   */
  private final boolean isStale() {
    return new n.a.a.i_2(this.dataSource.lastWriteTime(),
        this.timer.currentTimeMillis()).g() >= this.model.navConfig().staleThreshold;
  }

  @Override
  public final void refresh() {
    this.worker.refreshNow();
  }

  final void load() {
    ParamsCache.Entry result = fetchResult();
    // A cached entry records 1 (LOADING 2 minus 1) and the default entry records 2 (READY 3 minus
    // 1).
    this.executor.execute(() -> {
      // The histogram takes the state zero-based.
      ((EnumHistogram) this.statsProvider.a().get(ParamsMetrics.LOAD_STATE)).recordValue(
          (result.equals(ParamsCache.Entry.DEFAULT_INSTANCE) ? LoadState.READY : LoadState.LOADING) - 1);
    });
    // LoadCallback carries the entry to processResult once dataStore.ready() completes, so the
    // refresh decision can compare its account, locale and fetch time.
    DataStore dataStore =
        this.settingsProvider.a();
    com.google.android.libraries.navigation.internal.aax.ao.a(dataStore.ready(),
        Callbacks.wrap(new LoadCallback(this, result)),
        com.google.android.libraries.navigation.internal.aax.aa.INSTANCE);
  }

  /**
   * The lock covers only the model update, lastUpdate, the state and the snapshot, so the snapshot
   * matches this update while the listener call and the store write run outside it.
   */
  private final void onParamsFetched(ClientParameters configBatch, Account account, Locale locale) {
    boolean newData;
    ClientParameters onUpdate;
    String token = Account.nameOf(account);
    synchronized (this) {
      newData = this.model.update(token, configBatch.revision,
          configBatch.timestamp, configBatch.parameters);
      this.lastUpdate = this.timer.currentTimeMillis();
      // FAILED counts as done, so setState calls notifyAll.
      setState(LoadState.FAILED);
      onUpdate = this.model.configStore().toProto();
    }
    if (newData) {
      this.notifier.onConfigChanged(this.model, false);
    }
    storeAsync(token, locale, this.lastUpdate, onUpdate);
  }

  @Override
  public final ConfigHolder getConfig() {
    return this.model;
  }

  public final void fetchForLocale(Account account, Locale locale,
                                   ResponseCallback<ClientParametersRequest, ClientParameters> callback) {
    this.renderProvider.a().fetch(null, locale, this.dataSource, null);
  }

  private final synchronized void setState(int newState) {
    this.state = newState;
    if (LoadState.isDone(newState)) {
      notifyAll();
    }
  }

  /**
   * Picks the time passed to worker.schedule: the cached fetch time, or 0 when the cached locale
   * tag differs from Locale.getDefault().toString(), the stored settings fail SettingsValidator,
   * or, when threadChecker is not active, the cached account name differs. For example, an entry
   * cached under en_US and read under de_DE passes 0.
   */
  private synchronized void processResult(ParamsCache.Entry result) {
    Account account = this.settingsProvider.a().getAccount();
    String token = Account.nameOf(account);
    Locale locale = Locale.getDefault();
    String localeStr = locale.toString();
    String resultToken = ai.c(result.accountName);
    String resultLocale = result.localeTag;
    boolean needsRefresh;
    if (this.threadChecker.isActive()) {
      needsRefresh = !af.a(resultLocale, localeStr) || !SettingsValidator.isValid(ConfigReaders.readSettings(model));
    } else {
      needsRefresh = !af.a(resultToken, token)
          || !af.a(resultLocale, localeStr)
              || !SettingsValidator.isValid(ConfigReaders.readSettings(model));
    }
    long after = result.fetchTime;
    if (needsRefresh) {
      after = 0;
    }
    this.worker.schedule((params, fetchedAccount, locale1) -> { this.onParamsFetched(params, fetchedAccount, locale1); }, account, locale, after);
    // Runs only when the preference is on and threadChecker is not active; with an empty
    // LOCALE_PREFS_ID a request is sent and the locale fetch follows from its success callback,
    // otherwise a locale fetch runs only when the cache has no data or is stale.
    if (this.flags.getBoolean(PrefKey.LOCALE_PREFS_ENABLED, false) && !this.threadChecker.isActive()) {
      if (this.flags.getString(PrefKey.LOCALE_PREFS_ID, "").equals("")) {
        analyticsProvider.a().send(
            new LocaleCallback(this, locale));
        return;
      }
      if (!this.dataSource.hasData() || this.isStale()) {
        fetchForLocale(null, locale, null);
      }
    }
  }

  /**
   * Writes on the executor; when threadChecker is active the entry goes through writeForAccount
   * with a null account, otherwise under the account name.
   */
  private void storeAsync(String accountName, Locale locale, long time, ClientParameters params) {
    this.executor.execute(() -> {
      if (this.threadChecker.isActive()) {
        this.threadChecker.onActive();
        this.dataSource.writeForAccount(null,
            locale, time, params);
      } else {
        this.dataSource.write(accountName, locale, time, params);
      }
      this.latch.countDown();
    });
  }

  final void onStoreReady(ParamsCache.Entry entry) {
    processResult(entry);
  }
}
