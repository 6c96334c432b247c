/*
 * Wraps one LifecycleTracker attached to the application and forwards listener registration and
 * removal to it. The tracker field is public, so callers can also read it directly.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Application;
import android.content.Context;

public final class ActivityLifecycle {
   public final LifecycleTracker lifecycle = new LifecycleTracker();

   ActivityLifecycle(Context context) {
      // The cast requires an Application; any other Context type throws ClassCastException here.
      this.lifecycle.attach((Application) context);
   }

   public final void register(EventTag listener) {
      this.lifecycle.register(listener);
   }

   public final void unregister(EventTag listener) {
      this.lifecycle.unregister(listener);
   }
}
