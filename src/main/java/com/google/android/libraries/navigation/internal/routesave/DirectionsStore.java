/*
 * Persists navigation session snapshots, with one slot per RestoreType. The constructor builds a
 * DiskCache for every RestoreType constant through CacheFactory, each backed by a persistent file
 * named by the type's fileName and run on the I/O executor. clear, load and store look up the
 * cache for the requested type and delegate to it. For example, storing under
 * OFFLINE_NAVIGATION_RESTORE goes to the cache for "offline_saved_directions.data", not the one
 * for NAVIGATION_RESTORE.
 */
package com.google.android.libraries.navigation.internal.routesave;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.cache.DiskCache;
import com.google.android.libraries.navigation.internal.collect.MapBuilder;
import com.google.android.libraries.navigation.internal.collect.ReadOnlyMap;
import com.google.android.libraries.navigation.internal.core.MessageParser;
import com.google.android.libraries.navigation.internal.core.ProtoMessage;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.session3.SessionState;
import com.google.android.libraries.navigation.internal.session3.SessionState.Snapshot;

import java.util.concurrent.Executor;

/** Access to the most recently saved navigation state. */
public class DirectionsStore {

  private static final Logger logger =
      Logger.forClassName("com/google/android/libraries/navigation/internal/da/b");

  /**
   * Filled once in the constructor with an entry for every RestoreType value, and never replaced.
   */
  private final ReadOnlyMap<RestoreType, DiskCache<SessionState.Snapshot>> caches;

  public DirectionsStore(Context context, Executor backgroundExecutor, Executor ioExecutor) {
    this(backgroundExecutor, new CacheFactory(context, ioExecutor));
  }

  private DirectionsStore(Executor backgroundExecutor, CacheFactory factory) {
    MapBuilder<RestoreType, DiskCache<SessionState.Snapshot>>
        builder = new MapBuilder<>();

    for (RestoreType type : RestoreType.values()) {
      builder.put(type, factory.createCache(type));
    }

    this.caches = builder.build();
  }

  /** Clears the saved state of the given type. */
  public final void clear(RestoreType type) {
    DiskCache<SessionState.Snapshot>
        cache = caches.get(type);
    // Every constant is mapped in the constructor, so this check fires only when the map holds no
    // entry for the given key.
    Checks.checkNotNull(cache);

    cache.clear();
  }

  /**
   * Loads a previously saved route snapshot from persistent storage, or null if none is available.
   */
  public final SessionState.Snapshot load(RestoreType type) {
    DiskCache<SessionState.Snapshot>
        cache = caches.get(type);
    Checks.checkNotNull(cache);

    // A null result means no snapshot is saved for this type.
    return unwrap(cache);
  }

  /** Memorizes the snapshot for later recall. */
  public final void store(RestoreType type,  SessionState.Snapshot snapshot) {
    DiskCache<SessionState.Snapshot>
        cache = caches.get(type);
    Checks.checkNotNull(cache);

    cache.save(snapshot);
  }

  private static Snapshot unwrap(DiskCache<Snapshot> cache) {
    DiskCache.LoadResult<Snapshot> result = cache.load();
    Object value = result.value;
    if (value == null) {
      return null;
    }
    boolean fromDisk = result.fromDisk;
    return (Snapshot) value;
  }

  /**
   * Builds one cache per RestoreType, and all of them share the same context and executor.
   */
  static final class CacheFactory {

    private final Context context;

    private final Executor executor;

    public CacheFactory(Context context, Executor executor) {
      this.context = context;
      this.executor = executor;
    }

    public final DiskCache<Snapshot> createCache(RestoreType type) {
      // The parser comes from the Snapshot default instance's GET_PARSER operation, so each cache
      // decodes its file back into Snapshot messages.
      return new DiskCache<>(
          (MessageParser)
              Snapshot.DEFAULT_INSTANCE.dynamicMethod(ProtoMessage.Operation.GET_PARSER, null),
          context,
          DiskCache.StorageLocation.PERSISTENT_FILE,
          type.fileName,
          executor);
    }
  }
}
