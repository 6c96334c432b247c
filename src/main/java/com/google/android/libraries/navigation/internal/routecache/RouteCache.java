/*
 * Hands out road graph tile sessions keyed by version id and publishes a tile state level taken
 * from config updates. getTile and getTile2 keep their sessions only through weak references and
 * rebuild one with createSession after it has been collected. All of those sessions share one
 * lazily made RouteHelper. Config events arrive through CacheEventSubscriber into onStateChanged,
 * and setTileEnabled toggles ids; both call drainListeners under the object lock, which may start
 * a refresh on a doubling delay, and run the returned listeners only after the lock is released.
 * registerListener runs one route data fetch at a time and feeds each qualifying entry to the
 * routing engine as an encoded snap tile.
 */
package com.google.android.libraries.navigation.internal.routecache;

import com.google.android.apps.gmm.map.api.model.TileAgeStore;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.apps.gmm.offline.routing.OfflineRouteStore;
import com.google.android.apps.gmm.offline.routing.OfflineRoutingEngine;
import com.google.android.libraries.navigation.internal.aax.Futures;
import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.core.ByteString;
import com.google.android.libraries.navigation.internal.core.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.agl.bc;
import com.google.android.libraries.navigation.internal.mapstyle.RangeSettings;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.fetchpolicy.FetchPolicy;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.monitoring.MonitorKey;
import com.google.android.libraries.navigation.internal.clientparams.ParamsFetchRequest;
import com.google.android.libraries.navigation.internal.providers.SupplierAdapters;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.routedata.RouteDataFetcher;
import com.google.android.libraries.navigation.internal.routedata.messages.ChangeListener;
import com.google.android.libraries.navigation.internal.routedata.messages.Response;
import com.google.android.libraries.navigation.internal.routedata.messages.ResponseEntry;
import com.google.android.libraries.navigation.internal.scheduling.TaskScheduler;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.startup.StartupScheduler;
import com.google.android.libraries.navigation.internal.style.StyleConfig;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.tilefetch.TileFetcherFactory;
import com.google.android.libraries.navigation.internal.tilepipeline.StyleConfigSource;
import com.google.android.libraries.navigation.internal.tilepipeline.TilePipeline;
import com.google.android.libraries.navigation.internal.tilepipeline.TilePipelineConfig;
import com.google.android.libraries.navigation.internal.tilepipeline.TileUpdateListener;
import com.google.android.libraries.navigation.internal.tileproto.PayloadProtos.Payload;
import com.google.android.libraries.navigation.internal.tileproto.TileProtos.TileMessage;
import com.google.android.libraries.navigation.internal.tileproto.TileProtos.TileMessage.DataType;
import com.google.android.libraries.navigation.internal.tileproto.TileProtos.TileMessage.TileData;
import com.google.android.libraries.navigation.internal.tileproto.TileProtos.TileMessage.TileData.Compression;
import com.google.android.libraries.navigation.internal.tileproto.TileProtos.TileMessage.TileData.Encryption;
import com.google.android.libraries.navigation.internal.tiles.NamedTile;
import com.google.android.libraries.navigation.internal.tilerequest.TileLoader;
import com.google.android.libraries.navigation.internal.config.ConfigWrapper;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Caches road graph tile sessions per version id and tracks the current tile state level,
 * notifying registered listeners when it changes.
 */
public class RouteCache implements OfflineRouteSource, TileCache2 {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/mb/n");


  private final com.google.android.libraries.navigation.internal.afr.a<OfflineRoutingEngine> routingEngineProvider;
  private final bt<OfflineRouteStore> routeStoreProvider;
  private final com.google.android.libraries.navigation.internal.afr.a<RouteDataFetcher> routeDataProvider;
  public final ParamsFetchRequest refresher;
  private final TaskScheduler configProvider;
  private final TileAgeStore roadGraph;
  private final MemoryMonitor registry;
  private final SessionRecorder clientConfig;
  private final com.google.android.libraries.navigation.internal.agp.a<StyleConfig> dataSource;
  private final Runnable updateCallback;
  private final Clock requestContext;
  private final SessionController configStore;
  private final EventBus eventBus;
  public final ExecutorRegistry backgroundExecutor;
  private final bf loaderConfig;
  private final bf timeoutPolicy;
  private final NamedTile statsRecorder;

