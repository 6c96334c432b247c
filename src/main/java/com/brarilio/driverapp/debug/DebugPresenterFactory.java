package com.brarilio.driverapp.debug;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.delivery.DebugConfigManager;

import j.c.d0;

/**
 * Builds a new DebugViewModel on each get() call.
 */
public final class DebugPresenterFactory implements k.a.a {
  /**
   * Field names differ from what the fields hold: eventBus carries the DebugConfigManager and
   * rxBus the j.c.x0.b<OutcomeStatus> value. Go by the declared types.
   */
  private final k.a.a<DebugConfigManager> eventBus;
  private final k.a.a<j.c.x0.b<OutcomeStatus>> rxBus;
  private final k.a.a<d0> scheduler;

  public DebugPresenterFactory(k.a.a<DebugConfigManager> configManagerProvider,
      k.a.a<j.c.x0.b<OutcomeStatus>> outcomeSubjectProvider, k.a.a<d0> schedulerProvider) {
    this.eventBus = configManagerProvider;
    this.rxBus = outcomeSubjectProvider;
    this.scheduler = schedulerProvider;
  }

  public static DebugPresenterFactory create(k.a.a<DebugConfigManager> configManagerProvider,
      k.a.a<j.c.x0.b<OutcomeStatus>> outcomeSubjectProvider, k.a.a<d0> schedulerProvider) {
    return new DebugPresenterFactory(configManagerProvider, outcomeSubjectProvider, schedulerProvider);
  }

  public static DebugViewModel newInstance(DebugConfigManager debugConfigManager, j.c.x0.b<OutcomeStatus> outcomeSubject, d0 scheduler) {
    return new DebugViewModel(debugConfigManager, outcomeSubject, scheduler);
  }

  @Override // k.a.a
  public DebugViewModel get() {
    return newInstance(this.eventBus.get(), this.rxBus.get(), this.scheduler.get());
  }
}
