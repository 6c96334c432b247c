/*
 * Persistent, non-interrupting event for a connectivity transition. The online flag records the
 * state passed in, and expiry and audio-only behavior come from the base class.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

public final class OfflineToOnlineEvent extends BaseNavigationEvent {
   public final boolean online;

   public OfflineToOnlineEvent(boolean online) {
      this.online = online;
   }

   @Override
   public final EventType getType() {
      return EventType.OFFLINE_TO_ONLINE_TRANSITION;
   }

   @Override
   public final boolean isInterrupting() {
      return false;
   }

   @Override
   public final boolean isPersistent() {
      return true;
   }
}
