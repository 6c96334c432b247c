/*
 * Forwards lifecycle events from a LifecycleOwner to AcceptDeclineViewModel, and only ON_CREATE
 * does anything: it starts the view model's delivery-completed observation. The catch-all pass
 * (onAny) and every other event return without a call.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Calls the lifecycle-annotated methods of {@link AcceptDeclineViewModel}.
 */
public class AcceptDeclineViewModel_LifecycleAdapter implements GeneratedAdapter {
  final AcceptDeclineViewModel viewModel;

  AcceptDeclineViewModel_LifecycleAdapter(AcceptDeclineViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
      boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      // With no logger the method always runs; with one, approveCall is asked first, so the same
      // method is not invoked twice for one event.
      if (!hasLogger || logger.approveCall("observeDeliveryCompletedEvents", 1)) {
        viewModel.observeDeliveryCompletedEvents();
      }
    }
  }
}
