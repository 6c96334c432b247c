package com.google.android.libraries.navigation.internal.indoor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Manages loading elements from a cache, or enqueues outstanding requests. */
public final class PendingLoadCache<K, V> {
  public final IndoorLruCache<K, V> cache;
  /**
   * Listeners waiting for each missing key, guarded by this map's monitor. An entry exists only
   * until put delivers a value for that key.
   */
  private final Map<K, Collection<ResultListener<K, V>>> pendingLoads = new HashMap<>();

  public PendingLoadCache(IndoorLruCache<K, V> cache) {
    this.cache = cache;
  }

  /**
   * Accesses the cache for the given item. On a hit, notifies the listener at once; on a miss,
   * queues it until the value is put.
   */
  public void fetch(K key, ResultListener<K, V> listener) {
    V existing = cache.getCached(key);
    if (existing != null) {
      listener.onResult(key, existing);
      return;
    }

    synchronized (pendingLoads) {
      existing = cache.getCached(key);
      if (existing != null) {
        listener.onResult(key, existing);
        return;
      }
      Collection<ResultListener<K, V>> listeners = pendingLoads.get(key);
      if (listeners == null) {
        listeners = new ArrayList<ResultListener<K, V>>();
        pendingLoads.put(key, listeners);
      }
      listeners.add(listener);
    }
  }

  /** Adds an item to the cache and notifies any listeners. */
  public void put(K key, V value) {
    // The value is cached before waiting listeners are notified, so a fetch made during
    // notification can find it in the cache.
    cache.put(key, value);

    synchronized (pendingLoads) {
      // Listeners run while the map is locked, and the entry is removed afterwards. Each queued
      // listener therefore fires exactly once per put.
      if (pendingLoads.containsKey(key)) {
        for (ResultListener<K, V> l : pendingLoads.get(key)) {
          l.onResult(key, value);
        }
        pendingLoads.remove(key);
      }
    }
  }
}
