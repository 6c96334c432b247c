/*
 * Wires the debug panel's view model into injection. The constructor and create() only store three
 * providers. get() resolves a DebugConfigManager, a PublishSubject of OutcomeStatus and a
 * Scheduler, in that order, and passes them to newInstance(), which calls the view model
 * constructor with the same order.
 */
package com.brarilio.driverapp.debug;

import com.brarilio.android.core.OutcomeStatus;
import com.brarilio.driverapp.delivery.DebugConfigManager;

import io.reactivex.Scheduler;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

/**
 * Builds a new DebugPanelViewModel on each get() call.
 */
public final class DebugPresenterFactory implements Provider {
  /**
   * Field names differ from what the fields hold: eventBus carries the DebugConfigManager and
   * rxBus the PublishSubject<OutcomeStatus> value. Go by the declared types.
   */
  private final Provider<DebugConfigManager> eventBus;
  private final Provider<PublishSubject<OutcomeStatus>> rxBus;
  /**
   * Supplies the Scheduler handed to the view model as its third argument.
   */
  private final Provider<Scheduler> scheduler;

  public DebugPresenterFactory(Provider<DebugConfigManager> configManagerProvider,
      Provider<PublishSubject<OutcomeStatus>> outcomeSubjectProvider, Provider<Scheduler> schedulerProvider) {
    this.eventBus = configManagerProvider;
    this.rxBus = outcomeSubjectProvider;
    this.scheduler = schedulerProvider;
  }

  public static DebugPresenterFactory create(Provider<DebugConfigManager> configManagerProvider,
      Provider<PublishSubject<OutcomeStatus>> outcomeSubjectProvider, Provider<Scheduler> schedulerProvider) {
    return new DebugPresenterFactory(configManagerProvider, outcomeSubjectProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold all three values skip the providers. The argument order matches
   * the view model constructor.
   */
  public static DebugPanelViewModel newInstance(DebugConfigManager debugConfigManager, PublishSubject<OutcomeStatus> outcomeSubject, Scheduler scheduler) {
    return new DebugPanelViewModel(debugConfigManager, outcomeSubject, scheduler);
  }

  @Override // javax.inject.Provider
  public DebugPanelViewModel get() {
    // Arguments are evaluated left to right, so eventBus is queried first and scheduler last.
    // Whether each returns a shared or a fresh object is up to that provider.
    return newInstance(this.eventBus.get(), this.rxBus.get(), this.scheduler.get());
  }
}
