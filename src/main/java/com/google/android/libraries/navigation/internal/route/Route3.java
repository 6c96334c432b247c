package com.google.android.libraries.navigation.internal.route;

import android.content.Context;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.navevents2.DisplayInfo;
import com.google.android.libraries.navigation.internal.navevents2.DrivingSession;
import com.google.android.libraries.navigation.internal.navevents2.RouteRequirements;
import com.google.android.libraries.navigation.internal.protos2.SerializableProto;
import com.google.android.libraries.navigation.internal.routing2.RouteDetails.Detail;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.DirectionsRequest;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.RouteNavigation;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.TripSettings;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ew;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * A route model together with its legs, waypoints and request options. The route proto is
 * written out by custom serialization.
 */
public class Route3 implements Serializable {

  /**
   * Fixed so that previously serialized instances still deserialize. Changing it makes them
   * unreadable.
   */
  public static final long serialVersionUID = 451564227077576556L;
  /**
   * getTravelMode never reports a leg mode outside this set, for example BIKESHARING, and falls
   * back to travelMode instead.
   */
  private static final ew<TravelMode> SUPPORTED_MODES =
      ew.a(
          TravelMode.DRIVE,
          TravelMode.BICYCLE,
          TravelMode.WALK,
          TravelMode.TRANSIT,
          TravelMode.TAXI,
          TravelMode.TWO_WHEELER,
          new TravelMode[0]);

  /**
   * Transient because default serialization does not write it. writeObject appends the route proto
   * after the default fields, and readObject restores it.
   */
  public transient RouteModel route;
  public final LocationUpdate[] legs;
  public final long timeMillis;
  public final int routeIndex;
  public final boolean departureEnabled;
  private final TravelMode travelMode;
  private final Viapoint[] waypoints;
  private final SerializableProto<TripSettings> options;
  private final SerializableProto<Detail> details;
  private final SerializableProto<RouteNavigation> transitOptions;
  private final boolean preview;
  /**
   * Transient, so it is null after deserialization and getLegs rebuilds it on first use.
   */
  private transient dy<Route> cachedLegs;

  /**
   * A builder for {@link Route3} objects.
   */
  public static final class RouteBuilder {

    public RouteModel route;
    public LocationUpdate[] legs;
    public TravelMode travelMode;
    public long timeMillis;
    public long dateMillis;
    public int routeIndex;
    public boolean departureEnabled = false;
    public Viapoint[] waypoints;
    public SerializableProto<TripSettings> options;
    public SerializableProto<Detail> details;
    public SerializableProto<RouteNavigation> transitOptions;
    private boolean locked = false;

    /**
     * Builds a {@link Route3}.
     */
    public Route3 build() {
      return new Route3(this);
    }

    public RouteBuilder setLegs(LocationUpdate... value) {
      // The count is validated before the array is stored, so a rejected value leaves the builder
      // unchanged.
      Waypoints.checkWaypointCount(value.length);
      this.legs = value;
      return this;
    }

    public RouteBuilder setOptions(TripSettings value) {
      this.options = SerializableProto.wrap(value);
      return this;
    }

    public RouteBuilder setDetails(Detail value) {
      this.details = SerializableProto.wrap(value);
      return this;
    }

    public RouteBuilder setTransitOptions(RouteNavigation value) {
      this.transitOptions = SerializableProto.of(value);
      return this;
    }
  }

  Route3(RouteBuilder routeBuilder) {
    this.route = ak.a(routeBuilder.route);
    this.travelMode = ak.a(routeBuilder.travelMode);
    // The clone keeps later changes to the builder's array out of this route. The copy is shallow,
    // so the elements themselves are shared.
    this.legs = ak.a(routeBuilder.legs).clone();
    // A missing waypoint array becomes an empty one, so waypoints is never null. Options and
    // details likewise get default instances, while transitOptions stays null when unset.
    this.waypoints = routeBuilder.waypoints != null ? routeBuilder.waypoints.clone() : new Viapoint[0];
    this.options = routeBuilder.options == null ? SerializableProto.wrap(TripSettings.DEFAULT_INSTANCE)
        : routeBuilder.options;
    this.details = routeBuilder.details == null ? SerializableProto.wrap(Detail.DEFAULT_INSTANCE)
        : routeBuilder.details;
    this.timeMillis = routeBuilder.timeMillis;
    this.transitOptions = routeBuilder.transitOptions;
    this.routeIndex = routeBuilder.routeIndex;
    this.departureEnabled = routeBuilder.departureEnabled;
    this.preview = false;
  }

  /**
   * Builds the {@link Route} for the leg at the given index, or null if it cannot be built.
   */
  private Route buildLeg(int step, Context context) {
    ak.a(step >= 0);
    ak.a(step < this.route.getStepCount());
    if (this.route == null) {
      return null;
    }
    Route.Builder builder;
    // The departure time is forwarded as the date only when departureEnabled is set; otherwise 0
    // is passed. The builder's dateMillis is not used.
    long date = this.departureEnabled ? this.timeMillis : 0;
    builder = Route.create(
        this.route,
        this.timeMillis,
        date,
        step,
        context,
        null,
        this.legs,
        this.waypoints,
        false,
        getOptions());
    if (builder == null) {
      return null;
    }

    builder.preview = this.preview;
    return builder.build();
  }

