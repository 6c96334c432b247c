package com.google.android.libraries.navigation.internal.levelcache;

/** Interface defining objects having an instance of {@link LevelCacheKey}. */
public interface Keyed {

  /** Returns the key associated with the object. */
  LevelCacheKey getKey();
}
