package com.brarilio.driverapp.ui.login;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;

import k.a.a;

/**
 * Holds providers rather than instances, so each get() resolves every dependency at that moment.
 */
public final class LoginPresenterProvider implements a<LoginView> {
  private final LoginModule module;
  private final a<DashManager> sessionProvider;
  private final a<LaunchController> controllerProvider;
  private final a<DasherStateManager> repositoryProvider;
  private final a<DasherExperimentHelper> authProvider;
  private final a<LauncherTelemetry> preferencesProvider;
  private final a<j.c.d0> schedulerProvider;

  public LoginPresenterProvider(
      LoginModule module,
      a<DashManager> sessionProvider,
      a<LaunchController> controllerProvider,
      a<DasherStateManager> repositoryProvider,
      a<DasherExperimentHelper> authProvider,
      a<LauncherTelemetry> preferencesProvider,
      a<j.c.d0> schedulerProvider) {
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
      a<DashManager> sessionProvider,
      a<LaunchController> controllerProvider,
      a<DasherStateManager> repositoryProvider,
      a<DasherExperimentHelper> authProvider,
      a<LauncherTelemetry> preferencesProvider,
      a<j.c.d0> schedulerProvider) {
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
   * Builds through the module and passes the result to h.b.b.c with a null-return message before
   * handing it back.
   */
  public static LoginView providePresenterInstance(
      LoginModule module,
      DashManager session,
      com.brarilio.driverapp.launch.LaunchController controller,
      DasherStateManager statuses,
      DasherExperimentHelper features,
      LauncherTelemetry preferences,
      j.c.d0 scheduler) {
    LoginView presenter =
        module.providePresenter(session, controller, statuses, features, preferences, scheduler);
    h.b.b.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public LoginView get() {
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
