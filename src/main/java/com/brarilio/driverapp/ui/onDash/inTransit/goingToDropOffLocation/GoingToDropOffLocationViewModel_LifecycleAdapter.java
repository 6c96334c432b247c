/*
 * Forwards only the ON_CREATE lifecycle event to the view model's onCreate; every other event is
 * ignored.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.goingToDropOffLocation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GoingToDropOffLocationViewModel_LifecycleAdapter implements GeneratedAdapter {
    final GoingToDropOffLocationViewModel viewModel;

    GoingToDropOffLocationViewModel_LifecycleAdapter(GoingToDropOffLocationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasOtherCalls,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When hasOtherCalls is true, nothing is called for this event.
        if (hasOtherCalls) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the call always happens; with one, it happens only when approveCall
            // allows this onCreate call.
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                viewModel.onCreate();
            }
        }
    }
}
