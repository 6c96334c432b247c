/*
 * Routes lifecycle events from a LifecycleOwner to CheckInViewModel. ON_RESUME calls onResume and
 * ON_PAUSE calls onPause, and every other event is ignored.
 */
package com.brarilio.driverapp.ui.dashboardV2.checkIn;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CheckInViewModel_LifecycleAdapter implements GeneratedAdapter {

  final CheckInViewModel viewModel;

  CheckInViewModel_LifecycleAdapter(CheckInViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are skipped, because no method here listens to every event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger the call always goes through; with one, approveCall can refuse a repeat
      // call.
      if (!hasLogger || logger.approveCall("onResume", 1)) {
          viewModel.onResume();
      }
    } else if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
          viewModel.onPause();
      }
    }
  }

}
