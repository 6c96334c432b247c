/*
 * Serves as the loader listener that the manager's callback overload creates. When a load result
 * arrives, it builds the drawable for the default options x.a and posts a DrawableCallbackTask to
 * the manager's executor.
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.oj.x;

/**
 * Hands the drawable of a loaded icon to the callback on the manager's executor.
 */
final class IconLoadListener implements com.google.android.libraries.navigation.internal.gg.a.d {
  private final DirectionsIconManager directionsIconManager;
  private final com.google.android.libraries.navigation.internal.ct.c callback;

  IconLoadListener(
      DirectionsIconManager directionsIconManager,
      com.google.android.libraries.navigation.internal.ct.c callback) {
    this.directionsIconManager = directionsIconManager;
    this.callback = callback;
  }

  @Override
  public final void a(com.google.android.libraries.navigation.internal.gg.a result) {
    com.google.android.libraries.navigation.internal.tv.z spec = result.a(x.a);
    // The callback gets nothing when result.a() is false or when there is no spec for x.a, so it
    // only runs when a drawable can be built.
    if (!result.a() || spec == null) {
      return;
    }
    Drawable drawable = spec.a(directionsIconManager.context);
    // The drawable is built on the thread that delivered the result; only the callback itself runs
    // on the executor.
    directionsIconManager.executor.execute(new DrawableCallbackTask(callback, drawable));
  }
}
