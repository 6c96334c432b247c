/*
 * Serves overlay tiles of one fixed type from a memory cache, checks a disk-side record on misses,
 * and fetches from the network when the caller allows it. Tile requests are queued through
 * executeLocked, which wraps each task in a LockedRunnable that runs on the callback executor
 * while holding the shared lock. requestFromCache reports a result to the listener at once and, on
 * a miss with fetching allowed, passes a FetchCallback to the network fetcher. onTileFetched
 * decodes the fetched bytes, stores the tile in the memory cache, touches its disk record and
 * notifies the listener again with OK.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.apps.gmm.map.api.model.PrefetchRegion;
import com.google.android.libraries.navigation.internal.requests.TileRequestOptions;
import com.google.android.libraries.navigation.internal.tilestore.MemoryCache;
import com.google.android.libraries.navigation.internal.tilestore.FetchResult;
import com.google.android.libraries.navigation.internal.tilestore.TileListener;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;
import com.google.android.libraries.navigation.internal.tilestore.TileStoreListener;
import com.google.android.libraries.navigation.internal.tilefetch.TileCallback;
import com.google.android.libraries.navigation.internal.tilefetch.TileFetcher;
import com.google.android.libraries.navigation.internal.protos.TileHeaderProto;
import com.google.android.libraries.navigation.internal.protos.TileRequestProto;
import com.google.android.libraries.navigation.internal.util.Locales;
import com.google.android.libraries.navigation.internal.util.Logs;
import com.google.android.libraries.navigation.internal.trace.Trace;
import com.google.android.libraries.navigation.internal.stroke.ProtoTileSource;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileFetchParams;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;
import com.google.android.libraries.navigation.internal.stroke.TileRef;
import com.google.android.libraries.navigation.internal.stroke.TileRequests;
import com.google.android.libraries.navigation.internal.stroke.TileSource;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A tile store backed by a memory cache, which fetches missing tiles through a {@link TileFetcher}.
 */
public class ApiTileStore implements TileStore {

    private static final Logger logger = Logger.forName("com/google/android/libraries/navigation/internal/fz/a");

    /**
     * Holds decoded tiles keyed by coordinate: requestFromCache reads it, onTileFetched fills it,
     * and clearCache and trimMemory empty it.
     */
    private final MemoryCache memoryCache;
    private final NetworkImageTileUnpacker unpacker;
    // For fetching tiles from the network.
    private final TileFetcher networkFetcher;
    /**
     * Every LockedRunnable takes this lock, so tasks queued through executeLocked run one at a
     * time even on an executor with several threads.
     */
    public final ReentrantLock lock = new ReentrantLock();

    /** The type of tile served by this tile store. */
    private static final com.google.android.apps.gmm.map.api.model.TileType tileType = com.google.android.apps.gmm.map.api.model.TileType.API_TILE_OVERLAY;

    /**
     * Runs the tile-request tasks and every listener notification.
     */
    public final Executor callbackExecutor;
    /**
     * Runs the locked clearCache task and then the ClearCacheTask it queues.
     */
    private final Executor ioExecutor;

    public final ListenerRegistry callbacks = new ListenerRegistry();

    /**
     * Checked on a memory miss to choose between NOT_FOUND and NOT_FOUND_LOCALLY, marked when
     * unpacking hits an I/O error, and touched after a fetched tile is cached.
     */
    private final DiskCache diskCache;

    public ApiTileStore(MemoryCache memoryCache, NetworkImageTileUnpacker unpacker, TileFetcher networkFetcher, Executor callbackExecutor, Executor ioExecutor, DiskCache diskCache) {
        this.memoryCache = memoryCache;
        this.unpacker = unpacker;
        this.networkFetcher = networkFetcher;
        this.callbackExecutor = callbackExecutor;
        this.ioExecutor = ioExecutor;
        this.diskCache = diskCache;
    }

    @Override
    public final void addListener(TileStoreListener listener) {
        callbacks.add(listener);
    }

    @Override
    public final void clearCache() {
        // The memory cache is cleared while the lock is held, and ClearCacheTask is queued as a
        // separate task instead of running inside this locked one.
        executeLocked("clearCache", ioExecutor, () -> {
            memoryCache.clear();
            ioExecutor.execute(new ClearCacheTask(this));
        });
    }

