// Stand-in for the navigation SDK's NightModeChangedEvent.
package com.google.android.libraries.navigation;

public final class NightModeChangedEvent {
  private final boolean inNightMode;

  NightModeChangedEvent(boolean inNightMode) {
    this.inNightMode = inNightMode;
  }

  public boolean inNightMode() {
    return inNightMode;
  }
}
