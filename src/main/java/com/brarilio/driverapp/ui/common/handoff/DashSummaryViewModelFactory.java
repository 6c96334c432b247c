/*
 * Supplies ParkingDialogViewModel instances for dependency injection. The four providers are only
 * stored by the constructor and are first read inside get(). get() resolves each of them and
 * passes the results to newInstance in a fixed order: task manager, bypass manager, bypass view
 * model, scheduler. newInstance lets a caller that already holds the dependencies skip the
 * providers.
 */
package com.brarilio.driverapp.ui.common.handoff;

import com.brarilio.driverapp.delivery.BypassManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DashSummaryViewModelFactory implements Provider<ParkingDialogViewModel> {

  private final Provider<TaskManager> taskManagerProvider;
  private final Provider<BypassManager>  bypassManagerProvider;
  private final Provider<BypassViewModel>  bypassViewModelProvider;
  private final Provider<Scheduler>  schedulerProvider;

  public DashSummaryViewModelFactory(
      Provider<TaskManager> taskManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<BypassViewModel> bypassViewModelProvider,
      Provider<Scheduler> schedulerProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.bypassManagerProvider = bypassManagerProvider;
    this.bypassViewModelProvider = bypassViewModelProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static counterpart to the constructor, with the same parameters and no extra logic.
   */
  public static DashSummaryViewModelFactory create(
      Provider<TaskManager> taskManagerProvider,
      Provider<BypassManager> bypassManagerProvider,
      Provider<BypassViewModel> bypassViewModelProvider,
      Provider<Scheduler> schedulerProvider) {
    return new DashSummaryViewModelFactory(
            taskManagerProvider,
            bypassManagerProvider,
            bypassViewModelProvider,
            schedulerProvider);
  }

  /**
   * The arguments are passed unchanged to the ParkingDialogViewModel constructor in the same
   * order.
   */
  public static ParkingDialogViewModel newInstance(
          TaskManager taskManager,
          BypassManager bypassManager,
          BypassViewModel bypassViewModel,
          Scheduler scheduler) {
    return new ParkingDialogViewModel(
            taskManager,
            bypassManager,
            bypassViewModel,
            scheduler);
  }

  /**
   * Each call resolves all four providers again and builds a new view model. No instance is cached
   * here.
   */
  @Override
  public ParkingDialogViewModel get() {
    return newInstance(taskManagerProvider.get(),
                        bypassManagerProvider.get(),
                        bypassViewModelProvider.get(),
                        schedulerProvider.get());
  }
}
