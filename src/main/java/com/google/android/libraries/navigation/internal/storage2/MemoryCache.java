/*
 * Keeps entries in a HashMap, and every method is synchronized on the instance, so concurrent
 * calls never interleave.
 */
package com.google.android.libraries.navigation.internal.storage2;

import java.util.HashMap;

public final class MemoryCache implements Cache {
  private HashMap<String, byte[]> entries = new HashMap<>();

  @Override
  public final synchronized boolean delete(String key) {
    if (entries.containsKey(key)) {
      entries.remove(key);
      return true;
    }
    return false;
  }

  @Override
  public final synchronized byte[] read(String key) {
    return entries.get(key);
  }

  @Override
  public final synchronized int write(byte[] data, String key) {
    // A null value is stored as an empty array, so write returns 0 and read later gives zero
    // bytes.
    if (data == null) {
      data = new byte[0];
    }
    entries.put(key, data);
    return data.length;
  }
}
