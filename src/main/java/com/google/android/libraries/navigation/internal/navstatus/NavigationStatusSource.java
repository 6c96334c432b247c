/*
 * Turns the navigation state kept by the base handler into a partial vehicle update, along with
 * the list of field paths that the update fills in. It then settles that state once the update has
 * been sent. createUpdate reads the route, traffic, status and time fields under trafficLock,
 * stateLock and timeLock. handleUpdate takes the same locks, so each group is read or cleared as a
 * unit. handleUpdate, given a request built here, drops the route and traffic values that were
 * included and records the navigation status that was sent, so unchanged values are not sent
 * again.
 */
package com.google.android.libraries.navigation.internal.navstatus;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.google.android.libraries.navigation.NavigationTrafficData;
import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.internal.core.am;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.av;
import com.google.android.libraries.navigation.internal.core.dt;
import com.google.android.libraries.navigation.internal.auth.ErrorListener;
import com.google.android.libraries.navigation.internal.fleetevents.FleetEngineEventHandler;
import com.google.android.libraries.navigation.internal.fleetevents.VehicleRequest;
import com.google.android.libraries.navigation.internal.roadsnap.RoadSnapRequester;
import com.google.android.libraries.navigation.internal.vehicle.BatteryInfo;
import com.google.android.libraries.navigation.internal.vehicle.LocationPowerSaveMode;
import com.google.android.libraries.navigation.internal.vehicle.NavigationStatus;
import com.google.android.libraries.navigation.internal.vehicle.PowerInfo;
import com.google.android.libraries.navigation.internal.vehicle.SegmentEndPoint;
import com.google.android.libraries.navigation.internal.vehicle.SegmentTraffic;
import com.google.android.libraries.navigation.internal.vehicle.VehicleModel;
import com.google.android.libraries.navigation.internal.vehicle.VehicleState;
import com.google.android.libraries.navigation.internal.vehicle.VehicleUpdate;
import com.google.android.libraries.navigation.internal.vehiclepaths.VehicleNames;

import java.util.ArrayList;
import java.util.List;

/** Builds vehicle updates with the current navigation status. */
public final class NavigationStatusSource extends FleetEngineEventHandler<VehicleUpdate> {
  public NavigationStatusSource(RoadSnapRequester requester,
      String apiKey, String vehicleId, Navigator navigator, RoadSnappedLocationProvider locationProvider,
      ErrorListener errorListener, Context appContext) {
    super(requester, apiKey, vehicleId, navigator, locationProvider, errorListener, appContext);
  }

  /**
   * Collects power-manager and battery state into a PowerInfo, leaving at their defaults any
   * fields whose API level the device lacks. Each write below is preceded by the same c_3 guard,
   * which calls p() and clears the flag, and the write must come after that guard.
   */
  private PowerInfo buildPowerInfo() {
    at.b deviceBuilder = (PowerInfo.Builder) PowerInfo.DEFAULT_INSTANCE.s();

    // Get the current location power management state, available from API 28.
    PowerManager pm = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    // getLocationPowerSaveMode exists only from API 28 (P), so on older devices
    // locationPowerSaveMode is left unset.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // Maps each platform constant to the matching LocationPowerSaveMode number; any value not
      // listed falls through to UNKNOWN_LOCATION_POWER_SAVE_MODE.
      switch (pm.getLocationPowerSaveMode()) {
        case PowerManager.LOCATION_MODE_NO_CHANGE:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.LOCATION_MODE_NO_CHANGE.getNumber();
          break;
        case PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF.getNumber();
          break;
        case PowerManager.LOCATION_MODE_FOREGROUND_ONLY:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.LOCATION_MODE_FOREGROUND_ONLY.getNumber();
          break;
        case PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF.getNumber();
          break;
        case PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF.getNumber();
          break;
        default:
          if (deviceBuilder.c_3) {
            deviceBuilder.p();
            deviceBuilder.c_3 = false;
          }
          ((PowerInfo) deviceBuilder.b_4).locationPowerSaveMode =
              LocationPowerSaveMode.UNKNOWN_LOCATION_POWER_SAVE_MODE.getNumber();
          break;
      }
    }