  /** State data. */
  private final bc<WeakReference<RoadGraphTileRequest>> sessionsById = new bc<>();
  /**
   * Holds the sessions from getTile2, kept apart from getTile's so one id can have one session of
   * each kind. They are held weakly, so an unused session can be collected and is rebuilt on the
   * next request.
   */
  private final bc<WeakReference<RoadGraphTileRequest>> offlineSessionsById =
      new bc<>();
  /**
   * For ids in this set, getTile builds an OfflineTileTask over the offline route store instead of
   * a MillisExpiryTileCache.
   */
  private final Set<Integer> offlineRouteIds = new HashSet<>();
  /**
   * The level last published to listeners and returned by getCount; it starts at
   * RoadGraphTileConfig.NO_LEVEL.
   */
  private int lastState = RoadGraphTileConfig.NO_LEVEL;
  /**
   * The level from the newest config update. drainListeners compares it with lastState to decide
   * whether listeners run, then copies it over.
   */
  private int pendingState = lastState;
  /**
   * Held weakly, so a listener stays registered only while its caller keeps a strong reference to
   * it; cleared entries are pruned during a drain that notifies.
   */
  private final List<WeakReference<Runnable>> listeners = new ArrayList<>();
  /**
   * Ids switched on through setTileEnabled. When lastState is among them, drainListeners keeps the
   * backoff refresh going.
   */
  private final Set<Integer> activeIds = new HashSet<>();
  /**
   * The delay for the next ResetScheduleTask: 0 for the first task, then 100 ms, doubling on each
   * schedule and reset to 0 once lastState is no longer active.
   */
  private long backoffMillis = 0L;
  /**
   * True while a ResetScheduleTask is queued. That task clears it under this object's lock, so
   * only one task is pending at a time.
   */
  public boolean scheduled = false;
  /**
   * The number of route data fetches in flight. It changes only under the lock, and
   * registerListener starts a fetch only when it is zero.
   */
  private volatile int pendingLoads = 0;
  private RouteHelper helper;

  /**
   * This method is not synchronized itself; every caller here holds this object's lock, so only
   * one helper is ever created.
   */
  private final RouteHelper getHelper() {
    if (helper == null) {
      this.helper = new RouteHelper(routingEngineProvider.a(), backgroundExecutor, requestContext);
    }
    return helper;
  }

  RouteCache(
      com.google.android.libraries.navigation.internal.afr.a<OfflineRoutingEngine> routingEngineProvider,
      bt<OfflineRouteStore> routeStoreProvider,
      com.google.android.libraries.navigation.internal.afr.a<RouteDataFetcher> routeDataProvider,
      ParamsFetchRequest refresher,
      TaskScheduler configProvider,
      TileAgeStore roadGraph,
      MemoryMonitor registry,
      SessionRecorder clientConfig,
      com.google.android.libraries.navigation.internal.agp.a<StyleConfig> dataSource,
      Runnable updateCallback,
      Clock requestContext,
      SessionController configStore,
      EventBus eventBus,
      ExecutorRegistry backgroundExecutor,
      bf loaderConfig,
      bf timeoutPolicy,
      NamedTile statsRecorder) {
    this.routingEngineProvider = routingEngineProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.routeDataProvider = routeDataProvider;
    this.refresher = refresher;
    this.configProvider = configProvider;
    this.roadGraph = roadGraph;
    this.registry = registry;
    this.clientConfig = clientConfig;
    this.dataSource = dataSource;
    this.updateCallback = updateCallback;
    this.requestContext = requestContext;
    this.configStore = configStore;
    this.eventBus = eventBus;
    this.backgroundExecutor = backgroundExecutor;
    this.loaderConfig = loaderConfig;
    this.timeoutPolicy = timeoutPolicy;
    this.statsRecorder = statsRecorder;
  }

