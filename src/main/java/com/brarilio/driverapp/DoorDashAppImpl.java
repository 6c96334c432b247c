package com.brarilio.driverapp;

import com.brarilio.android.core.AppType;
import com.brarilio.android.core.CommonCore;
import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.android.core.deviceid.DeviceIdProvider;
import com.brarilio.android.identity.Identity;
import com.brarilio.android.identity.IdentityConfig;
import com.brarilio.android.identity.manager.ClientType;
import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.android.performance.exceptions.AlreadyConfiguredException;
import com.brarilio.android.telemetry.Telemetry;
import com.brarilio.android.telemetry.TelemetryConfig;
import com.brarilio.android.tracking.TrackingManager;
import com.brarilio.driverapp.analytics.DeviceInfoProvider;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.launch.TelemetryHub;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.ui.floatingwidget.f.FloatingWidgetPermissions;
import com.brarilio.driverapp.util.PreferenceStore;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import retrofit2.Retrofit;

/**
 * The application class: the component fills its fields (DoorDashAppFieldInjector), and the
 * foreground and background hooks hand the app's state to the dash service, the fraud checks and
 * the floating widget.
 */
public class DoorDashAppImpl extends DoorDashApp {
  AlternativeMessagingService alternativePushMessaging;
  String androidId;
  PayCampaignInteractor analyticsHelper;
  VersionMigrationManager appVersionMigrationManager;
  AuthenticationManager appStartupHelper;
  DashManager chatHelper;
  DashServiceProxy dashServiceProxy;
  DasherPreferences dasherPreferencesManager;
  DasherStateManager appStateManager;
  DebugConfigManager debugConfigManager;
  DeepLinkHandler deepLinkHelper;
  NetworkEnvironmentPrefs envConfig;
  DasherExperimentHelper experimentHelper;
  SpoofingDetector appLifecycleHelper;
  GlobalVariableManager themeHelper;
  DeviceInfoProvider hardwareMetadataUtils;
  LaunchController launchController;
  LocationTracker applicationHelper;
  RemoteConfigHelper remoteConfigHelper;
  Retrofit retrofit;
  PreferenceStore sharedPreferencesHelper;
  StartingPointManager crashReportingHelper;
  TaskManager networkHelper;
  TelemetryHub telemetryStartupHelper;
  TimeSlotManager deliveryHelper;

  private Disposable widgetCheck;

  /**
   * The fields are filled once the base class has set the instance that the preferences read.
   * Remote config gets its defaults before telemetry, whose whitelist reads it, records anything;
   * after the migration the launch starts, and the launcher shows its steps as they run.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    getAppComponent().inject(this);
    remoteConfigHelper.initializeDefaults();
    Telemetry.Initializer.initialize(new TelemetryConfig(AppType.DASHER, androidId, "", 100));
    try {
      PerformanceSdk.Companion.configure(config -> { config.addFirebase(); return Unit.INSTANCE; });
    } catch (AlreadyConfiguredException alreadyConfigured) {
      // Once per process, like the core library above.
    }
    appVersionMigrationManager.migrate();
    configureDeliveryChat();
    launchController.start();
  }

  /**
   * The core library holds the application context, the identity library signs the dasher in and
   * hands out the tokens, and the tracking library gives the network clients their header
   * interceptors, so all three are set up before the component builds anything that asks them.
   * The fields are filled in onCreate.
   */
  @Override
  protected void initInjection() {
    try {
      CommonCore.INSTANCE.configure(this, AppType.DASHER);
    } catch (IllegalStateException alreadyConfigured) {
      // Once per process: another application instance in the same process (as in tests) keeps
      // the first configuration.
    }
    TrackingManager.Companion.initialize(AppType.DASHER);
    Identity.Companion.initialize(
        new IdentityConfig(
            getString(R.string.identity_client_id),
            getString(R.string.identity_client_secret),
            getString(R.string.identity_redirect_url),
            new DeviceIdProvider(this).getDeviceId(),
            this,
            ClientType.DASHER,
            120L,
            10L,
            "",
            false));
  }

  @Override
  protected void onEnterForeground() {
    dashServiceProxy.enterForeground();
    appLifecycleHelper.startEmulationCheck();
  }

  /**
   * On a dash, the floating widget takes over while the app is in the background, if the dasher
   * turned it on and granted the overlay permission.
   */
  @Override
  protected void onEnterBackground() {
    dashServiceProxy.enterBackground();
    appLifecycleHelper.stopEmulationCheck();
    if (widgetCheck != null) {
      widgetCheck.dispose();
    }
    widgetCheck =
        chatHelper
            .isCurrentDashActive()
            .subscribe(
                active -> {
                  if (active
                      && isAppBackgrounded()
                      && FloatingWidgetPermissions.canShowFloatingWidget(this)) {
                    FloatingWidgetService.Companion.startWidgetService(this);
                  }
                },
                error -> {});
  }

  @Override
  protected void stopBackgroundWork() {
    telemetryStartupHelper.flushAll();
  }

  /** The delivery chat talks to the app's chat endpoints and shows its screens in the app's holder. */
  private void configureDeliveryChat() {
    com.brarilio.android.ddchat.DDChat.Companion.configure(this,
        com.brarilio.android.ddchat.data.enums.UserType.DX, "YOUR_CHAT_APP_ID",
        retrofit.create(com.brarilio.android.ddchat.api.ChatService.class),
        new com.brarilio.android.remoteconfig.RemoteConfig(),
        com.brarilio.driverapp.ui.chat.holder.CustomDDChatHolderActivity.class, () -> false);
  }
}
