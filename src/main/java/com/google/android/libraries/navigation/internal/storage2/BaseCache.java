/*
 * Abstract Cache base whose constructor wraps each instance in a discarded CacheRef.
 */
package com.google.android.libraries.navigation.internal.storage2;

public abstract class BaseCache implements Cache {
  protected BaseCache() {
    new CacheRef(this);
  }
}