  /**
   * Must run with this object's lock held. It publishes pendingState as lastState, updates the
   * backoff schedule, and returns the live listeners only if the level changed. Callers run those
   * listeners after releasing the lock, so listener code runs without the lock.
   */
  private List<Runnable> drainListeners() {
    // Coalesce notifications.
    boolean changed = pendingState != lastState;
    lastState = pendingState;

    // If the current state is active, schedule a refresh with backoff.
    // Otherwise reset the backoff.
    if (activeIds.contains(lastState)) {
      // Every drain that finds the level active asks for a refresh; scheduleBackoff ignores the
      // request while a task is already queued.
      scheduleBackoff();
    } else {
      backoffMillis = 0;
    }
    // Collect live listeners if the state has changed, pruning collected ones.
    List<Runnable> runnables = new ArrayList<>();
    // With no change the listener list is left untouched, so cleared references are pruned only on
    // drains that notify.
    if (changed) {
      for (Iterator<WeakReference<Runnable>> it = listeners.iterator(); it.hasNext(); ) {
        Runnable listener = it.next().get();
        if (listener == null) {
          it.remove();
        } else {
          runnables.add(listener);
        }
      }
    }
    return runnables;
  }

  /**
   * Queues at most one ResetScheduleTask using the current delay, then grows the delay for the
   * next one. Trace while the level stays active: tasks run after 0, 100, 200 and 400 ms, each one
   * clearing scheduled before the next drain queues another.
   */
  private void scheduleBackoff() {
    if (scheduled) {
      return;
    }
    scheduled = true;
    backgroundExecutor.schedule(new ResetScheduleTask(this), ExecutorType.BACKGROUND_THREADPOOL, backoffMillis);
    if (backoffMillis == 0) {
      backoffMillis = 100L; // Initial backoff duration.
    } else {
      backoffMillis *= 2L; // Exponential backoff.
    }
  }

  /** Subscribes to config events and schedules a helper flush once startup has fully completed. */
  final void registerStartupListener(StartupScheduler startupNotifier) {
    // Subscribing first means config updates reach onStateChanged from here on. The helper flush
    // waits until startup has fully completed, then PeriodicRefreshTask adds a fixed delay before
    // RefreshRunnable calls flushHelper.
    CacheEventSubscriber.register(eventBus, this);
    startupNotifier.schedule(
        new PeriodicRefreshTask(this),
        ExecutorType.BACKGROUND_THREADPOOL,
        StartupScheduler.Phase.ON_STARTUP_FULLY_COMPLETE);
  }

  @Override
  public final synchronized TileConsumer getTile2(int routingEngineVersionId) {
    // Return the RoadGraphTileRequest if it is already in the cache.
    WeakReference<RoadGraphTileRequest> cachedSession = offlineSessionsById.d(routingEngineVersionId);
    RoadGraphTileRequest session = cachedSession != null ? cachedSession.get() : null;
    if (session != null) {
      return session;
    }

    // Offline sessions use a SecondsExpiryTileCache over the routing engine and a NoOpTileStore,
    // with no TileFactory.
    session =
        createSession(
            routingEngineVersionId,
            new SecondsExpiryTileCache(
                routingEngineProvider.a(), routingEngineVersionId, getHelper(), roadGraph, configStore.getSessionId(), clientConfig),
            new NoOpTileStore(),
            /* tileFactory= */ null);

    // Only a weak reference is stored, so the cache does not keep the session alive; callers must
    // hold on to the returned session.
    offlineSessionsById.a(routingEngineVersionId, new WeakReference<>(session));
    return session;
  }

  @Override
  public final long getTimestamp() {
    return routingEngineProvider.a().getTimestamp();
  }

  @Override
  public final OfflineRouteStore getRoutingEngine() {
    return routeStoreProvider.a();
  }

