/*
 * Holds the LoginRouter given at construction and builds a LoginPresenter from it plus six other
 * dependencies. Every presenter built from one module shares that router.
 */
package com.brarilio.driverapp.ui.login;

import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import io.reactivex.Scheduler;

public class LoginModule {

  private final LoginRouter loginRouter;

  public LoginModule(LoginRouter loginRouter) {
    this.loginRouter = loginRouter;
  }

  /**
   * The router is not a parameter, so it must be fixed when the module is created. A new presenter
   * is returned on each call.
   */
  LoginView providePresenter(
      DashManager session,
      com.brarilio.driverapp.launch.LaunchController controller,
      DasherStateManager statuses,
      DasherExperimentHelper features,
      LauncherTelemetry preferences,
      Scheduler scheduler) {
    return new LoginPresenter(
        loginRouter, session, controller, statuses, features, preferences, scheduler);
  }
}
