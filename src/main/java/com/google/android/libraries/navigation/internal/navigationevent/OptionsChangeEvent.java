/*
 * Interrupting, persistent event carrying a changed option as a name, an int value and an int
 * count, all stored as given. It never expires, keeping the base Long.MAX_VALUE expiry.
 */
package com.google.android.libraries.navigation.internal.navigationevent;

public final class OptionsChangeEvent extends BaseNavigationEvent {
   public final String optionName;
   public final int optionValue;
   public final int optionCount;

   public OptionsChangeEvent(String optionName, int optionValue, int optionCount) {
      this.optionName = optionName;
      this.optionValue = optionValue;
      this.optionCount = optionCount;
   }

   @Override
   public final EventType getType() {
      return EventType.OPTIONS_CHANGE;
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
