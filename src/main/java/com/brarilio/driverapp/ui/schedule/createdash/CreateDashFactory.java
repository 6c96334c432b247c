/*
 * Supplies CreateDashViewModel instances. It keeps five providers and, on each get(), pulls one
 * value from every provider and passes them positionally to the view model constructor. create and
 * newInstance are static entry points: one wraps the providers and the other takes
 * already-resolved dependencies.
 */
package com.brarilio.driverapp.ui.schedule.createdash;

import com.brarilio.driverapp.core.telemetry.DashSummaryTelemetry;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.util.ResourceProvider;

import javax.inject.Provider;

public final class CreateDashFactory implements Provider<CreateDashViewModel> {
  private final Provider<StartingPointManager> dashConfigProvider;

  private final Provider<TimeSlotManager> scheduleProvider;

  private final Provider<ResourceProvider> timeProvider;

  private final Provider<DashSummaryTelemetry> pricingProvider;

  private final Provider<DashManager> userProvider;

  public CreateDashFactory(Provider<StartingPointManager> dashConfigProvider,
                           Provider<TimeSlotManager> scheduleProvider,
                           Provider<ResourceProvider> timeProvider,
                           Provider<DashSummaryTelemetry> pricingProvider,
                           Provider<DashManager> userProvider) {
    this.dashConfigProvider = dashConfigProvider;
    this.scheduleProvider = scheduleProvider;
    this.timeProvider = timeProvider;
    this.pricingProvider = pricingProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CreateDashViewModel get() {
    // Each call builds a new view model and asks every provider again, so whether the managers are
    // shared across view models depends on how those providers scope them.
    return newInstance(dashConfigProvider.get(), scheduleProvider.get(), timeProvider.get(), pricingProvider.get(), userProvider.get());
  }

  /**
   * Equivalent to the constructor; callers that only need a Provider can use this instead.
   */
  public static CreateDashFactory create(Provider<StartingPointManager> dashConfigProvider,
                                         Provider<TimeSlotManager> scheduleProvider,
                                         Provider<ResourceProvider> timeProvider,
                                         Provider<DashSummaryTelemetry> pricingProvider,
                                         Provider<DashManager> userProvider) {
    return new CreateDashFactory(dashConfigProvider, scheduleProvider, timeProvider, pricingProvider, userProvider);
  }

  /**
   * The five parameter types all differ, so passing them in the wrong order fails to compile
   * instead of mixing up dependencies.
   */
  public static CreateDashViewModel newInstance(StartingPointManager dashConfig,
                                                TimeSlotManager schedule,
                                                ResourceProvider timeProvider,
                                                DashSummaryTelemetry pricing,
                                                DashManager user) {
    return new CreateDashViewModel(dashConfig, schedule, timeProvider, pricing, user);
  }
}
