/*
 * Shared base for navigation events that keeps the handled flag set by markHandled. By default an
 * event never expires (Long.MAX_VALUE) and is not audio-only, while subclasses supply the type,
 * interrupting and persistence.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

public abstract class BaseNavigationEvent implements NavigationEvent {
   private boolean handled;

   @Override
   public final void markHandled(boolean handled) {
      this.handled = handled;
   }

   @Override
   public final boolean isHandled() {
      return this.handled;
   }

   @Override
   public long getExpiryTime() {
      return Long.MAX_VALUE;
   }

   @Override
   public boolean isAudioOnly() {
      return false;
   }
}
