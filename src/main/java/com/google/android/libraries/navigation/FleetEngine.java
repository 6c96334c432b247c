package com.google.android.libraries.navigation;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.libraries.navigation.internal.auth.g_2;
import com.google.android.libraries.navigation.internal.auth.h_2;
import com.google.android.libraries.navigation.internal.zt.ak;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Singleton for Fleet Engine related operations. */
public class FleetEngine {
  /**
   * Changes only through compareAndSet inside the synchronized enable and disable methods, so
   * repeated calls with the same intent do nothing.
   */
  private final AtomicBoolean locationTrackingEnabled = new AtomicBoolean(false);
  /**
   * Volatile so getInstance can read the latest assignment without taking the class lock.
   */
  private static volatile FleetEngine instance = null;
  private final RoadSnappedLocationProvider locationProvider;
  private final com.google.android.libraries.navigation.internal.yu.a locationReporter;
  private final ExecutorService executor;
  /**
   * Set once by shutdown and never reset. Once it is true, enable, disable and setVehicleState
   * return without effect.
   */
  private final AtomicBoolean destroyed = new AtomicBoolean(false);
  /**
   * Read only while the constructor resolves the endpoint. A value set after createInstance does
   * not affect an existing instance.
   */
  private static FleetEngineConfig config;

  /** Listener which provides updates from FleetEngine. */
  public interface StatusListener {
    /** Level of status updates from {@link StatusListener}. */
    enum StatusLevel {
      DEBUG,
      INFO,
      WARNING,
      ERROR
    }

    /** Consumes status update messages. */
    void updateStatus(StatusLevel level, String message);
  }

  /** Fleet Engine Authorization interface. */
  public interface AuthTokenFactory {
    /** Returns a Vehicle Service authorization token. */
    String getVehicleServiceToken();

    /** Returns a Trip Service authorization token. */
    String getTripServiceToken();

    /** Returns a Terminal Point Authorization token. */
    String getTerminalPointServiceToken();
  }

  /** Allows the default fleet engine endpoint to be configured. */
  @Deprecated
  public interface FleetEngineConfig {
    String fleetEngineServiceEndpoint();
  }

  // Internal constructor.
  private FleetEngine(
      Application application,
      ExecutorService executor,
      String providerId,
      String vehicleId,
      AuthTokenFactory authTokenFactory,
      RoadSnappedLocationProvider locationProvider,
      Navigator navigator,
      StatusListener statusListener) {

    // The backend channel is authorized only with the vehicle service token. Trip and terminal
    // point tokens are not requested here.
    VehicleTokenProvider vehicleTokenProvider = new VehicleTokenProvider(authTokenFactory);

    // Channel to the Fleet Engine backend, authorized with the vehicle token.
    com.google.android.libraries.navigation.internal.ys.b channel =
        new com.google.android.libraries.navigation.internal.ys.b(
            resolveServiceAddress(ak.a(application)),
            executor,
            new com.google.android.libraries.navigation.internal.ys.d(
                ak.a(vehicleTokenProvider), vehicleId));

    locationReporter =
        new com.google.android.libraries.navigation.internal.yu.a(
            new com.google.android.libraries.navigation.internal.yt.a(channel, providerId, vehicleId),
            providerId,
            vehicleId,
            navigator,
            (locationProvider),
            (new LogForwarder(statusListener)),
            application);

    // This must be the same provider handed to the reporter above, because tracking adds and
    // removes the reporter as a listener on it.
    this.locationProvider = locationProvider;
    this.executor = executor;
  }

  static final class LogForwarder implements h_2 {
    private final StatusListener listener;

    LogForwarder(StatusListener listener) {
      this.listener = listener;
    }

    @Override
    public final void a(int severity, g_2 errorCode, String errorMessage) {
      // A null listener is allowed, and messages are then dropped.
      if (listener == null) {
        return;
      }

      // String.valueOf turns a null errorCode into "null" instead of throwing, e.g. null and "x"
      // give "null: x".
      String message = String.valueOf(errorCode) + ": " + errorMessage;
      // Severities 1 to 4 map to DEBUG, INFO, WARNING and ERROR.
      switch (severity) {
        case 1:
          listener.updateStatus(StatusListener.StatusLevel.DEBUG, message);
          break;
        case 2:
          listener.updateStatus(StatusListener.StatusLevel.INFO, message);
          break;
        case 3:
          listener.updateStatus(StatusListener.StatusLevel.WARNING, message);
          break;
        case 4:
          listener.updateStatus(StatusListener.StatusLevel.ERROR, message);
          break;
        // Severities outside 1 to 4 are dropped without notice.
        default:
          break;
      }
    }
  }

