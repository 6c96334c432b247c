/*
 * Holds one static extension attaching DashboardState to Events.AssistantEvent, built by at.a at
 * class load from both default instances; reading DashboardState.DEFAULT_INSTANCE first
 * initializes that class if needed.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ej;
import com.google.android.libraries.navigation.internal.dashboard.DashboardState;

public final class RemoteFlagsExtension {
  public static final at.h_2<Events.AssistantEvent, DashboardState> extension;

  public RemoteFlagsExtension() {
  }

  static {
    Events.AssistantEvent assistantEvent = Events.AssistantEvent.DEFAULT_INSTANCE;
    DashboardState dashboardState = DashboardState.DEFAULT_INSTANCE;
    extension = at.a(assistantEvent, dashboardState, dashboardState, null, 241004531, ej.MESSAGE, DashboardState.class);
  }
}
