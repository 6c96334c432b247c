package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.libraries.navigation.internal.memorypressure.MemoryCache;
import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.zv.ImmutableList;
import com.google.android.libraries.navigation.internal.zv.RegularImmutableSet;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Memory cache which additionally holds direct references to the entries whose keys are in the
 * retained set.
 */
public final class IndoorLruCache<K, V> extends MemoryCache<K, V> {
  /**
   * Direct references for retained keys only; getCached falls back to them when the base cache
   * misses.
   */
  private final Map<K, V> values;

  /**
   * The retained keys; values stored for these keys are also held in {@link #values}.
   */
  private Collection<K> keys;

  public IndoorLruCache(int maxCacheSize, Listener listener, MemoryMonitor monitor) {
    super(maxCacheSize, listener, monitor);
    // Starts with no retained keys, so nothing is held until setRetainedKeys is called.
    keys = (Collection<K>) RegularImmutableSet.EMPTY;
    values = new HashMap<>();
  }

  /** Fetches the value from the cache, falling back to the retained entries. */
  @Override
  public synchronized V getCached(K key) {
    V output = super.getCached(key);
    if (output != null) {
      return output;
    }

    return values.get(key);
  }

  /**
   * Stores a direct reference to the key/value pair as long as the key is part of the retained set.
   */
  @Override
  protected synchronized void storeCached(K key, V input) {
    // Only retained keys are stored here. keys is the caller's collection, not a copy, so later
    // changes to it apply.
    if (keys.contains(key)) {
      values.put(key, input);
    }
  }

  /** Removes keys not in this set for this memory cache. */
  public synchronized void setRetainedKeys(Collection<K> input) {
    keys = input;
    // Drops entries whose keys left the set. Newly retained keys get a value only on a later
    // store.
    values.keySet().retainAll(input);
  }

  @Override
  public synchronized void clearAll() {
    // The retained set is emptied first, so no direct reference survives the base clear.
    setRetainedKeys(ImmutableList.of());
    super.clearAll();
  }
}