  @Override
  public final synchronized RoadGraphTileConfig getTile(
      int mapVersionId) {
    WeakReference<RoadGraphTileRequest> cachedSession = sessionsById.d(mapVersionId);
    RoadGraphTileRequest session = cachedSession != null ? cachedSession.get() : null;
    if (session != null) {
      return session;
    }
    // One TileFactory serves as both the tile store and the factory of the new session, and the
    // tile cache is built from it too.
    TileFactory factory = new TileFactory(mapVersionId);
    TileCache tileCache;
    // Ids in offlineRouteIds read from the offline route store. All other ids use a
    // MillisExpiryTileCache backed by the routing engine and the shared helper.
    if (offlineRouteIds.contains(mapVersionId)) {
      tileCache = new OfflineTileTask(routeStoreProvider.a(), factory, mapVersionId, configStore.getSessionId(), clientConfig);
    } else {
      tileCache = new MillisExpiryTileCache(routingEngineProvider.a(), factory, mapVersionId, getHelper(), roadGraph, configStore.getSessionId(), clientConfig);
    }
    session = createSession(mapVersionId, tileCache, factory, factory);
    sessionsById.a(mapVersionId, new WeakReference<>(session));
    return session;
  }

  /** Flushes the helper; only obtaining the helper happens under the lock. */
  public final void flushHelper() {
    RouteHelper routeHelper;
    synchronized (this) {
      routeHelper = getHelper();
    }
    // flush() runs after the lock is released, so the synchronized session and listener methods
    // are not held up while it works.
    routeHelper.flush();
  }

