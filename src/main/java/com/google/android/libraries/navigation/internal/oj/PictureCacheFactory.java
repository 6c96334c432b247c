/*
 * Injection factory for PictureCache. Create wraps a MemoryMonitor provider; each call to a()
 * pulls a monitor from it at that moment and passes it to the package-private PictureCache
 * constructor through provideCache.
 */
package com.google.android.libraries.navigation.internal.oj;

import com.google.android.libraries.navigation.internal.memorypressure.MemoryMonitor;

public final class PictureCacheFactory
    implements com.google.android.libraries.navigation.internal.afs.f_2 {
  private final com.google.android.libraries.navigation.internal.agp.a<MemoryMonitor>
      memoryMonitorProvider;

  private PictureCacheFactory(
      com.google.android.libraries.navigation.internal.agp.a<MemoryMonitor> memoryMonitorProvider) {
    this.memoryMonitorProvider = memoryMonitorProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  public static PictureCacheFactory create(
      com.google.android.libraries.navigation.internal.agp.a<MemoryMonitor> memoryMonitorProvider) {
    return new PictureCacheFactory(memoryMonitorProvider);
  }

  private PictureCache get() {
    return provideCache(memoryMonitorProvider.a());
  }

  private static PictureCache provideCache(MemoryMonitor memoryMonitor) {
    return new PictureCache(memoryMonitor);
  }
}
