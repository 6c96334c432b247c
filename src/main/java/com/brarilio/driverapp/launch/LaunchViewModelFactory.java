/*
 * Assembles a LaunchController from six collaborators: three step objects, a LogoutHelper, an
 * AppStartTelemetry and an RxJava Scheduler. Providers are only stored at construction. Each get()
 * asks every provider once and passes the results through createInstance into a new controller.
 * LaunchStep, AuthStep and StartStep are the types that LaunchPresenterDependenciesFactory,
 * LaunchInteractorFactory and LaunchDependenciesFactory produce.
 */
package com.brarilio.driverapp.launch;

import com.brarilio.driverapp.core.telemetry.AppStartTelemetry;
import com.brarilio.driverapp.launch.di.AuthStep;
import com.brarilio.driverapp.launch.di.LaunchStep;
import com.brarilio.driverapp.launch.di.LogoutHelper;
import com.brarilio.driverapp.launch.di.StartStep;

import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LaunchViewModelFactory implements Provider<LaunchController> {
  /**
   * Source of the LaunchStep, which reaches LaunchController as its first constructor argument.
   */
  private final Provider<LaunchStep> viewModelProvider;

  private final Provider<AuthStep> stateProvider;

  private final Provider<StartStep> navigatorProvider;

  private final Provider<LogoutHelper> dataProvider;

  private final Provider<AppStartTelemetry> analyticsProvider;

  /**
   * Source of the one Scheduler, which is passed last to LaunchController. Which Scheduler it is
   * depends entirely on the provider supplied.
   */
  private final Provider<Scheduler> schedulerProvider;

  public LaunchViewModelFactory(Provider<LaunchStep> viewModelProvider,
      Provider<AuthStep> stateProvider, Provider<StartStep> navigatorProvider,
      Provider<LogoutHelper> dataProvider, Provider<AppStartTelemetry> analyticsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataProvider = dataProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LaunchViewModelFactory create(Provider<LaunchStep> viewModelProvider,
      Provider<AuthStep> stateProvider, Provider<StartStep> navigatorProvider,
      Provider<LogoutHelper> dataProvider, Provider<AppStartTelemetry> analyticsProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LaunchViewModelFactory(viewModelProvider, stateProvider, navigatorProvider, dataProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * All six parameter types differ, so swapping two arguments fails to compile instead of quietly
   * wiring the wrong object.
   */
  public static LaunchController createInstance(LaunchStep viewModel, AuthStep state,
      StartStep navigator, LogoutHelper data, AppStartTelemetry analytics, Scheduler scheduler) {
    return new LaunchController(viewModel, state, navigator, data, analytics, scheduler);
  }

  @Override
  public LaunchController get() {
    // Builds a new LaunchController on each call. Whether the collaborators inside it are shared
    // across calls depends on what each provider returns.
    return createInstance(viewModelProvider.get(), stateProvider.get(), navigatorProvider.get(), dataProvider.get(), analyticsProvider.get(), schedulerProvider.get());
  }
}
