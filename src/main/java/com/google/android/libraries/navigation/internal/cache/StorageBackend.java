package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.zt.ag;

/**
 * Interface for an underlying storage of a cache. Storage mechanisms implement this interface
 * provide the low level storage for the cache.
 */
public interface StorageBackend {
  /** Loads the stored data for a key, or returns {@code null} if there is none. */
  ag<byte[], String> load(BaseCacheKey key);

  /**
   * Removes a record from storage. Returns true if a record was removed.
   */
  boolean remove(BaseCacheKey key);

  /**
   * Stores a raw value to the storage medium.
   */
  void store(BaseCacheKey key, byte[] value, String extra);
}