    @Override
    public final long estimateCost(long arg0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final com.google.android.apps.gmm.map.api.model.TileType getTileType() {
        return tileType;
    }

    @Override
    public final void prefetch(PrefetchRegion region, List<TileCoord> list) {
    }

    @Override
    public int trimMemory(float level) {
        // Evict all items, regardless of level.
        memoryCache.clear();
        return 0;
    }

    @Override
    public final void requestCachedTile(TileCoord coordinate,
            TileListener listener, boolean withSkyHint) {
        // Note: skyHint unused.
        postAddTileRequest(coordinate, false, listener);
    }

    @Override
    public final void requestTile(TileCoord coordinate, TileListener listener) {
        // fetch=true allows a network fetch for tiles missing from the memory cache (see
        // requestFromCache).
        postAddTileRequest(coordinate, true, listener);
    }

    @Override
    public final void requestTileWithOptions(TileCoord arg0, TileListener arg1, TileRequestOptions.FetchOptions.Hint arg2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasTile(TileCoord arg0) {
        // Reports the tile as absent without checking either cache.
        return false;
    }

    @Override
    public final TileOptions getOptions() {
        return TileOptions.DEFAULT;
    }

    @Override
    public final String getName() {
        return null;
    }

    private final void postAddTileRequest(TileCoord coord, boolean fetch, TileListener listener) {
        // Returns before the listener hears anything, because the lookup runs later on the
        // callback executor while holding the store lock.
        executeLocked("addTileRequest", callbackExecutor, new AddTileRequestTask(ApiTileStore.this, coord, fetch, listener));
    }

    final void markDiskTile(final TileCoord coord) {
        diskCache.mark(coord);
    }

    private static final void traceTileEvent(String event, final TileCoord coord, TileRequestProto.Request tileOptions) {
    }

    private static TileRequestProto.Request.Builder buildTileRequest(TileCoord coord) {

        TileRequestProto.Request.Builder builder = TileRequestProto.Request.newBuilder();
        // The header depends on the fixed tile type's layers, default options, the coordinate and
        // the device's default locale, so a given coordinate and locale always give the same
        // request.
        TileHeaderProto.Header header = TileRequests.createRequest(
                com.google.android.apps.gmm.map.api.model.TileLayers.forType(tileType),
                TileOptions.DEFAULT,
                tileType.code,
                coord,
                "",
                Locales.fromLocale(Locale.getDefault()));
        builder.setHeader(header);

        TileRequestProto.Request.Builder read = builder;
        return read;
    }

    /**
     * Looks the tile up in the memory cache, notifies the listener and fetches the tile if needed.
     */
    final void requestFromCache(final TileCoord coord, boolean shouldFetch, TileListener listener) {
        // These defaults describe a hit: OK with no fetch. Only the miss branch overwrites result
        // and shouldFetchTile.
        TileSource value = null;
        FetchResult result = FetchResult.OK;
        boolean shouldFetchTile = false;

        Trace.begin("ApiTileStore.getFromMemoryCache");

        try {
            {
                value = memoryCache.get(coord);
                if (value != null) {
                    traceTileEvent("Cache Hit", coord, value.getRequest());
                } else {
                    // The disk cache is checked only on a memory miss. For example, with
                    // shouldFetch true and the tile on disk, the result is NOT_FOUND_LOCALLY and a
                    // fetch still starts.
                    boolean inStore = diskCache.contains(coord);

                    // On a miss there are three cases. Fetch allowed and the tile is not on disk
                    // gives NOT_FOUND plus a network fetch. Fetch allowed and the tile is on disk gives
                    // NOT_FOUND_LOCALLY plus a network fetch. Fetch not allowed gives
                    // NOT_FOUND_LOCALLY only.
                    if (shouldFetch && !inStore) {
                        result = FetchResult.NOT_FOUND;
                    } else {
                        result = FetchResult.NOT_FOUND_LOCALLY;
                    }

                    // The network is used for any memory-cache miss when fetching is allowed.
                    shouldFetchTile = shouldFetch;
                    traceTileEvent("Cache Miss", coord, null);
                }

            }
        } finally {
            Trace.end("ApiTileStore.getFromMemoryCache");
        }

        Trace.begin("ApiTileStore.addTileRequest.notifyTile");

        try {
            {
                // The listener is notified before any fetch starts. A miss with fetching allowed
                // can therefore yield two callbacks: first NOT_FOUND or NOT_FOUND_LOCALLY with a
                // null tile, and later OK with the tile if onTileFetched decodes one.
                notifyTileListener(coord, listener, result, value);
            }
        } finally {
            Trace.end("ApiTileStore.addTileRequest.notifyTile");
        }

        Trace.begin("ApiTileStore.addTileRequest.fetchTile");


        try {
            if (shouldFetchTile) {
                {
                    // The callback carries the coordinate and listener so that a result can be
                    // sent back to the caller that made the request.
                    networkFetcher.fetchTile(coord, createFetchCallback(coord, listener));
                }
            }
        } finally {
            Trace.end("ApiTileStore.addTileRequest.fetchTile");
        }
    }

    private Lazy<TileSource> decodeTile(TileCoord coord, TileListener listener, byte[] tileData) {
        Lazy<TileSource> tileSource2 = null;
        // Empty data is not treated as an error. It becomes a placeholder ProtoTileSource with an
        // UNKNOWN data source, built from a fresh request for the coordinate, which onTileFetched
        // then caches and reports like any other tile.
        if (tileData.length == 0) {
            TileRequestProto.Request request =
                    (TileRequestProto.Request) buildTileRequest(coord).build();
            tileSource2 = Lazy.of(
                    new ProtoTileSource(request, tileType, coord,
                            com.google.android.apps.gmm.map.api.model.DataSource.UNKNOWN)
            );
        } else {
            TileRef tileSource = unpackTile(coord, tileData);

            // On an unpack I/O error the listener gets IO_ERROR, the coordinate is marked on disk
            // and the error is logged. The optional tile is still returned; if it is empty,
            // onTileFetched caches nothing and sends no OK.
            if (tileSource.getSource() == TileFetchParams.IO_ERROR) {
                notifyTileListener(coord, listener, FetchResult.IO_ERROR, null);

                // Mark the tile in the disk cache.
                diskCache.mark(coord);
                RuntimeException runtimeException = new RuntimeException("I/O error unpacking tile");
                runtimeException.fillInStackTrace();

                Logs.log(logger, runtimeException);
            }
            tileSource.getOptionalTile().isPresent();
            tileSource2 = tileSource.getOptionalTile();
        }
        return tileSource2;
    }


    /** Runs a task while holding the store's lock. */
    private static final class LockedRunnable implements Runnable {
        private final ApiTileStore store;
        private final String traceName;
        private final Runnable task;

        public LockedRunnable(ApiTileStore store, String traceName, Runnable task) {
            this.store = store;
            this.traceName = traceName;
            this.task = task;
        }

        @Override
        public final void run() {
            // The trace covers the wait for the lock as well as the task itself.
            Trace.begin(traceName);
            try {
                {
                    // Releasing the lock in finally frees it even if the task throws, so one
                    // failing task cannot block the tasks queued after it.
                    store.lock.lock();
                    try {
                        task.run();
                    } finally {
                        store.lock.unlock();
                    }
                }
            } finally {
                Trace.end(traceName);
            }
        }

    }

    /** Decodes fetched tile data, caches the tile and notifies the listener. */
    final void onTileFetched(TileCoord coord, TileListener listener, byte[] tileData) {
        Lazy<TileSource> tileSource = decodeTile(coord, listener, tileData);
        // Only a present tile is cached and reported. Otherwise nothing more is sent from here,
        // apart from any IO_ERROR that decodeTile already sent.
        if (tileSource.isPresent()) {
            TileSource ts = tileSource.get();
            memoryCache.put(coord, ts);
            diskCache.touch(coord);
            notifyTileListener(coord, listener, FetchResult.OK, ts);
        }
    }

    private final TileRef unpackTile(TileCoord coord, byte[] tileData) {

        TileRequestProto.Request request =
                (TileRequestProto.Request) buildTileRequest(coord).build();
        // Every tile unpacked here is recorded with NETWORK as its data source.
        return
                unpacker.unpack(request, tileType, coord, tileData,
                        com.google.android.apps.gmm.map.api.model.DataSource.NETWORK);
    }

    /**
     * A null listener drops the notification. Otherwise the result is delivered asynchronously on
     * the callback executor, not on the calling thread.
     */
    private final void notifyTileListener(final TileCoord coord, final TileListener listener, final FetchResult result, final TileSource tileSource) {
        if (listener == null) {
            return;
        }

        callbackExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                if (listener != null) {
                    listener.onResult(coord, result, tileSource, null);
                }
            }
        });
    }

    final void executeLocked(String traceName, Executor executor, Runnable task) {
        // Any executor may be passed in, because the lock taken inside LockedRunnable, not the
        // executor, serializes these tasks.
        executor.execute(new LockedRunnable(this, traceName, task));
    }

    private final TileCallback createFetchCallback(final TileCoord coord, final TileListener listener) {
        return new FetchCallback(ApiTileStore.this, coord, listener);
    }
}
