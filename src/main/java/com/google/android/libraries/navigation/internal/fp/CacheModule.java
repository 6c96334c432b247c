/*
 * Builds the map cache services for one environment and hands them out through the getters of the
 * a interface. The constructor wires them in a fixed order: the cache parameters, map model and
 * fetch policy exist before the disk cache that takes them. f() is also called there, so
 * environment must already be assigned. The disk cache has h() run on it before d() can return it.
 * The cc task runner is built inside a supplier passed to bw.a, and cacheHolder receives that
 * supplier rather than a runner.
 */
package com.google.android.libraries.navigation.internal.fp;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.apps.gmm.map.api.model.w;
import com.google.android.apps.gmm.map.api.model.z;
import com.google.android.libraries.navigation.internal.routing2.hx;
import com.google.android.libraries.navigation.internal.er.a;
import com.google.android.libraries.navigation.internal.stroke.cc;
import com.google.android.libraries.navigation.internal.tiles.an;
import com.google.android.libraries.navigation.internal.tiles.au;
import com.google.android.libraries.navigation.internal.devicestatus.e_2;
import com.google.android.libraries.navigation.internal.devicestatus.h_2;
import com.google.android.libraries.navigation.internal.zt.bt;
import com.google.android.libraries.navigation.internal.zt.bw;

/**
 * A module that controls the caching.
 */
public final class CacheModule implements a {

  private final com.google.android.libraries.navigation.internal.ga.a diskCache;
  private final com.google.android.libraries.navigation.internal.gs.b tileLoader;
  private final w mapModel;
  private final com.google.android.libraries.navigation.internal.hf.a memoryCache;
  private final com.google.android.libraries.navigation.internal.hh.a fetchPolicy;
  private final bt<cc> lazyTaskRunner;
  private final com.google.android.libraries.navigation.internal.fs.f_2 cacheHolder;
  private final bt<Boolean> lowMemoryFlag;
  private final bt<Boolean> enabledFlag;
  private final bt<Integer> memoryClassSupplier;

  private final com.google.android.libraries.navigation.internal.es.b environment;
  private final au cacheParams;

  public CacheModule(com.google.android.libraries.navigation.internal.es.b environment) {
    this.environment = environment;
    this.cacheParams = new MetricsSource(environment);
    this.memoryClassSupplier = bw.a(this::memoryClass);

    // True when e_2.a accepts the context and the hx settings have b set; otherwise it takes
    // Z().a_5.aV. Only the tile loader gets this local. It is distinct from the enabledFlag field
    // assigned at the end of the constructor, which always yields TRUE.
    bt<Boolean> enabledFlag =
        bw.a(
            () -> {
              if (e_2.a(environment.p())) {
                hx.a settings = environment.ae().r;
                // An unset message falls back to its default instance.
                if ((settings == null ? hx.a.f : settings).b) {
                  return true;
                }
              }

              return environment.Z().a_5.aV;
            });
    Object defaultLoader = com.google.android.libraries.navigation.internal.gs.b.a;
    this.tileLoader =
        new com.google.android.libraries.navigation.internal.gs.b(
            environment.U(),
            environment.x(),
            new com.google.android.libraries.navigation.internal.ml.e_2(environment.P()),
            enabledFlag);
    this.mapModel = new z(SessionProvider.create(environment));
    this.fetchPolicy = new com.google.android.libraries.navigation.internal.hh.a(environment.G());
    // The last argument calls f() on this object while it is still being constructed. Its lambda
    // reads environment only when invoked, so environment must be assigned before this point.
    com.google.android.apps.gmm.map.internal.store.diskcache.g_2 diskCache =
        new com.google.android.apps.gmm.map.internal.store.diskcache.g_2(
            environment.p(),
            this.cacheParams,
            this.mapModel,
            environment.x(),
            this.fetchPolicy,
            com.google.android.libraries.navigation.internal.mv.a.a(ValueProvider.create(environment)),
            environment.G(),
            f());
    diskCache.h();
    this.diskCache = diskCache;
    this.memoryCache = new com.google.android.libraries.navigation.internal.hf.a();

    // The runner gets a settings provider and ae().H, and a() is run on it before it is returned,
    // so k() hands out a runner that has already had a() run.
    this.lazyTaskRunner =
        bw.a(
            () -> {
              cc taskRunner =
                  new cc(
                      SettingsProvider.create(environment),
                      environment.ae().H
                );
              taskRunner.a();
              return taskRunner;
            });
    this.cacheHolder =
        new com.google.android.libraries.navigation.internal.fs.f_2(lazyTaskRunner);
    // True where h_2.a holds or the screen diagonal is at least 7 inches; see is_LargeScreen.
    this.lowMemoryFlag = bw.a(() -> is_LargeScreen(environment.p()));
    this.enabledFlag = bw.a(new TrueSupplier(this));
  }

  /**
   * Per-app heap limit in megabytes from ActivityManager; "activity" is the ACTIVITY_SERVICE name.
   */
  final int memoryClass() {
    return ((ActivityManager) environment.p().getSystemService("activity"))
        .getMemoryClass();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ga.a d() {
    return diskCache;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gs.b e() {
    return tileLoader;
  }

  @Override
  public final an f() {
    // Returns a new an on each call, and environment.S().a() is evaluated each time that an is
    // invoked, not when it is created.
    return () -> this.environment.S().a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hh.a g() {
    return fetchPolicy;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.fs.f_2 h() {
    return cacheHolder;
  }

  @Override
  public final w i() {
    return mapModel;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hf.a j() {
    return memoryCache;
  }

  @Override
  public final cc k() {
    return lazyTaskRunner.a();
  }

  @Override
  public final bt<Boolean> l() {
    return lowMemoryFlag;
  }

  @Override
  public final bt<Boolean> m() {
    return enabledFlag;
  }

  @Override
  public final bt<Integer> n() {
    return memoryClassSupplier;
  }

  /**
   * Returns true without measuring when h_2.a holds. Otherwise it estimates the size in inches:
   * 1200x1920 px at 240 dpi gives 5 by 8 inches, and 25 + 64 = 89 >= 49, so true. 1080x1920 at 420
   * dpi gives about 27.5, so false.
   */
  private static boolean is_LargeScreen(Context context) {
    if (h_2.a(context)) {
      return true;
    }

    float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    float xDensity;
    float yDensity;
    // The tolerance is relative. With densityDpi 320, an xdpi of 400 differs by exactly 0.25 and
    // is kept, while an xdpi of 160 differs by 0.5 and is replaced by 320.
    if (Math.abs(metrics.xdpi - densityDpi) / densityDpi > 0.25
        || Math.abs(metrics.ydpi - densityDpi) / densityDpi > 0.25 /* 25% */) {
      // the physical density doesn't match the display density, so the
      // reported physical density isn't trusted... use the display density
      xDensity = densityDpi;
      yDensity = densityDpi;
    } else {
      // the physical density is accurate, use it
      xDensity = metrics.xdpi;
      yDensity = metrics.ydpi;
    }

    float widthInches = metrics.widthPixels / xDensity;
    float heightInches = metrics.heightPixels / yDensity;
    // Diagonal of at least 7 inches.
    return widthInches * widthInches + heightInches * heightInches >= 49.0F;
  }
}