  static final class VehicleTokenProvider
      implements com.google.android.libraries.navigation.internal.yp.a {
    private final AuthTokenFactory vehicleAuthTokenFactory;

    VehicleTokenProvider(AuthTokenFactory vehicleAuthTokenFactory) {
      this.vehicleAuthTokenFactory = vehicleAuthTokenFactory;
    }

    @Override
    public final String a() {
      // The token is fetched from the factory on every call, with no caching here.
      return vehicleAuthTokenFactory.getVehicleServiceToken();
    }
  }

  private final void shutdown() {
    // compareAndSet ensures the reporter is torn down at most once, even if shutdown runs
    // concurrently.
    if (destroyed.compareAndSet(false, true)) {
      locationReporter.a();
      executor.shutdown();
    }
  }

  /**
   * Set the fleet engine config. This will allow the service endpoint to be set.
   *
   * @param config The fleet engine config.
   */
  public static void setFleetEngineConfig(FleetEngineConfig config) {
    FleetEngine.config = config;
  }

  /**
   * Creates and initializes the singleton instance of this class.
   *
   * @param defaultProviderId The {@code defaultProviderId} used for creating a new FleetEngine.
   * @param vehicleId The {@code vehicleId} used for creating a new FleetEngine.
   * @param authTokenFactory The token factory used for handing out authTokens to the FleetEngine.
   * @param navigator The navigator instance.
   * @param statusListener Where to pass status and error messages.
   */
  public static void createInstance(
      Application application,
      String defaultProviderId,
      String vehicleId,
      AuthTokenFactory authTokenFactory,
      Navigator navigator,
      StatusListener statusListener) {
    try {
      RoadSnappedLocationProvider roadSnappedLocationProvider =
          NavigationApi.getRoadSnappedLocationProvider(application);

      // Checked before anything is built, so no executor or reporter is created when navigation is
      // not ready.
      if (roadSnappedLocationProvider == null || navigator == null) {
        throw new IllegalStateException(
            "Navigator must be fully initialized prior to calling createFleetEngine.");
      }

      // Each call creates a new single-thread executor. Any previous instance is cleared under the
      // class lock before the new one is assigned.
      FleetEngine newInstance =
          new FleetEngine(
              application,
              Executors.newSingleThreadScheduledExecutor(),
              defaultProviderId,
              vehicleId,
              authTokenFactory,
              roadSnappedLocationProvider,
              navigator,
              statusListener);
      synchronized (FleetEngine.class) {
        clearInstance();
        FleetEngine.instance = newInstance;
      }
    } catch (Error | RuntimeException e) {
      // Reports the failure before rethrowing it.
      com.google.android.libraries.navigation.internal.xc.a.c(e);
      // Rethrown unchanged so callers see the original exception.
      throw e;
    }
  }

  /**
   * @return The FleetEngine instance is returned, if the instance is uninitialized the null is
   *     returned.
   */
  public static FleetEngine getInstance() {
    try {
      // Null before createInstance and after clearInstance.
      return instance;
    } catch (Error | RuntimeException e) {
      com.google.android.libraries.navigation.internal.xc.a.c(e);
      throw e;
    }
  }

  /**
   * Destroys the instance of fleet engine. Stops location tracking and services core processing
   * loops.
   */
  public static void clearInstance() {
    try {
      synchronized (FleetEngine.class) {
        if (instance == null) {
          return;
        }

        // This must run before shutdown. Once destroyed is set, disableLocationTracking returns
        // early, so the OFFLINE report and listener removal would be skipped.
        instance.disableLocationTracking();
        instance.shutdown();
        // After this, getInstance returns null and further clearInstance calls return early.
        instance = null;
      }
    } catch (Error | RuntimeException e) {
      com.google.android.libraries.navigation.internal.xc.a.c(e);
      throw e;
    }
  }

