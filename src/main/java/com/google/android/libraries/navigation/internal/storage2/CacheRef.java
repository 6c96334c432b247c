/*
 * Its constructor accepts a Cache and keeps nothing from it.
 */
package com.google.android.libraries.navigation.internal.storage2;

public class CacheRef {
  public CacheRef(Cache cache) {
  }
}