  @Override
  public final synchronized void registerListener(ChangeListener listener) {
    ak.b(false);
    // A fetch is already in flight, so this call returns without fetching and its listener gets
    // nothing from it.
    if (pendingLoads > 0) {
      return;
    }
    pendingLoads++;
    // The route data fetch is bounded at 60 seconds, using timeoutPolicy.
    ListenableFuture result = Futures.withTimeout(routeDataProvider.a().fetch(), 60L, TimeUnit.SECONDS, timeoutPolicy);

    result.addListener(
        () -> {
          // The count is decremented first and under the lock, so a later registerListener can
          // start a fetch even if the processing below throws.
          synchronized (RouteCache.this) {
            pendingLoads--;
          }
          try {
            // The listener runs only after the future has completed, so reading the result here
            // does not wait.
            Response rsp = (Response) Futures.getDone((Future) result);
            if (DEBUG) {
              rsp.entries_.size();
            }

            // Only entries with version 0 and bit 2 set in bitField0_ become tiles. Example: an
            // entry with version 0 and bitField0_ 3 is used, but one with bitField0_ 1 is skipped.
            for (ResponseEntry entry : rsp.entries_) {
              if (entry.version_ != 0 || (entry.bitField0_ & 2) == 0) {
                continue;
              }
              // Build the snap tile message from the entry data and the response payload.
              GeneratedMessageLite.Builder messageBuilder =
                  (TileMessage.Builder) TileMessage.DEFAULT_INSTANCE.s();
              // Every direct write to the instance in b_4 is preceded by this c_3 check and p()
              // call. Keep that pairing when adding fields.
              if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
              }
              TileMessage message = (TileMessage) messageBuilder.b_4;
              // The message is typed as a snap tile. Each field write is paired with setting its
              // bit in bitField0_, so the field counts as set.
              message.type_ = DataType.TYPE_SNAPTILE.value;
              message.bitField0_ |= 1;

              GeneratedMessageLite.Builder entryDataBuilder =
                  (TileData.Builder) TileData.DEFAULT_INSTANCE.s();
              if (entryDataBuilder.c_3) {
                entryDataBuilder.p();
                entryDataBuilder.c_3 = false;
              }
              TileData entryData = (TileData) entryDataBuilder.b_4;
              entryData.compression_ = Compression.COMPRESSION_NONE.value;
              entryData.bitField0_ |= 1;
              if (entryDataBuilder.c_3) {
                entryDataBuilder.p();
                entryDataBuilder.c_3 = false;
              }
              entryData = (TileData) entryDataBuilder.b_4;
              entryData.encryption_ = Encryption.ENCRYPTION_NONE.value;
              entryData.bitField0_ |= 8;
              ByteString entryBytes = entry.data_;
              if (entryDataBuilder.c_3) {
                entryDataBuilder.p();
                entryDataBuilder.c_3 = false;
              }
              entryData = (TileData) entryDataBuilder.b_4;
              // getClass() throws NullPointerException if the entry has no data, before the field
              // is assigned.
              entryBytes.getClass();
              entryData.bitField0_ |= 0x20;
              entryData.data_ = entryBytes;
              if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
              }
              message = (TileMessage) messageBuilder.b_4;
              // The TileData from t(), holding the entry bytes uncompressed and unencrypted,
              // becomes primaryData_ and is flagged with bit 2.
              TileData builtEntryData = (TileData) entryDataBuilder.t();
              builtEntryData.getClass();
              message.primaryData_ = builtEntryData;
              message.bitField0_ |= 2;

              GeneratedMessageLite.Builder payloadDataBuilder =
                  (TileData.Builder) TileData.DEFAULT_INSTANCE.s();
              if (payloadDataBuilder.c_3) {
                payloadDataBuilder.p();
                payloadDataBuilder.c_3 = false;
              }
              TileData payloadData = (TileData) payloadDataBuilder.b_4;
              payloadData.compression_ = Compression.COMPRESSION_NONE.value;
              payloadData.bitField0_ |= 1;
              if (payloadDataBuilder.c_3) {
                payloadDataBuilder.p();
                payloadDataBuilder.c_3 = false;
              }
              payloadData = (TileData) payloadDataBuilder.b_4;
              payloadData.encryption_ = Encryption.ENCRYPTION_NONE.value;
              payloadData.bitField0_ |= 8;
              // A response without a payload uses Payload.DEFAULT_INSTANCE, so n() still yields a
              // ByteString for the secondary data, which is the same for every entry in this
              // response.
              ByteString payloadBytes =
                  (rsp.payload_ == null ? Payload.DEFAULT_INSTANCE : rsp.payload_).n();
              if (payloadDataBuilder.c_3) {
                payloadDataBuilder.p();
                payloadDataBuilder.c_3 = false;
              }
              payloadData = (TileData) payloadDataBuilder.b_4;
              payloadBytes.getClass();
              payloadData.bitField0_ |= 0x20;
              payloadData.data_ = payloadBytes;
              if (messageBuilder.c_3) {
                messageBuilder.p();
                messageBuilder.c_3 = false;
              }
              message = (TileMessage) messageBuilder.b_4;
              TileData builtPayloadData = (TileData) payloadDataBuilder.t();
              builtPayloadData.getClass();
              message.secondaryData_ = builtPayloadData;
              message.bitField0_ |= 4;

              // The message is encoded to bytes once, and that array is captured by the engine
              // task below.
              byte[] data = ((TileMessage) messageBuilder.t()).o();

              // Hand the encoded tile to the routing engine.
              OfflineRoutingEngine engine = routingEngineProvider.a();
              // Each qualifying entry becomes its own execute call, carrying the listener's
              // request id and the road graph age at the time the task is built.
              engine.execute(
                  () -> {
                    engine.onDataReceived(
                        data, listener.requestId, getGraphAgeSeconds(requestContext));
                    return null;
                  });
            }
          } catch (ExecutionException e) {
            listener.items.size();
            e.getMessage();
          }
        },
        ak.a(backgroundExecutor.getExecutor(ExecutorType.BACKGROUND_THREADPOOL)));
  }

  /**
   * Converts the road graph age to whole seconds, truncating, so 90500 ms gives 90. An age of -1
   * means there is no data and maps to Long.MAX_VALUE, the oldest possible age.
   */
  private long getGraphAgeSeconds(Clock clock) {
    long ageMillis = this.roadGraph.getAgeMillis(TileType.ROAD_GRAPH, clock);
    if (ageMillis == -1) {
      return Long.MAX_VALUE; // No data.
    } else {
      return ageMillis / 1000L;
    }
  }

  /**
   * Builds the session for one version id from three parts: a road graph TileLoader over the given
   * store and cache, a TileUpdateListener built from the negation of tileCache.loaded, and a
   * TilePipeline over this cache's shared configuration. The session is registered with the memory
   * monitor before it is returned.
   */
  private RoadGraphTileRequest createSession(
      int mapVerisonId, TileCache tileCache, TileStore tileStore, TileFactory factory) {
    TileLoader grpcLoader =
        new TileLoader(
            TileType.ROAD_GRAPH,
            tileStore,
            tileCache,
            null,
            timeoutPolicy);
    TileUpdateListener tileUpdates = new TileUpdateListener(!tileCache.loaded, mapVerisonId);
    dx updates = new dx<>();
    updates.b(tileUpdates);
    TilePipeline tilePipeline =
        new TilePipeline(
            this.loaderConfig,
            this.configProvider,
            new TilePipelineConfig(
                TileFetcherFactory.create(),
                new StyleConfigSource(dataSource),
                (dy) updates.a(),
                SupplierAdapters.wrap(bw.a(configStore))),
            FetchPolicy.DEFAULT,
            clientConfig,
            null);
    RoadGraphTileRequest session =
        new RoadGraphTileRequest(
            mapVerisonId,
            grpcLoader,
            factory,
            tileCache,
            this,
            tilePipeline,
            tileUpdates,
            roadGraph,
            clientConfig,
            dataSource,
            updateCallback,
            requestContext,
            backgroundExecutor,
            loaderConfig,
            timeoutPolicy,
            statsRecorder);
    // Registration happens once for each created session; a session reused by getTile or getTile2
    // is not registered again.
    registry.register(session, MonitorKey.of(null, session.key));
    return session;
  }

  /** Returns the current tile state level. */
  @Override
  public final synchronized int getCount() {
    return lastState;
  }

  @Override
  public final synchronized void addListener(Runnable listener) {
    // Only a weak reference is kept, so a listener with no other strong reference may be dropped
    // without ever running.
    listeners.add(new WeakReference<>(listener));
  }

  /**
   * Adds the id to the active set or removes it, then drains so the backoff refresh continues or
   * resets against the new set. Listeners run only if a level change is pending, and always after
   * the lock is released.
   */
  @Override
  public final void setTileEnabled(int mapVersionId, boolean enable) {
    List<Runnable> runnables;
    synchronized (this) {
      if (enable) {
        activeIds.add(mapVersionId);
      } else {
        activeIds.remove(mapVersionId);
      }
      runnables = drainListeners();
    }

    // Defer notifying listeners until after the lock is released.
    for (Runnable listener : runnables) {
      listener.run();
    }
  }

  /**
   * Reached through CacheEventSubscriber for each config update. It takes the upper bound of the
   * tile response's display range as the new level, using RangeSettings.DEFAULT_INSTANCE when no
   * range is set, then drains as setTileEnabled does.
   */
  public final void onStateChanged(ConfigWrapper update) {
    List<Runnable> runnables;
    synchronized (this) {
      TileResponse tileResponse =  update.settings.getTileResponse();
      RangeSettings settings =  tileResponse.display;
      if (settings == null) {
        settings = RangeSettings.DEFAULT_INSTANCE;
      }
      // Example: if upper is 5 and lastState is 3, the drain publishes 5 and returns the
      // listeners. A second update that also carries 5 returns none.
      pendingState = settings.upper;

      runnables = drainListeners();
    }

    // Defer notifying listeners until after the lock is released.
    for (Runnable listener : runnables) {
      listener.run();
    }
  }

  private static final boolean DEBUG = false;
}
