package com.google.android.libraries.navigation.internal.config2;

import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

import java.util.Map;

final class LazyFlagMap<T> {
  private final Object LOCK = new Object();

  public volatile Map<String, T> cachedMap;
  private bt<Map<String, T>> loader;

  LazyFlagMap(bt<Map<String, T>> loader) {
    this.loader = ak.a(loader);
  }

  public final T get(String key) {
    if (cachedMap == null) {
      synchronized (LOCK) {
        if (cachedMap == null) {
          cachedMap = ak.a(loader.a());
          loader = null;
        }
        return cachedMap.get(key);
      }
    }
    return cachedMap.get(key);
  }

  /**
   * Sets the map if not already loaded.
   *
   * @return true if the map was set or matches the loaded one, false if they are different
   */
  public final boolean trySetValues(Map<String, T> maps) {
    ak.a(maps);
    synchronized (LOCK) {
      if (cachedMap == null) {
        cachedMap = maps;
        loader = null;
        return true;
      }
      return cachedMap.equals(maps);
    }
  }

  public final boolean isLoaded() {
    return cachedMap != null;
  }
}
