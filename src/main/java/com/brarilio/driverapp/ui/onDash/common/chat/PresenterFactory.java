package com.brarilio.driverapp.ui.onDash.common.chat;

import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry;

import j.c.d0;
import k.a.a;

/**
 * Each get() builds a new DeliveryChatController from fresh values of the three constructor
 * arguments. Instances are never cached.
 */
public final class PresenterFactory implements a {

  private final a<DeliveryChatManager> create;
  private final a<DeliveryChatTelemetry> secondProvider;
  private final a<d0> thirdProvider;

  public PresenterFactory(a<DeliveryChatManager> create,
      a<DeliveryChatTelemetry> secondProvider, a<d0> thirdProvider) {
    this.create = create;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DeliveryChatController get() {
    return newInstance(create.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PresenterFactory create(a<DeliveryChatManager> create,
      a<DeliveryChatTelemetry> secondProvider, a<d0> thirdProvider) {
    return new PresenterFactory(create, secondProvider, thirdProvider);
  }

  /**
   * The arguments are passed to the controller in the same order they are given.
   */
  public static DeliveryChatController newInstance(DeliveryChatManager create,
      DeliveryChatTelemetry secondProvider, d0 thirdProvider) {
    return new DeliveryChatController(create, secondProvider, thirdProvider);
  }
}
