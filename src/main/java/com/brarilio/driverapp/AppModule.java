/*
 * Wires together the driver app's dependencies. Each provide method builds or looks up one object,
 * either from the held application or from collaborator parameters that the injection component
 * fills from other provide methods here or in ApiModule. Outputs feed back in as inputs:
 * GlobalVariableManager and NavigationRepository go into TaskManager, TaskManager goes into
 * DashManager, and DashManager goes into the CartRepository handed out as ItemRepository. Most
 * methods call new on every invocation and nothing here caches a result, so any sharing of
 * instances comes from how the component stores them.
 */
package com.brarilio.driverapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarilio.android.core.deviceid.DeviceIdProvider;
import com.brarilio.android.ddchat.DDChat;
import com.brarilio.android.identity.Identity;
import com.brarilio.android.navigation.common.models.DeliveryStepLocation;
import com.brarilio.android.navigation.common.model.NavigationProvider;
import com.brarilio.android.navigation.common.callback.ReportingNavigatorFactory;
import com.brarilio.android.navigation.core.NavigationCoreFactory;
import com.brarilio.android.performance.PerformanceSdk;
import com.brarilio.android.remoteconfig.RemoteConfig;
import com.brarilio.driverapp.api.CorrelationApi;
import com.brarilio.driverapp.api.DeliveryApiService;
import com.brarilio.driverapp.api.GlobalVariableApi;
import com.brarilio.driverapp.api.LocalOfficeApi;
import com.brarilio.driverapp.api.MapsApi;
import com.brarilio.driverapp.api.adapter.ApiResultMapper;
import com.brarilio.driverapp.core.database.DasherDatabase;
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry;
import com.brarilio.driverapp.core.telemetry.GeoCorrelationTelemetry;
import com.brarilio.driverapp.core.lazy.ScheduleDashTelemetry;
import com.brarilio.driverapp.delivery.CartRepository;
import com.brarilio.driverapp.delivery.DashManager;
import com.brarilio.driverapp.delivery.DasherPreferences;
import com.brarilio.driverapp.delivery.DasherStateManager;
import com.brarilio.driverapp.delivery.FastPayManager;
import com.brarilio.driverapp.delivery.GlobalVariableManager;
import com.brarilio.driverapp.delivery.HintManager;
import com.brarilio.driverapp.delivery.ItemRepository;
import com.brarilio.driverapp.delivery.LocationTracker;
import com.brarilio.driverapp.delivery.MaskedPhoneManager;
import com.brarilio.driverapp.delivery.NearbyStoreSource;
import com.brarilio.driverapp.delivery.NearbyStoreSourceImpl;
import com.brarilio.driverapp.delivery.TaskManager;
import com.brarilio.driverapp.delivery.WeeklyPayCache;
import com.brarilio.driverapp.dispatch.TelemetrySender;
import com.brarilio.driverapp.di.DasherExperimentHelper;
import com.brarilio.driverapp.framework.realtime.TimeSyncController;
import com.brarilio.driverapp.framework.realtime.WorkManagerTimeSyncController;
import com.brarilio.driverapp.analytics.BuildFlavor;
import com.brarilio.driverapp.analytics.ContextHelper;
import com.brarilio.driverapp.analytics.ImageFileUtils;
import com.brarilio.driverapp.intents.IntentResolver;
import com.brarilio.driverapp.intents.MediaIntentFactory;
import com.brarilio.driverapp.banner.AlternativeMessagingService;
import com.brarilio.driverapp.push.iterable.IterablePushService;
import com.brarilio.driverapp.delivery2.BypassStateRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.DeliveryRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressImagesRepository;
import com.brarilio.driverapp.delivery2.DropoffAddressInstructionsRepository;
import com.brarilio.driverapp.delivery2.FastPayRepository;
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig;
import com.brarilio.driverapp.delivery2.NavigationRepository;
import com.brarilio.driverapp.delivery2.ShiftRepository;
import com.brarilio.driverapp.delivery2.StripeCredentialsRepository;
import com.brarilio.driverapp.delivery2.VehicleRepository;
import com.brarilio.driverapp.services.dash.DashServiceProxy;
import com.brarilio.driverapp.stripe.StripeTokenRepository;
import com.brarilio.driverapp.util.DateTimeProvider;
import com.brarilio.driverapp.util.ForceRefresher;
import com.brarilio.driverapp.util.NotificationHelper;
import com.brarilio.driverapp.util.NotificationRelay;
import com.brarilio.driverapp.util.PreferenceStore;
import com.brarilio.driverapp.util.ResourceProvider;
import com.brarilio.driverapp.injection.session.ErrorMessageProvider;
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogPresenter;
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialogPresenterImpl;
import com.brarilio.driverapp.ui.onDash.signature.SignatureContract;
import com.brarilio.driverapp.ui.onDash.signature.SignaturePresenter;
import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenter;
import com.brarilio.driverapp.ui.schedule.EditTimeSlotPresenterImpl;
import com.brarilio.driverapp.ui.schedule.injection.EarlyAccessPresenter;
import com.brarilio.driverapp.ui.schedule.injection.EarlyAccessPresenterImpl;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignPresenter;
import com.brarilio.driverapp.ui.schedule.earlyAssign.deliveryDetail.claimed.EarlyAssignPresenterImpl;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.ConfirmStoreClosurePresenterImpl;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.StoreClosurePresenter;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoPresenter;
import com.brarilio.driverapp.ui.selfHelpV2.storeClosed.TakePhotoPresenterImpl;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class AppModule extends ApiModule {
  /**
   * The application given at construction; the methods that need a Context, resources, the package
   * manager or the database read it from here, and two methods hand it out directly under
   * different types.
   */
  private final DoorDashApp application;

  /**
   * A null argument is not rejected here; it only fails in the first provide method that calls a
   * method on it.
   */
  public AppModule(DoorDashApp doordash) {
    this.application = doordash;
  }

  /**
   * Makes a fresh PreferenceStore on each call; DasherPreferences, HintManager and
   * NavigationRepository all take a PreferenceStore as input.
   */
  PreferenceStore provideSessionHolder() {
    return new PreferenceStore();
  }

  /**
   * Passes the nine collaborators in the exact order of the TaskManager constructor; the result is
   * in turn an input of DashManager, ForceRefresher and the contact dialog presenter below.
   */
  TaskManager provideDeliveryRepository(
      GlobalVariableManager glovarRepository,
      NotificationHelper notificationHelper,
      DeliveryRepository deliveryRepository,
      DropoffAddressInstructionsRepository dropoffAddressInstructionsRepository,
      DropoffAddressImagesRepository addressImagesRepository,
      BypassStateRepository bypassStateRepository,
      LocationTracker locationTracker,
      DasherExperimentHelper dasherExperimentHelper,
      NavigationRepository navigationRepository) {
    return new TaskManager(
        glovarRepository,
        notificationHelper,
        deliveryRepository,
        dropoffAddressInstructionsRepository,
        addressImagesRepository,
        bypassStateRepository,
        locationTracker,
        dasherExperimentHelper,
        navigationRepository);
  }

  /**
   * The factory is fixed to the Google navigation provider and is consumed by
   * NavigationRepository, so changing the provider here changes what that repository navigates
   * with.
   */
  ReportingNavigatorFactory<DeliveryStepLocation<?>> provideNavigator() {
    return NavigationCoreFactory.createReporting(application, NavigationProvider.GOOGLE);
  }

  /**
   * ContextHelper is built on the application context and is then an input to
   * DasherExperimentHelper and IterablePushService.
   */
  ContextHelper provideAppPreferences() {
    return new ContextHelper(application.getApplicationContext());
  }

  /**
   * The Play Core factory gets the application context, so the update manager holds no Activity.
   */
  AppUpdateManager provideAppUpdateManager() {
    return AppUpdateManagerFactory.create(application.getApplicationContext());
  }

  Application provideApplication() {
    return application;
  }

  /**
   * Returns the application context rather than the application object; provideDeviceInfo takes
   * this Context.
   */
  Context provideContext() {
    return application.getApplicationContext();
  }

  DeviceIdProvider provideDeviceInfo(Context context) {
    return new DeviceIdProvider(context);
  }

  /**
   * The id is read through DeviceIdProvider on each call, so it follows the chain Context, then
   * DeviceIdProvider, then getDeviceId.
   */
  String provideDeviceId(DeviceIdProvider deviceIdProvider) {
    return deviceIdProvider.getDeviceId();
  }

  /**
   * Returns the shared INSTANCE instead of constructing a new object.
   */
  BuildFlavor provideBuildFlavor() {
    return BuildFlavor.INSTANCE;
  }

  /**
   * Returns the same object as provideApplication, typed as the concrete application class for
   * consumers that need its own methods.
   */
  DoorDashApp provideDoorDashApp() {
    return application;
  }

  Identity provideIdentity() {
    return new Identity();
  }

  /**
   * LocalBroadcastManager.getInstance keeps a single manager per process, so every call yields the
   * same broadcaster.
   */
  LocalBroadcastManager provideLocalBroadcastManager(Application app) {
    return LocalBroadcastManager.getInstance(app);
  }

  PerformanceSdk provideTracer() {
    return new PerformanceSdk();
  }

  RemoteConfig provideRemoteConfig() {
    return new RemoteConfig();
  }

  ResourceProvider provideConnectivity() {
    return new ResourceProvider(application);
  }

  /**
   * Returns RxJava's shared io() scheduler, backed by a cached thread pool that grows for blocking
   * work.
   */
  Scheduler provideIoScheduler() {
    return Schedulers.io();
  }

  DDChat provideChatManager() {
    return new DDChat();
  }

  /**
   * Takes twelve collaborators, among them the TaskManager from provideDeliveryRepository, so
   * building a DashManager pulls in that whole chain as well.
   */
  DashManager provideDashManager(
      WeeklyPayCache weeklyPayCache,
      TaskManager taskManager,
      LocationTracker locationTracker,
      GlobalVariableManager glovarManager,
      DasherStateRepository dasherStateRepository,
      DashServiceProxy proxy,
      ShiftRepository shiftRepository,
      MarketCapDebugConfig marketCapDebugConfig,
      VehicleRepository vehicleRepository,
      DasherExperimentHelper dasherExperimentHelper,
      DateTimeProvider dateTimeProvider,
      ScheduleDashTelemetry scheduleDashTelemetry) {
    DashManager dashManager =
        new DashManager(
            weeklyPayCache,
            taskManager,
            locationTracker,
            glovarManager,
            dasherStateRepository,
            proxy,
            shiftRepository,
            marketCapDebugConfig,
            vehicleRepository,
            dasherExperimentHelper,dateTimeProvider,scheduleDashTelemetry);

    // The manager starts observing unassign events before it is returned, so every consumer
    // receives one that is already subscribed; without this call no code in this module starts
    // that observation.
    dashManager.observeUnassignEvents();

    return dashManager;
  }

  /**
   * The database comes from DasherDatabase.getInstance with the application as its context instead
   * of being constructed here.
   */
  DasherDatabase provideDatabase() {
    return DasherDatabase.getInstance(application);
  }

  /**
   * DasherPreferences wraps the PreferenceStore and is given a Scheduler for its work.
   */
  DasherPreferences provideDashStateStore(
      PreferenceStore preferenceStore, Scheduler ioScheduler) {
    return new DasherPreferences(preferenceStore, ioScheduler);
  }

  /**
   * The constructor takes contextHelper, retrofit, telemetry, which is a different order from this
   * method's parameters; the helper built here is an input of TaskManager, DashManager,
   * FastPayManager and NavigationRepository.
   */
  DasherExperimentHelper provideApiService(
      Retrofit retrofit,
      ContextHelper contextHelper,
      DasherExperimentHelperTelemetry telemetry) {

    return new DasherExperimentHelper(contextHelper, retrofit, telemetry);
  }

  /**
   * Callers only see the AlternativeMessagingService interface, so the implementation they get is
   * chosen solely by the return statement below.
   */
  AlternativeMessagingService provideLocationProvider(
      ContextHelper contextHelper, ResourceProvider resourceProvider) {
    // Returns an IterablePushService as the AlternativeMessagingService.
    return new IterablePushService(contextHelper, resourceProvider);
  }

  /**
   * NearbyStoreSource is bound to NearbyStoreSourceImpl, which combines the LocationTracker with
   * LocalOfficeApi.
   */
  NearbyStoreSource provideDashRepository(
      LocationTracker locationTracker,
      LocalOfficeApi localOfficeApi
  ) {

    return new NearbyStoreSourceImpl(locationTracker, localOfficeApi);
  }

  /**
   * ForceRefresher depends on TaskManager, so building it also requires everything that
   * provideDeliveryRepository needs.
   */
  ForceRefresher provideDeliveryAssignmentManager(
      LocationTracker locationTracker,
      TelemetrySender telemetrySender,
      TaskManager taskManager,
      DasherStateManager dasherStateManager) {
    return new ForceRefresher(
        locationTracker, telemetrySender, taskManager, dasherStateManager);
  }

  /**
   * GlobalVariableManager is an input of TaskManager, DashManager and the early access presenter,
   * so it sits near the bottom of the dependency chain.
   */
  GlobalVariableManager provideRouteRepository(
      GlobalVariableApi globalVariableApi,
      ResourceProvider resourceProvider) {

    return new GlobalVariableManager(globalVariableApi, resourceProvider);
  }

  /**
   * The Application parameter shadows the field, so the key is read from whichever Application the
   * component passes; the key is read from the string resource on every call and handed with the
   * result mapper to MapsApi.
   */
  MapsApi provideGoogleMapsDirectionsApi(
      Application application, ApiResultMapper resultMapper) {
    String apiKey = application.getString(R.string.google_maps_directions_key);
    return new MapsApi(apiKey, resultMapper);
  }

  /**
   * HintManager is built on the PreferenceStore it receives.
   */
  HintManager provideSomeStore(PreferenceStore preferenceStore) {
    return new HintManager(preferenceStore);
  }

  Scheduler provideComputationScheduler() {
    return Schedulers.io();
  }

  /**
   * FastPayManager receives the dasher state repository, the experiment helper and three
   * repositories, in that constructor order.
   */
  FastPayManager provideDashActionsRepository(
      DasherStateRepository dasherStateRepository,
      DasherExperimentHelper dasherExperimentHelper,
      FastPayRepository fastPayRepository,
      StripeCredentialsRepository stripeCredentialsRepository,
      StripeTokenRepository stripeTokenRepository) {

    return new FastPayManager(
        dasherStateRepository,
        dasherExperimentHelper,
        fastPayRepository,
        stripeCredentialsRepository,
        stripeTokenRepository);
  }

  /**
   * Returns the Android main-thread scheduler; TakePhotoPresenterImpl takes an io and a main
   * Scheduler as separate parameters.
   */
  Scheduler provideMainScheduler() {
    return AndroidSchedulers.mainThread();
  }

  /**
   * Combines the navigator factory from provideNavigator with preferences, experiments, the
   * correlation API, a Scheduler and telemetry; the result is a TaskManager input.
   */
  NavigationRepository provideDeliveryRouter(
      ReportingNavigatorFactory<DeliveryStepLocation<?>> navigatorFactory,
      PreferenceStore preferenceStore,
      DasherExperimentHelper experimentHelper,
      CorrelationApi correlationApi,
      Scheduler scheduler,
      GeoCorrelationTelemetry geoCorrelationTelemetry) {
    return new NavigationRepository(
        navigatorFactory, preferenceStore, experimentHelper, correlationApi, scheduler,
        geoCorrelationTelemetry);
  }

  NotificationRelay provideClock() {
    return new NotificationRelay();
  }

  /**
   * Reads the PackageManager from the application on each call.
   */
  PackageManager providePackageManager() {
    return application.getPackageManager();
  }

  /**
   * Binds TimeSyncController to the WorkManager-backed implementation, built on the application
   * context.
   */
  TimeSyncController provideRealtimeClient() {
    return new WorkManagerTimeSyncController(application.getApplicationContext());
  }

  /**
   * ItemRepository is bound to CartRepository, which needs a DashManager, so asking for an
   * ItemRepository also involves a DashManager that is already observing unassign events.
   */
  ItemRepository provideScheduleDelivery(
      DeliveryApiService api,
      DasherStateManager scheduleRepository,
      DashManager dashManager,
      VehicleRepository vehicleRepository) {
    return new CartRepository(api, scheduleRepository, dashManager, vehicleRepository);
  }

  /**
   * Both Schedulers have the same type and are passed as io then main; swapping them here would
   * still compile but would change which thread each stage runs on.
   */
  TakePhotoPresenter provideStoreClosedPresenter(
      ImageFileUtils photoUtil,
      MediaIntentFactory intentFactory,
      IntentResolver resolver,
      Scheduler ioScheduler,
      Scheduler mainScheduler) {
    return new TakePhotoPresenterImpl(
        photoUtil, intentFactory, resolver, ioScheduler, mainScheduler);
  }

  /**
   * EarlyAssignPresenterImpl takes the ItemRepository bound above, so it depends transitively on
   * CartRepository and DashManager.
   */
  EarlyAssignPresenter provideDeliveryDetailPresenter(
      ItemRepository itemRepository, DasherStateManager dasherStateManager) {
    return new EarlyAssignPresenterImpl(itemRepository, dasherStateManager);
  }

  /**
   * The store closure presenter needs only the DasherStateManager.
   */
  StoreClosurePresenter provideStoreClosedNavigator(
   DasherStateManager dasherStateManager) {
    return new ConfirmStoreClosurePresenterImpl(
        dasherStateManager);
  }

  /**
   * The contact dialog presenter receives TaskManager, the masked phone manager, and error and
   * resource providers, in constructor order.
   */
  ContactDialogPresenter provideContactDialogPresenter(
      TaskManager taskManager,
      MaskedPhoneManager maskedPhoneManager,
      ErrorMessageProvider errorMessageProvider,
   ResourceProvider resourceProvider) {

    return new ContactDialogPresenterImpl(
        taskManager, maskedPhoneManager, errorMessageProvider, resourceProvider);
  }

  /**
   * EditTimeSlotPresenterImpl takes no inputs, so each call makes a new one.
   */
  EditTimeSlotPresenter provideScheduleViewModel() {

    return new EditTimeSlotPresenterImpl();
  }

  /**
   * Binds SignatureContract to a new SignaturePresenter, which takes no inputs.
   */
  SignatureContract provideTripState() {
    return new SignaturePresenter();
  }

  /**
   * EarlyAccessPresenterImpl is built from the GlobalVariableManager and the DasherStateManager.
   */
  EarlyAccessPresenter provideScheduleRepository(
      GlobalVariableManager globalVariableManager, DasherStateManager dasherStateManager) {

    return new EarlyAccessPresenterImpl(globalVariableManager, dasherStateManager);
  }
}