    // Get the current state of the power saver and screen interactivity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      boolean powerSaveMode = pm.isPowerSaveMode();
      if (deviceBuilder.c_3) {
        deviceBuilder.p();
        deviceBuilder.c_3 = false;
      }
      ((PowerInfo) deviceBuilder.b_4).powerSaveMode = powerSaveMode;
      boolean interactive = pm.isInteractive();
      if (deviceBuilder.c_3) {
        deviceBuilder.p();
        deviceBuilder.c_3 = false;
      }
      ((PowerInfo) deviceBuilder.b_4).interactive = interactive;
    }

    // Add the battery info.
    BatteryInfo batteryInfo = (BatteryInfo) (at) batteryStatusBuilder.t();
    // The battery fields come from the inherited batteryStatusBuilder as it stands at this call,
    // so they are only as fresh as its last update.
    if (deviceBuilder.c_3) {
      deviceBuilder.p();
      deviceBuilder.c_3 = false;
    }
    // getClass() throws NullPointerException when batteryInfo is null, so a null value fails here
    // instead of being stored.
    batteryInfo.getClass();
    ((PowerInfo) deviceBuilder.b_4).batteryInfo = batteryInfo;
    return (PowerInfo) (at) deviceBuilder.t();
  }

  /**
   * Builds one VehicleUpdate and its field mask; the name set first is never added to the mask.
   * For example, with a known vehicle state, the handler started, a changed navigation status and
   * nothing else pending, the mask is vehicle_state, navigation_status, device_settings.
   */
  @Override
  protected final VehicleRequest<VehicleUpdate> createUpdate(VehicleModel vehicle) {
    List<String> fieldMask = new ArrayList<>();
    at.b update = (VehicleUpdate.Builder) VehicleUpdate.DEFAULT_INSTANCE.s();
    String name = VehicleNames.formatVehiclePath(apiKey, vehicleId);
    if (update.c_3) {
      update.p();
      update.c_3 = false;
    }
    // getClass() throws NullPointerException for a null name, which stops the update before a null
    // field is stored.
    name.getClass();
    ((VehicleUpdate) update.b_4).name = name;

    VehicleState state = vehicleState;
    // UNKNOWN_VEHICLE_STATE is treated as not set, so neither the field nor its mask path is sent.
    if (state != VehicleState.UNKNOWN_VEHICLE_STATE) {
      if (update.c_3) {
        update.p();
        update.c_3 = false;
      }
      ((VehicleUpdate) update.b_4).vehicleState = state.getNumber();
      fieldMask.add("vehicle_state");
    }

    // Before the handler is started, only the name, the vehicle state and the device settings are
    // filled in. Location, status, route and time data are skipped, and because nothing clears
    // them they stay available for a later call.
    if (started.get()) {
      // Send the last known location, if one is set.
      if (vehicle.currentLocation != null || vehicle.currentSegmentStartPoint != null
          || vehicle.currentSegmentEndTime != null) {
        if (update.c_3) {
          update.p();
          update.c_3 = false;
        }
        // The whole VehicleModel passed in becomes lastLocation, and it is sent when any one of
        // its location, segment start point or segment end time is set.
        vehicle.getClass();
        ((VehicleUpdate) update.b_4).lastLocation = vehicle;
        fieldMask.add("last_location");
      }

      // Send the current navigation status.
      synchronized (stateLock) {
        // Reference comparison is enough for enum constants. The status is sent only when it
        // differs from the one handleUpdate last recorded as sent, so a repeated status is not
        // sent again.
        if (navigationStatus != previousNavigationStatus) {
          NavigationStatus status = navigationStatus;
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          ((VehicleUpdate) update.b_4).navigationStatus = status.getNumber();
          fieldMask.add("navigation_status");
        }
      }

      // Send the current navigation route.
      synchronized (trafficLock) {
        // The end point is sent only together with a polyline; a destination without a polyline
        // stays stored until a polyline is present.
        if (encodedPolyline != null) {
          fieldMask.add("current_route_segment");
          String polyline = encodedPolyline;
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          polyline.getClass();
          ((VehicleUpdate) update.b_4).currentRouteSegment = polyline;

          if (routeDestination != null) {
            fieldMask.add("current_route_segment_end_point");
            SegmentEndPoint destination = routeDestination;
            if (update.c_3) {
              update.p();
              update.c_3 = false;
            }
            destination.getClass();
            ((VehicleUpdate) update.b_4).currentRouteSegmentEndPoint = destination;
          }
        }

        // Traffic is included only when its status is OK. Data with any other status stays in
        // trafficData, and handleUpdate does not clear it because its path never enters the mask.
        if (trafficData != null && trafficData.getStatus() == NavigationTrafficData.Status.OK) {
          SegmentTraffic traffic = toTrafficProto(trafficData);
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          traffic.getClass();
          ((VehicleUpdate) update.b_4).currentRouteSegmentTraffic = traffic;
          fieldMask.add("current_route_segment_traffic");
        }
      }

      // Send the current ETA.
      synchronized (timeLock) {
        // ETA, remaining time and remaining distance all come from the same currentTimeAndDistance
        // value, so their three mask paths are added together or not at all.
        if (currentTimeAndDistance != null) {
          fieldMask.add("eta_to_first_waypoint");
          dt eta = toEtaProto(currentTimeAndDistance);
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          eta.getClass();
          ((VehicleUpdate) update.b_4).etaToFirstWaypoint = eta;

          fieldMask.add("remaining_time_seconds");
          // Remaining seconds, and below it remaining meters, are each placed in their own av
          // message by setting its field a to the int value.
          at.b remainingTime = (av.a) av.b.s();
          int seconds = currentTimeAndDistance.getSeconds();
          if (remainingTime.c_3) {
            remainingTime.p();
            remainingTime.c_3 = false;
          }
          ((av) remainingTime.b_4).a = seconds;
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          av remainingTimeValue = (av) (at) remainingTime.t();
          remainingTimeValue.getClass();
          ((VehicleUpdate) update.b_4).remainingTimeSeconds = remainingTimeValue;

          fieldMask.add("remaining_distance_meters");
          at.b remainingDistance = (av.a) av.b.s();
          int meters = currentTimeAndDistance.getMeters();
          if (remainingDistance.c_3) {
            remainingDistance.p();
            remainingDistance.c_3 = false;
          }
          ((av) remainingDistance.b_4).a = meters;
          if (update.c_3) {
            update.p();
            update.c_3 = false;
          }
          av remainingDistanceValue = (av) (at) remainingDistance.t();
          remainingDistanceValue.getClass();
          ((VehicleUpdate) update.b_4).remainingDistanceMeters = remainingDistanceValue;

          // Clearing here, still under timeLock, means each time-and-distance value is sent at
          // most once. Route and traffic data, by contrast, are cleared by handleUpdate after
          // sending.
          currentTimeAndDistance = null;
        }
      }
    }

    // Send the information about the device.
    PowerInfo powerInfo = buildPowerInfo();
    // device_settings is added on every call, whatever the started state, so each update carries
    // the latest power and battery readings.
    if (update.c_3) {
      update.p();
      update.c_3 = false;
    }
    powerInfo.getClass();
    ((VehicleUpdate) update.b_4).deviceSettings = powerInfo;
    fieldMask.add("device_settings");

    // Return the request.
    am.a maskBuilder = (am.a) am.b.s();
    // The collected path list goes to the mask builder and is returned alongside the update in one
    // VehicleRequest.
    maskBuilder.a(fieldMask);
    return VehicleRequest.of((VehicleUpdate) (at) update.t(), (am) (at) maskBuilder.t());
  }

  /**
   * Reads the mask of a sent request to learn what went out. The polyline and its end point are
   * cleared together when the route path was sent, and traffic is cleared when its path was sent.
   */
  @Override
  protected final void handleUpdate(VehicleRequest<VehicleUpdate> update) {
    List<String> fieldMask = update.getFieldMask().a;
    // Clearing under trafficLock keeps a concurrent createUpdate from seeing the polyline cleared
    // while its destination is still set.
    synchronized (trafficLock) {
      if (fieldMask.contains("current_route_segment")) {
        encodedPolyline = null;
        routeDestination = null;
      }

      if (fieldMask.contains("current_route_segment_traffic")) {
        trafficData = null;
      }
    }

    // Remember the navigation status that was sent.
    synchronized (stateLock) {
      if (fieldMask.contains("navigation_status")) {
        // forNumber gives null for a number with no matching constant. UNRECOGNIZED is stored in
        // that case, so a later real status compares unequal and is sent.
        NavigationStatus status = NavigationStatus.forNumber(update.getVehicle().navigationStatus);
        previousNavigationStatus = status != null ? status : NavigationStatus.UNRECOGNIZED;
      }
    }
  }
}
