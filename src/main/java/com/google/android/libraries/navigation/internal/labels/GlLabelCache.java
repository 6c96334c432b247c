/*
 * Size-bounded LRU cache of GlLabel objects keyed by label id and tied to the memory monitor. Each
 * added entry holds a retain(4), and eviction releases it with release(4); acquire gives the
 * caller an extra retain(1).
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;
import com.google.android.libraries.navigation.internal.memorypressure.SizedLruCache;

final class GlLabelCache extends SizedLruCache {
  GlLabelCache(int maxSize, MemoryMonitor memoryMonitor) {
    super(maxSize, CacheType.GL_LABEL, memoryMonitor);
  }

  public final void add(GlLabel label) {
    // An id already in the cache is ignored, so the existing entry keeps its single cache-held
    // retain and the new label is not retained.
    if (super.get(label.id()) == null) {
      label.retain(4);
      super.put(label.id(), label);
    }
  }

  public final synchronized GlLabel acquire(long id, int flags) {
    GlLabel result;
    result = (GlLabel) super.get(id);
    if (result != null) {
      result.retain(1);
    }

    return result;
  }

  public final void evict(int size) {
    super.trimToCount(size);
  }

  @Override // com.google.android.libraries.navigation.internal.memorypressure.SizedLruCache
  @Deprecated
  public final Object get(long id) {
    // Plain get always throws, so outside lookups must go through acquire, which retains the
    // result; add reaches the base lookup through super.get instead.
    throw new UnsupportedOperationException();
  }

  @Override // com.google.android.libraries.navigation.internal.memorypressure.SizedLruCache
  protected final void onEntryEvicted(long id, Object value) {
    ((GlLabel) value).release(4);
  }
}
