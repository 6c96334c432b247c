/*
 * Forwards two lifecycle events to the app object: ON_STOP calls onAppBackgrounded and ON_START
 * calls onAppForegrounded. Every other event, and the catch-all onAny pass, does nothing.
 */
package com.brarilio.driverapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DoorDashApp_LifecycleAdapter
    implements GeneratedAdapter {
  final DoorDashApp app;

  DoorDashApp_LifecycleAdapter(DoorDashApp app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // With a logger, each method runs only if approveCall allows it. Without a logger it always
      // runs.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        app.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        app.onAppForegrounded();
      }
    }
  }
}
