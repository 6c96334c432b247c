package com.google.android.libraries.navigation.internal.markers;

/** Interface for cached data. */
public interface CachedData {
  // Whether the data is ready.
  boolean isReady();

  // Whether the data is cached.
  boolean isCached();

  // Whether the contents of {@code getData()} are compressed.
  boolean isCompressed();

  // Returns the cached data.
  byte[] getData();
}
