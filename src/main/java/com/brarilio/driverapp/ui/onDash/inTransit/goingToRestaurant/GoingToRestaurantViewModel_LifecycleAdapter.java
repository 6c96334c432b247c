package com.brarilio.driverapp.ui.onDash.inTransit.goingToRestaurant;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GoingToRestaurantViewModel_LifecycleAdapter implements GeneratedAdapter {

    final GoingToRestaurantViewModel viewModel;

    GoingToRestaurantViewModel_LifecycleAdapter(GoingToRestaurantViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasOtherCalls,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When hasOtherCalls is set, nothing is invoked for any event.
        if (hasOtherCalls) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // ON_CREATE maps to onViewCreated, ON_START to onViewStarted, ON_RESUME, ON_PAUSE and
            // ON_DESTROY to onResume, onPause and onDestroyView. Each check is separate, so at most
            // one fires per event. With a logger, approveCall suppresses a
            // repeated call of the same name.
            if (!hasLogger || logger.approveCall("onViewCreated", 1)) {
                viewModel.onViewCreated();
            }
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onViewStarted", 1)) {
                viewModel.onViewStarted();
            }
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                viewModel.onResume();
            }
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                viewModel.onPause();
            }
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroyView", 1)) {
                viewModel.onDestroyView();
            }
        }
    }
}
