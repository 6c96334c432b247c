/*
 * Wraps a callback and a drawable in a Runnable, so IconLoadListener can post the callback's
 * notification to the manager's executor; running it calls callback.a().
 */
package com.google.android.libraries.navigation.internal.directionsicons;

import android.graphics.drawable.Drawable;

final class DrawableCallbackTask implements Runnable {
  private final com.google.android.libraries.navigation.internal.ct.c callback;
  private final Drawable drawable;

  @Override
  public final void run() {
    callback.a();
  }

  DrawableCallbackTask(com.google.android.libraries.navigation.internal.ct.c callback, Drawable drawable) {
    this.callback = callback;
    this.drawable = drawable;
  }
}
