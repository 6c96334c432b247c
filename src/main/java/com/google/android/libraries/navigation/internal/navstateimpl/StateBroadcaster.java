package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.navstate3.NavigationState;
import com.google.android.libraries.navigation.internal.navstate3.ObservableStateSource;
import com.google.android.libraries.navigation.internal.wn.g_2;
import com.google.android.libraries.navigation.internal.wn.i_2;

/**
 * Holds onto state and allows multiple parties to observe the state when changed.
 */
public final class StateBroadcaster implements ObservableStateSource {
  /**
   * Each instance has its own listener set, so observers only see values passed to this instance's
   * publish.
   */
  public StateBroadcaster() {}
  private final i_2<NavigationState> listeners = new i_2<>();

  @Override
  public g_2<NavigationState> observe() {
    return listeners.a;
  }

  /**
   * Set the NavigationState to be broadcast. Observers will be updated with the set value.
   */
  public void publish(NavigationState value) {
    listeners.a(value);
  }
}
