/*
 * Builds a LoginView by pulling one value from each of six providers and passing them, with the
 * module, to LoginModule.providePresenter. It does no caching: each get() fetches every dependency
 * again and builds a new presenter, so DaggerLoginComponent wraps it in DoubleCheck for
 * single-instance use. The constructor and create are equivalent. The static
 * providePresenterInstance lets callers skip the providers and pass values directly.
 */
package com.brarilio.driverapp.ui.login;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;

import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class LoginPresenterProvider implements Provider<LoginView> {
  private final LoginModule module;
  /**
   * The six providers are stored in the same order that providePresenter takes its arguments:
   * session, controller, statuses, features, preferences, scheduler.
   */
  private final Provider<DashManager> sessionProvider;
  private final Provider<LaunchController> controllerProvider;
  private final Provider<DasherStateManager> repositoryProvider;
  private final Provider<DasherExperimentHelper> authProvider;
  private final Provider<LauncherTelemetry> preferencesProvider;
  private final Provider<Scheduler> schedulerProvider;

  public LoginPresenterProvider(
      LoginModule module,
      Provider<DashManager> sessionProvider,
      Provider<LaunchController> controllerProvider,
      Provider<DasherStateManager> repositoryProvider,
      Provider<DasherExperimentHelper> authProvider,
      Provider<LauncherTelemetry> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
    this.repositoryProvider = repositoryProvider;
    this.authProvider = authProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static LoginPresenterProvider create(
      LoginModule module,
      Provider<DashManager> sessionProvider,
      Provider<LaunchController> controllerProvider,
      Provider<DasherStateManager> repositoryProvider,
      Provider<DasherExperimentHelper> authProvider,
      Provider<LauncherTelemetry> preferencesProvider,
      Provider<Scheduler> schedulerProvider) {
    return new LoginPresenterProvider(
        module,
        sessionProvider,
        controllerProvider,
        repositoryProvider,
        authProvider,
        preferencesProvider,
        schedulerProvider);
  }

  /**
   * Builds through the module and passes the result to Preconditions.checkNotNull with a null-return message before
   * handing it back.
   */
  public static LoginView providePresenterInstance(
      LoginModule module,
      DashManager session,
      com.brarilio.driverapp.launch.LaunchController controller,
      DasherStateManager statuses,
      DasherExperimentHelper features,
      LauncherTelemetry preferences,
      Scheduler scheduler) {
    LoginView presenter =
        module.providePresenter(session, controller, statuses, features, preferences, scheduler);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public LoginView get() {
    // Every provider's get() runs, left to right, before the module is called, so a provider that
    // throws stops the build before any presenter exists.
    return providePresenterInstance(
        module,
        sessionProvider.get(),
        controllerProvider.get(),
        repositoryProvider.get(),
        authProvider.get(),
        preferencesProvider.get(),
        schedulerProvider.get());
  }
}
