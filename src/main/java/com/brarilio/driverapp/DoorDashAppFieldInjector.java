/*
 * Lets a dependency-injection component fill fields of an already-constructed application
 * implementation object, one collaborator per static method. Each method just assigns its argument
 * to one field of the given instance, so the calls can run in any order. A later call for the same
 * field replaces the earlier value, and a null argument is stored as is. The field written is the
 * one named in each body, which is not always the one the method or parameter name suggests.
 */
package com.brarilio.driverapp;

import com.brarilio.android.core.NetworkEnvironmentPrefs;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.DebugConfigManager;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.PayCampaignInteractor;
import com.brarilio.driverapp.delivery.RemoteConfigHelper;
import com.brarilio.driverapp.delivery.SpoofingDetector;
import com.brarilio.driverapp.delivery.StartingPointManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.AuthenticationManager;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.TimeSlotManager;
import com.brarilio.driverapp.delivery.VersionMigrationManager;
import com.brarilio.driverapp.analytics.DeviceInfoProvider;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.launch.LaunchController;
import com.brarilio.driverapp.launch.TelemetryHub;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.util.PreferenceStore;

import retrofit2.Retrofit;

/**
 * Only static methods are declared, so the class is used without an instance; the direct field
 * writes need the target fields to be visible from this package.
 */
public final class DoorDashAppFieldInjector {
    public static void setSessionHandler(DoorDashAppImpl instance, AlternativeMessagingService sessionHandler) {
        instance.alternativePushMessaging = sessionHandler;
    }

    /**
     * Stores the given string in androidId; nothing parses or checks it here.
     */
    public static void setBaseUrl(DoorDashAppImpl instance, String baseUrl) {
        instance.androidId = baseUrl;
    }

    /**
     * The interactor ends up in analyticsHelper, so code reading that field gets this pay campaign
     * object.
     */
    public static void setAccountRepository(DoorDashAppImpl instance, PayCampaignInteractor accountRepository) {
        instance.analyticsHelper = accountRepository;
    }

    public static void setDriverRepository(DoorDashAppImpl instance, VersionMigrationManager driverRepository) {
        instance.appVersionMigrationManager = driverRepository;
    }

    /**
     * Writes the authentication manager into appStartupHelper.
     */
    public static void setOrderRepository(DoorDashAppImpl instance, AuthenticationManager orderRepository) {
        instance.appStartupHelper = orderRepository;
    }

    public static void setPaymentRepository(DoorDashAppImpl instance, DashManager paymentRepository) {
        instance.chatHelper = paymentRepository;
    }

    public static void setDashService(DoorDashAppImpl instance, DashServiceProxy dashService) {
        instance.dashServiceProxy = dashService;
    }

    /**
     * The preferences object is stored in dasherPreferencesManager.
     */
    public static void setNetworkModule(DoorDashAppImpl instance, DasherPreferences networkModule) {
        instance.dasherPreferencesManager = networkModule;
    }

    public static void setStorageModule(DoorDashAppImpl instance, DasherStateManager storageModule) {
        instance.appStateManager = storageModule;
    }

    public static void setLocationModule(DoorDashAppImpl instance, DebugConfigManager locationModule) {
        instance.debugConfigManager = locationModule;
    }

    public static void setAnalyticsTracker(DoorDashAppImpl instance, DeepLinkHandler analyticsTracker) {
        instance.deepLinkHelper = analyticsTracker;
    }

    /**
     * Network environment preferences become envConfig on the instance.
     */
    public static void setCoreContext(DoorDashAppImpl instance, NetworkEnvironmentPrefs coreContext) {
        instance.envConfig = coreContext;
    }

    public static void setNotificationManager(DoorDashAppImpl instance, DasherExperimentHelper notificationManager) {
        instance.experimentHelper = notificationManager;
    }

    /**
     * The spoofing detector is kept in appLifecycleHelper.
     */
    public static void setAuthManager(DoorDashAppImpl instance, SpoofingDetector authManager) {
        instance.appLifecycleHelper = authManager;
    }

    public static void setConfigProvider(DoorDashAppImpl instance, GlobalVariableManager configProvider) {
        instance.themeHelper = configProvider;
    }

    public static void setDeviceInfo(DoorDashAppImpl instance, DeviceInfoProvider deviceInfo) {
        instance.hardwareMetadataUtils = deviceInfo;
    }

    /**
     * Despite the parameter name, the value is a launch controller and goes into launchController.
     */
    public static void setPreferenceStore(DoorDashAppImpl instance, LaunchController preferenceStore) {
        instance.launchController = preferenceStore;
    }

    /**
     * Location tracking is reachable through applicationHelper after this runs.
     */
    public static void setDatabase(DoorDashAppImpl instance, LocationTracker database) {
        instance.applicationHelper = database;
    }

    public static void setSyncManager(DoorDashAppImpl instance, RemoteConfigHelper syncManager) {
        instance.remoteConfigHelper = syncManager;
    }

    /**
     * Hands the Retrofit client to the instance's retrofit field by reference, so both share one
     * client object.
     */
    public static void setRetrofit(DoorDashAppImpl instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }

    /**
     * The preference store goes into sharedPreferencesHelper.
     */
    public static void setWorkerFactory(DoorDashAppImpl instance, PreferenceStore workerFactory) {
        instance.sharedPreferencesHelper = workerFactory;
    }

    /**
     * The starting point manager is stored in crashReportingHelper.
     */
    public static void setCacheManager(DoorDashAppImpl instance, StartingPointManager cacheManager) {
        instance.crashReportingHelper = cacheManager;
    }

    /**
     * The task manager goes into networkHelper.
     */
    public static void setEventBus(DoorDashAppImpl instance, TaskManager eventBus) {
        instance.networkHelper = eventBus;
    }

    public static void setLogger(DoorDashAppImpl instance, TelemetryHub logger) {
        instance.telemetryStartupHelper = logger;
    }

    /**
     * The time slot manager lands in deliveryHelper.
     */
    public static void setTaskScheduler(DoorDashAppImpl instance, TimeSlotManager taskScheduler) {
        instance.deliveryHelper = taskScheduler;
    }
}
