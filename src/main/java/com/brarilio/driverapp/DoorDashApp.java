/*
 * Base application class. onCreate builds the injection component and starts the launch trace,
 * then initialises time, version info, logging, analytics and the Adjust SDK, and finally
 * registers for both activity callbacks and process lifecycle events. A counter of started
 * activities detects the first start and the last stop, which drive analytics events and the
 * abstract foreground and background hooks. Separately, the process ON_START and ON_STOP events
 * stop the floating widget and end the launch trace. Subclasses supply injection setup, those
 * hooks and stopBackgroundWork, and may override the debug and init hooks.
 */
package com.brarilio.driverapp;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.core.telemetry.RxErrorHandlerTelemetry;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.engagement.appinfo.AppVersionInfo;
import com.brarilio.driverapp.services.FloatingWidgetService;
import com.brarilio.driverapp.util.logging.LoggerTree;
import com.brarilio.driverapp.dasher.tracking.CustomTraceSettings;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public abstract class DoorDashApp extends MultiDexApplication
    implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
  public enum NavigationApp {
    MP_GOOGLE_NAVIGATION,
    MP_GOOGLE_MAPS,
    MP_WAZE,
  }

  /**
   * Returns the static instance assigned in onCreate; it is null before that, including while
   * initInjection runs on the first onCreate.
   */
  public static DoorDashApp getInstance() {
    return instance;
  }

  /**
   * Number of activities currently between onStart and onStop; 0 means none is visible.
   */
  private int startedActivityCount = 0;
  private AppComponent appComponent;
  private static DoorDashApp instance;

  private void plantLogTree() {
    Timber.plant(new LoggerTree());
  }

  /**
   * Only the 0 to 1 transition fires the foreground event; with a second activity started, the
   * count just rises to 2. Android starts the incoming activity before stopping the outgoing one,
   * so moving between activities keeps the count at 1 or more.
   */
  private void trackActivityStarted() {
    if (startedActivityCount == 0) {
      AnalyticsEvents.appForegrounded();
      onEnterForeground();
    }
    startedActivityCount++;
  }

  /**
   * Decrements first and backgrounds only on reaching 0: going from 2 to 1 does nothing, while 1
   * to 0 fires; a stop without a matching start would make it negative, which isAppBackgrounded
   * still counts as backgrounded.
   */
  private void trackActivityStopped() {
    startedActivityCount--;
    if (startedActivityCount == 0) {
      AnalyticsEvents.appBackgrounded();
      onEnterBackground();
    }
  }

  /**
   * Passes true to the BI logger for non-debug builds and false otherwise; with the default
   * isDebugBuild this is true unless a subclass overrides it.
   */
  protected void configureDebugMode() {
    if (isDebugBuild()) {
      AnalyticsEvents.initBiLogger(getApplicationContext(), false);
    } else {
      AnalyticsEvents.initBiLogger(getApplicationContext(), true);
    }
  }

  protected abstract void onEnterForeground();

  protected abstract void onEnterBackground();

  protected abstract void initInjection();

  protected abstract void stopBackgroundWork();

  /**
   * Empty hooks for subclasses; onCreate calls initDebugTools and initLegacyModules at fixed
   * points in its sequence.
   */
  protected void initDebugTools() {}

  /**
   * The telemetry comes from the component, so getAppComponent must work by the time onCreate
   * reaches this call.
   */
  protected void initServices(RxErrorHandlerTelemetry debugTools) {
    RxErrorHandler.installRxErrorHandler(debugTools);
  }

  protected void initLegacyModules() {}

  /**
   * Creates the component on the first call and returns the cached one afterwards.
   */
  public AppComponent getAppComponent() {
    if (appComponent == null) {
      appComponent = DaggerAppComponentFactory.createComponent(this);
    }
    return appComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // initInjection runs before instance is assigned and before the component is stored below;
    // subclasses that need the component there get it through getAppComponent's lazy path.
    initInjection();

    instance = this;

    // Tracing is enabled only for non-debug builds; the launch trace started here is stopped in
    // onAppBackgrounded.
    CustomTraceSettings.setEnabled(!isDebugBuild());
    CustomTraceSettings.getAppLaunchTrace().start();

    // Creates the component now if initInjection did not already do so.
    appComponent = getAppComponent();

    // JodaTime
    JodaTimeAndroid.init(this);

    // Versions
    AppVersionInfo.init(this);

    // configureDebugMode and initDebugTools run before initServices, which pulls
    // RxErrorHandlerTelemetry from the component.
    configureDebugMode();
    initDebugTools();
    // Init necessary services
    initServices(getAppComponent().getRxErrorHandlerTelemetry());

    // Legacy
    initLegacyModules();

    // Logging
    plantLogTree();

    // Init Adjust
    AdjustConfig config =
        new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
    // Adjust is set up here in the production environment; onActivityResumed and onActivityPaused
    // then forward each activity's resume and pause to it.
    Adjust.onCreate(config);

    // background/foreground
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    // Both registrations use this object: the process observer drives onAppForegrounded and
    // onAppBackgrounded, and the activity callbacks drive the start counter and Adjust.
    registerActivityLifecycleCallbacks(this);

    // Runs last, after everything above; subclasses can override it to log a different environment
    // name.
    setupAnalyticsEnvironment();
  }

  protected void setupAnalyticsEnvironment() {
    AnalyticsEvents.logMessage("production");
  }

  @Override
  public void onActivityCreated(final Activity activity, final Bundle bundle) {
    // no op
  }

  @Override
  public void onActivityStarted(Activity activity) {
    trackActivityStarted();
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Adjust.onResume();
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Adjust.onPause();
  }

  @Override
  public void onActivityStopped(Activity activity) {
    trackActivityStopped();
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  /**
   * Process ON_STOP ends the launch trace and calls stopBackgroundWork, independently of the
   * activity counter.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onAppBackgrounded() {
    Logger.warn("DoorDashApp", "App in background");
    CustomTraceSettings.getAppLaunchTrace().stop();
    stopBackgroundWork();
  }

  /**
   * Process ON_START stops the floating widget service.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void onAppForegrounded() {
    Logger.warn("DoorDashApp", "App in foreground");
    FloatingWidgetService.stopWidgetService(this);
  }

  @Override
  public void onLowMemory() {
    Logger.error("DoorDashApp", "Low Memory Alert triggered from phone");
    super.onLowMemory();
  }

  @Override
  public void onTerminate() {
    Logger.error("DoorDashApp", "App onTerminate has been called");
    super.onTerminate();
  }

  @Override
  public void onTrimMemory(int level) {
    Logger.error("DoorDashApp", "App onTrimMemory has been called with level: %d", level);
    super.onTrimMemory(level);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    Logger.error("DoorDashApp", "onConfigurationChanged");
    super.onConfigurationChanged(newConfig);
  }

  /**
   * True when the counter is 0 or below, meaning no activity is started.
   */
  public boolean isAppBackgrounded() {
    return startedActivityCount <= 0;
  }

  /**
   * Defaults to false; overriding it changes whether tracing is enabled and the BI logger flag set
   * in onCreate.
   */
  protected boolean isDebugBuild() {
    return false;
  }
}
