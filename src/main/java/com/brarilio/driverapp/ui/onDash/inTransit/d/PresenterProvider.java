/*
 * Builds the presenter through the module's providePresenter, passing the arguments through
 * unchanged, then rejects a null result.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import android.content.Context;

import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;

import dagger.internal.Preconditions;


public final class PresenterProvider {
  public static PreassignLeaveTimePresenter providePresenter(PreassignLeaveTimeModule instance,
      PreassignLeaveTimeView view, LocationTracker locationProvider, MapsApi etaRepository,
      String deliveryId, TaskManager deliveryRepository, Context context) {
    // A null presenter raises a NullPointerException carrying the message below instead of
    // reaching the dialog's injected field.
    PreassignLeaveTimePresenter presenter = instance.providePresenter(view, locationProvider, etaRepository, deliveryId, deliveryRepository, context);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
