/*
 * Wires a LoginComponent that fills in a LauncherActivity's fields. At construction, initialize
 * builds six small providers that each fetch one dependency from the parent AppComponent on every
 * get(). It wraps the presenter factory in DoubleCheck, so one LoginView is built and then reused
 * for the life of this component. inject sets that presenter plus three objects read straight from
 * AppComponent. Every AppComponent result is null-checked with Preconditions, so a null from the
 * parent throws at the point of lookup rather than later in the activity.
 */
package com.brarilio.driverapp.ui.login;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.AppComponent;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.core.telemetry.LauncherTelemetry;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Kept after initialize because injectLauncherActivity reads the deep-link handler, update
   * manager and identity from it on every injection.
   */
  private final AppComponent appComponent;

  /**
   * Holds a RepositoryProvider, which yields the DashManager; it becomes the first, session,
   * argument of the presenter.
   */
  private Provider<DashManager> sessionProvider;

  private Provider<LaunchController> controllerProvider;

  /**
   * Holds a SessionProvider, which yields the DasherStateManager used as the presenter's statuses
   * argument.
   */
  private Provider<DasherStateManager> repositoryProvider;

  private Provider<DasherExperimentHelper> authProvider;

  private Provider<LauncherTelemetry> preferencesProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Scoped by DoubleCheck: the first get() builds the presenter and later calls return that same
   * instance, so every activity injected by this component shares one LoginView.
   */
  private Provider<LoginView> presenterProvider;

  /**
   * Private; instances come only from Builder.build, which has already rejected a null module or
   * parent component.
   */
  private DaggerLoginComponent(LoginModule loginModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(loginModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The six delegates must exist before LoginPresenterProvider.create captures them. No
   * AppComponent lookup happens here; each delegate calls AppComponent lazily when its get() runs.
   */
  private void initialize(final LoginModule loginModuleParam, final AppComponent appComponentParam) {
    this.sessionProvider =
        new RepositoryProvider(appComponentParam);
    this.controllerProvider =
        new ControllerProvider(appComponentParam);
    this.repositoryProvider =
        new SessionProvider(appComponentParam);
    this.authProvider =
        new AuthProvider(appComponentParam);
    this.preferencesProvider =
        new PreferencesProvider(appComponentParam);
    this.schedulerProvider =
        new SchedulerProvider(appComponentParam);
    // Because of the DoubleCheck wrapper, the presenter's six dependencies are pulled once, at the
    // first injection, and not at construction.
    this.presenterProvider =
        DoubleCheck.provider(
            LoginPresenterProvider.create(
                loginModuleParam,
                sessionProvider,
                controllerProvider,
                repositoryProvider,
                authProvider,
                preferencesProvider,
                schedulerProvider));
  }

  @Override
  public void inject(LauncherActivity activity) {
    injectLauncherActivity(activity);
  }

  /**
   * The presenter is injected first; each AppComponent result is then null-checked before its
   * setter runs. A null throws NullPointerException and leaves the later fields of the activity
   * unset.
   */
  private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
    LauncherActivityInjector.injectPresenter(instance, presenterProvider.get());
    DeepLinkHandler navigator = appComponent.getDeepLinkHandler();
    Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable component method");
    LauncherActivityInjector.injectNavigator(instance, navigator);
    DasherAppUpdateManager appState = appComponent.getDasherAppUpdateManager();
    Preconditions.checkNotNull(appState, "Cannot return null from a non-@Nullable component method");
    LauncherActivityInjector.injectAppState(instance, appState);
    Identity identity = appComponent.getIdentityClient();
    Preconditions.checkNotNull(identity, "Cannot return null from a non-@Nullable component method");
    LauncherActivityInjector.injectIdentity(instance, identity);
    return instance;
  }

  /**
   * Both setters reject null at once, and build rejects a setter that was never called by throwing
   * IllegalStateException that names the missing class.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder loginModule(LoginModule loginModule) {
      Preconditions.checkNotNull(loginModule);
      this.loginModule = loginModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }

    public LoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginComponent(loginModule, appComponent);
    }
  }

  /**
   * Asks AppComponent on every get() instead of caching, so repeated calls return whatever the
   * parent returns at that moment. A null result throws with the message shown.
   */
  private static class SessionProvider implements Provider<DasherStateManager> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DasherStateManager get() {
      DasherStateManager stateManager = appComponent.getDasherStateManager();
      Preconditions.checkNotNull(stateManager, "Cannot return null from a non-@Nullable component method");
      return stateManager;
    }
  }

  /**
   * Same pattern as the other delegates: a fresh LaunchController lookup on each get(), with a
   * null check.
   */
  private static class ControllerProvider implements Provider<LaunchController> {
    private final AppComponent appComponent;

    ControllerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.brarilio.driverapp.launch.LaunchController get() {
      LaunchController controller = appComponent.getLaunchController();
      Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable component method");
      return controller;
    }
  }

  /**
   * Supplies the DashManager, despite being stored in the field named sessionProvider.
   */
  private static class RepositoryProvider implements Provider<DashManager> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DashManager get() {
      DashManager dashManager = appComponent.getDashManager();
      Preconditions.checkNotNull(dashManager, "Cannot return null from a non-@Nullable component method");
      return dashManager;
    }
  }

  /**
   * Supplies the DasherExperimentHelper that the presenter uses for experiment and cached flag
   * reads.
   */
  private static class AuthProvider implements Provider<DasherExperimentHelper> {
    private final AppComponent appComponent;

    AuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DasherExperimentHelper get() {
      DasherExperimentHelper experimentHelper = appComponent.getDasherExperimentHelper();
      Preconditions.checkNotNull(experimentHelper, "Cannot return null from a non-@Nullable component method");
      return experimentHelper;
    }
  }

  /**
   * Supplies the LauncherTelemetry passed to the presenter as its preferences argument.
   */
  private static class PreferencesProvider implements Provider<LauncherTelemetry> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LauncherTelemetry get() {
      LauncherTelemetry telemetry = appComponent.getLauncherTelemetry();
      Preconditions.checkNotNull(telemetry, "Cannot return null from a non-@Nullable component method");
      return telemetry;
    }
  }

  /**
   * Supplies the Scheduler that the presenter observes state bundles and zip results on.
   */
  private static class SchedulerProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      Scheduler scheduler = appComponent.getScheduler();
      Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable component method");
      return scheduler;
    }
  }
}
