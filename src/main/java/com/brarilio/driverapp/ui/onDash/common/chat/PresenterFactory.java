/*
 * Builds DeliveryChatController instances from three injected providers. get() pulls a chat
 * manager, a telemetry object and a scheduler and passes them, in that order, to newInstance,
 * which calls the controller's constructor. Each get() call asks every provider again and creates
 * a new controller, so callers never share one.
 */
package com.brarilio.driverapp.ui.onDash.common.chat;

import com.brarilio.driverapp.delivery.DeliveryChatManager;
import com.brarilio.driverapp.core.telemetry.DeliveryChatTelemetry;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class PresenterFactory implements Provider {

  private final Provider<DeliveryChatManager> create;
  private final Provider<DeliveryChatTelemetry> secondProvider;
  private final Provider<Scheduler> thirdProvider;

  public PresenterFactory(Provider<DeliveryChatManager> create,
      Provider<DeliveryChatTelemetry> secondProvider, Provider<Scheduler> thirdProvider) {
    this.create = create;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public DeliveryChatController get() {
    return newInstance(create.get(), secondProvider.get(), thirdProvider.get());
  }

  public static PresenterFactory create(Provider<DeliveryChatManager> create,
      Provider<DeliveryChatTelemetry> secondProvider, Provider<Scheduler> thirdProvider) {
    return new PresenterFactory(create, secondProvider, thirdProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a controller without going through
   * providers.
   */
  public static DeliveryChatController newInstance(DeliveryChatManager create,
      DeliveryChatTelemetry secondProvider, Scheduler thirdProvider) {
    return new DeliveryChatController(create, secondProvider, thirdProvider);
  }
}