  /**
   * Sets the {@code interval} with which NavigationTelemetry reports device location updates to the
   * Fleet Engine backend.
   *
   * @param interval the {@code interval} with which NavigationTelemetry reports device location
   *     updates to the Fleet Engine backend.
   * @param unit the {@code TimeUnit} for this {@code interval}.
   */
  public void setLocationReportingInterval(long interval, TimeUnit unit) {
    locationReporter.a(interval, unit);
  }

  /** Returns the interval localization periods being reported to Fleet Engine, in milliseconds. */
  public long getLocationReportingIntervalMs() {
    // Read straight from the reporter without taking this object's lock.
    return locationReporter.b_4;
  }

  /**
   * Sets a supplemental location.
   *
   * @param supplementalLocation the location data to send supplemental to snapped location.
   */
  public void setSupplementalLocation(Location supplementalLocation) {
    locationReporter.a(supplementalLocation);
  }

  /** Stops location tracking and services core processing loops. */
  public synchronized void disableLocationTracking() {
    if (destroyed.get()) {
      return;
    }

    // Acts only on a true-to-false transition. The reporter reports OFFLINE before it is detached
    // from the provider.
    if (locationTrackingEnabled.compareAndSet( true, false)) {
      locationReporter.c();
      locationReporter.a(com.google.android.libraries.navigation.internal.aft.o_2.OFFLINE);
      locationProvider.removeLocationListener(locationReporter);
    }
  }

  /** Begins location tracking and starts services core processing loops. */
  public synchronized void enableLocationTracking() {
    if (destroyed.get()) {
      return;
    }

    // Acts only on a false-to-true transition. The reporter is attached to the provider before it
    // is started.
    if (locationTrackingEnabled.compareAndSet( false, true)) {
      locationProvider.addLocationListener(locationReporter);
      locationReporter.b();
    }
  }

  /** Returns true if location tracking is enabled. */
  public boolean isLocationTrackingEnabled() {
    return locationTrackingEnabled.get();
  }

  /**
   * Sets the driver state to ONLINE or OFFLINE.
   *
   * @param newVehicleState Provides the new, desired updates of VehicleState.
   * @throws IllegalStateException if state is ONLINE and location tracking is not enabled.
   */
  public synchronized void setVehicleState(VehicleState newVehicleState) {
    // After shutdown the call is ignored silently, even ONLINE without tracking does not throw.
    if (destroyed.get()) {
      return;
    }

    // OFFLINE is accepted whether or not tracking is enabled. Only ONLINE requires it.
    if (newVehicleState == VehicleState.ONLINE && !locationTrackingEnabled.get()) {
      throw new IllegalStateException(
          "Location tracking must be enabled prior to setting "
              + "the VehicleState as ONLINE");
    }

    com.google.android.libraries.navigation.internal.aft.o_2 vehicleState =
        (newVehicleState == VehicleState.OFFLINE)
            ? com.google.android.libraries.navigation.internal.aft.o_2.OFFLINE
            : com.google.android.libraries.navigation.internal.aft.o_2.ONLINE;

    locationReporter.a( vehicleState);
  }

  /** The driver's current state. */
  public enum VehicleState {
    OFFLINE,
    ONLINE
  }

  /**
   * Resolves the address to which service requests should be sent, along with the intended port.
   *
   * <p>It may be specified in the application's AndroidManifest.xml metadata.
   */
  private static String resolveServiceAddress(Application application) {
    // Allow an override to be available.
    if (FleetEngine.config != null) {
      // A configured override takes precedence over manifest metadata and the built-in default.
      return FleetEngine.config.fleetEngineServiceEndpoint();
    }

    // Host and port in "host:port" form.
    String defaultServiceAddress = "fleetengine.googleapis.com:443";

    try {
      ApplicationInfo info = application
              .getPackageManager()
              .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);

      if (info.metaData != null) {
        String metadataValue =
            info.metaData.getString(
                "com.google.android.libraries.navigation.fleet_engine_server_address");
        // A metadata bundle without this key falls back to the default.
        return (metadataValue != null ? metadataValue : defaultServiceAddress);
      }
    } catch (PackageManager.NameNotFoundException ex) {
      // Nothing to see here, move on.
    }

    // Reached when the app has no metadata bundle or the package lookup fails.
    return defaultServiceAddress;
  }
}
