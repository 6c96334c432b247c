/*
 * Holds the view, delivery id and Context supplied at construction and exposes them through
 * package-private getters to the provider classes. Each providePresenter call builds a new
 * PreassignLeaveTimePresenterImpl from the arguments it is given.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import android.content.Context;

import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.TaskManager;

public class PreassignLeaveTimeModule {
  private final PreassignLeaveTimeView view;
  private final String deliveryId;
  private Context context;

  public PreassignLeaveTimeModule(PreassignLeaveTimeView view, String deliveryId, Context context) {
    this.view = view;
    this.deliveryId = deliveryId;
    this.context = context;
  }

  PreassignLeaveTimePresenter providePresenter(PreassignLeaveTimeView view,
      LocationTracker locationProvider,
      MapsApi etaRepository,
      String deliveryId,
      TaskManager deliveryRepository,
      Context context) {
    // Arguments are reordered here: the constructor takes the task manager and context before the
    // delivery id, while this method takes the id first.
    return new PreassignLeaveTimePresenterImpl(
        view,
        locationProvider,
        etaRepository,
        deliveryRepository,
        context,
        deliveryId
    );
  }

  Context getContext() {
    return context;
  }

  PreassignLeaveTimeView getView() {
    return view;
  }

  String getDeliveryId() {
    return deliveryId;
  }
}
