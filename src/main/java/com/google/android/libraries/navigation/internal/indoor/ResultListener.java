package com.google.android.libraries.navigation.internal.indoor;

/** Results for a key search in a given cache. */
public interface ResultListener<K, V> {

  /**
   * Called with the value loaded for the given key.
   */
  void onResult(K id, V raw);
}
