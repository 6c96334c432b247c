/*
 * Event wrapping a popup metadata item, which is stored as given without a null check. It is
 * interrupting and persistent and keeps the base defaults of no expiry and not audio-only.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

import com.google.android.libraries.navigation.internal.navevents2.DrivingEvent;

public final class NavigationPopupEvent extends BaseNavigationEvent {
   public final DrivingEvent.MetadataItem popup;

   public NavigationPopupEvent(DrivingEvent.MetadataItem popup) {
      this.popup = popup;
   }

   @Override
   public final EventType getType() {
      return EventType.NAVIGATION_POPUP;
   }

   @Override
   public final boolean isInterrupting() {
      return true;
   }

   @Override
   public final boolean isPersistent() {
      return true;
   }
}