  /**
   * Custom serialization routine that includes the route.
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    // The read order must mirror writeObject: default fields first, then the route proto.
    ois.defaultReadObject();
    this.route = readRoute(ois);
  }

  /**
   * Custom serialization routine that includes the route.
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.defaultWriteObject();
    writeRoute(oos, this.route);
  }

  /**
   * Gets legs of the route as an immutable list of {@link Route Routes}, skipping legs that could
   * not be built.
   */
  public synchronized List<Route> getLegs(Context context) {
    // Built once and cached under this object's lock. The Context of the first call is used for
    // every leg, and later calls' contexts are ignored. Legs that fail to build are left out, so
    // list positions need not match step indexes.
    if (this.cachedLegs == null) {
      int stepCount = this.route.getStepCount();
      dx listBuilder = dy.i();
      for (int step = 0; step < stepCount; ++step) {
        Route leg = buildLeg(step, context);
        if (leg != null) {
          listBuilder.b(leg);
        }
      }
      this.cachedLegs = (dy<Route>) listBuilder.a();
    }
    return cachedLegs;
  }

  /**
   * Returns the directions request options; the default instance unless they were provided
   * explicitly, and never null.
   */
  public TripSettings getOptions() {
    return options.parse(
        (cp) TripSettings.DEFAULT_INSTANCE.a(at.g_2.g, null),
        TripSettings.DEFAULT_INSTANCE);
  }

  /**
   * Returns the route details; the default instance unless they were provided explicitly, and
   * never null.
   */
  public Detail getDetails() {
    return details.parse(
        (cp) Detail.DEFAULT_INSTANCE.a(at.g_2.g, null),
        Detail.DEFAULT_INSTANCE);
  }

  /**
   * Returns the transit options, or null if they were not provided.
   */
  public RouteNavigation getTransitOptions() {
    RouteNavigation internal;
    if (this.transitOptions == null) {
      return null;
    }
    internal = this.transitOptions.parse(
        (cp) RouteNavigation.DEFAULT_INSTANCE.a(at.g_2.g, null),
        RouteNavigation.DEFAULT_INSTANCE);
    return internal;
  }

  /**
   * Gets the leg in the route by its corresponding id.
   *
   * <p>Returns null if no such leg is found.
   */
  public Route getLegById(int id, Context context) {
    // This is a linear scan over the cached legs, and the first leg whose routeIndex matches wins.
    for (Route leg : getLegs(context)) {
      if (leg.routeIndex == id) {
        return leg;
      }
    }
    return null;
  }

  /**
   * Returns the travel mode for the leg at the specified zero-based numeric index.
   */
  private TravelMode getLegTravelMode(int index) {
    // Returns null when there is no route or the index is past the last step. An unrecognized mode
    // number counts as DRIVE.
    if (this.route == null || index >= this.route.getStepCount()) {
      return null;
    }
    DrivingSession metadata = this.route.getLeg(index).proto.drivingSession;
    TravelMode travelMode = TravelMode.forNumber(
        (metadata == null ? DrivingSession.DEFAULT_INSTANCE : metadata).travelMode);
    return travelMode == null ? TravelMode.DRIVE : travelMode;
  }

  /**
   * Returns true if there are more than two {@link #legs}.
   */
  public boolean hasIntermediateLegs() {
    return this.legs.length > 2;
  }

  /**
   * Returns the travel mode for this route: the one set on the route's landmark spec if present;
   * otherwise, with a uniform traffic display, the first leg's mode (transit if a walking route
   * has a transit leg) when it is supported; otherwise {@link #travelMode}.
   */
  public TravelMode getTravelMode() {
    if (this.route != null) {
      RouteRequirements.Landmark landmark = this.route.getLandmark();
      if (landmark != null) {
        RouteRequirements.Landmark.Spec spec = landmark.spec;
        // Bit 0x1 marks the spec's travelMode as set. When it is set, that mode takes precedence
        // over the display options and the leg modes.
        if (((spec == null ? RouteRequirements.Landmark.Spec.DEFAULT_INSTANCE : spec).bitField0
            & 0x00000001) != 0) {
          TravelMode travelMode = TravelMode.forNumber(
              (spec == null ? RouteRequirements.Landmark.Spec.DEFAULT_INSTANCE : spec).travelMode);
          return travelMode == null ? TravelMode.DRIVE : travelMode;
        }
      }
    }

    // With a uniform traffic display the route takes the mode of its legs.
    DisplayInfo dimm = this.getOptions().displayOptions;
    DisplayInfo.BlendMode blendMode = DisplayInfo.BlendMode.forNumber(
        (dimm == null ? DisplayInfo.DEFAULT_INSTANCE : dimm).blendMode);
    // A missing or unrecognized blend mode counts as BLENDED, so only an explicit UNIFORM uses the
    // leg modes.
    if ((blendMode == null ? DisplayInfo.BlendMode.BLENDED
        : blendMode) == DisplayInfo.BlendMode.UNIFORM) {
      TravelMode returnedMode = getLegTravelMode(0);
      // A walking first leg followed by any transit leg makes the route TRANSIT. For example, legs
      // WALK, TRANSIT, WALK give TRANSIT.
      if (returnedMode == TravelMode.WALK) {
        for (int i = 1; i < this.route.getStepCount(); i++) {
          if (getLegTravelMode(i) == TravelMode.TRANSIT) {
            returnedMode = TravelMode.TRANSIT;
            break;
          }
        }
      }

      if (returnedMode != null && SUPPORTED_MODES.contains(returnedMode)) {
        return returnedMode;
      } else {
        return travelMode;
      }
    }
    return travelMode;
  }

  private static void writeRoute(OutputStream os, RouteModel route) throws IOException {
    // readRoute must parse exactly what is written here, because it reads from the same stream
    // after the default fields.
    route.routeProto.b(os);
  }

  private static RouteModel readRoute(InputStream is) throws IOException {
    DirectionsRequest routeProto = at.a(DirectionsRequest.DEFAULT_INSTANCE, is);
    return new RouteModel(routeProto);
  }
}
