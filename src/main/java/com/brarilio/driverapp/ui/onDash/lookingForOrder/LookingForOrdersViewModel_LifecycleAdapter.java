/*
 * Forwards lifecycle events from a LifecycleOwner to the view model. ON_CREATE, ON_RESUME and
 * ON_PAUSE each call the view model method of the same name, and any other event does nothing.
 * When a MethodCallsLogger is passed, its approveCall decides whether each call goes through.
 */
package com.brarilio.driverapp.ui.onDash.lookingForOrder;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LookingForOrdersViewModel_LifecycleAdapter implements GeneratedAdapter {
  final LookingForOrdersViewModel viewModel;

  LookingForOrdersViewModel_LifecycleAdapter(LookingForOrdersViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass dispatches nothing here, so it returns before any event is matched.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the call always runs. With a logger, it runs only when approveCall returns
      // true.
      if (!hasLogger || logger.approveCall("onCreate", 1)) {
        viewModel.onCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("onResume", 1)) {
        viewModel.onResume();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("onPause", 1)) {
        viewModel.onPause();
      }
      return;
    }
  }
}
