/*
 * Builds TripSettings route request messages, either from RoutingOptions and a PlateRestriction or
 * from an encoded route token string. Both public methods start from the same defaults: traffic
 * display options from createModeOptions, departure settings from createDepartureParams, route
 * options holding only traffic report settings, several fixed flags and the shared
 * defaultContextSet render options. Every write follows one pattern: if the builder's isBuilt flag
 * is set, copyOnWrite is called and the flag cleared, then the field is written and its presence
 * bit is set in bitField0 or bitField1. createRouteRequest then layers mode, restriction and
 * alternatives settings over those defaults.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.AlternateRoutesStrategy;
import com.google.android.libraries.navigation.RoutingOptions;
import com.google.android.libraries.navigation.internal.core.ByteString;
import com.google.android.libraries.navigation.internal.core.ProtoMessage.MessageLiteBuilder;
import com.google.android.libraries.navigation.internal.encoding.TokenCodec;
import com.google.android.libraries.navigation.internal.navevents2.DepartureParams;
import com.google.android.libraries.navigation.internal.navevents2.RouteOptions;
import com.google.android.libraries.navigation.internal.navevents2.RouteOptions.LicensePlateRestriction;
import com.google.android.libraries.navigation.internal.navevents2.RouteTokenProtos.RouteToken;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions;
import com.google.android.libraries.navigation.internal.navevents2.TrafficDisplayOptions.BlendMode;
import com.google.android.libraries.navigation.internal.navevents2.TrafficReportSettings;
import com.google.android.libraries.navigation.internal.navevents2.TrafficReportSettings.TripReportMode;
import com.google.android.libraries.navigation.internal.cq.PlateRestriction;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.TripSettings;
import com.google.android.libraries.navigation.internal.routing2.TransitRouteProtos.TripSettings.TripOrder;
import com.google.android.libraries.navigation.internal.transit.RenderOptions;
import com.google.android.libraries.navigation.internal.transit.RenderOptions.ImageFormat;
import com.google.android.libraries.navigation.internal.transit.RenderOptions.RenderContext;
import com.google.android.libraries.navigation.internal.transit.TimeZoneType;
import com.google.android.libraries.navigation.internal.transit.TravelMode;
import com.google.android.libraries.navigation.internal.transit.TripEndpoint;

/**
 * Has only static methods; the one piece of shared state is defaultContextSet, built once when the
 * class loads.
 */
public final class RouteRequestFactory {

  /**
   * Both conversions run first, so an unsupported travel mode or routing strategy throws
   * IllegalArgumentException before any builder exists. The later steps run in a fixed order: the
   * drive branch merges its avoid flags into the routeOptions from createRequestBuilder, and the
   * plate step then merges into that result, so a DRIVE request with a restriction ends with
   * routeOptions holding the traffic report settings, both avoid flags and the plate.
   */
  public static TripSettings createRouteRequest(RoutingOptions options, PlateRestriction plateRestriction) {
    TravelMode travelMode = toTravelMode(options.getTravelMode());
    TripOrder tripOrder = toTripOrder(options.getRoutingStrategy());
    MessageLiteBuilder builder = createRequestBuilder(travelMode, BlendMode.STRICT);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    TripSettings tripSettings = (TripSettings) builder.instance;
    tripSettings.tripOrder = tripOrder.value;
    // 0x200 is the presence bit for tripOrder; it is set for every strategy, including
    // DEFAULT_TRIP_ORDER.
    tripSettings.bitField0 |= 0x200;

    // Strategy 2 needs a reference distance, and only the first target distance is used: targets
    // of 5000 and 8000 meters give referenceDistanceMeters 5000 with presence bit 0x100. An empty
    // list makes get(0) fail here.
    if (tripOrder == TripSettings.TripOrder.DELTA_TO_TARGET_DISTANCE_ORDER) {
      int referenceDistanceMeters = options.getTargetDistancesMeters().get(0);
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      // tripSettings is re-read from builder.instance after each guard instead of reusing the
      // earlier reference, since copyOnWrite can replace the instance.
      tripSettings = (TripSettings) builder.instance;
      tripSettings.bitField0 |= 0x100;
      tripSettings.referenceDistanceMeters = referenceDistanceMeters;
    }

    // toTravelMode never returns TAXI, so from this method only modes 0 (DRIVE) and 4 (TAXICAB)
    // enter this branch; BICYCLE and WALK skip both branches.
    if (travelMode == TravelMode.DRIVE
        || travelMode == TravelMode.TAXI
        || travelMode == TravelMode.TAXICAB) {
      // Starting from the existing routeOptions, or DEFAULT_INSTANCE when it is null, keeps the
      // traffic report settings that createRequestBuilder stored there.
      RouteOptions baseRouteOptions = ((TripSettings) builder.instance).routeOptions;
      RouteOptions currentRouteOptions =
          baseRouteOptions == null ? RouteOptions.DEFAULT_INSTANCE : baseRouteOptions;
      MessageLiteBuilder routeOptionsBuilder =
          RouteOptions.DEFAULT_INSTANCE.createBuilderFrom(currentRouteOptions);
      boolean avoidHighways = options.getAvoidHighways();
      if (routeOptionsBuilder.isBuilt) {
        routeOptionsBuilder.copyOnWrite();
        routeOptionsBuilder.isBuilt = false;
      }
      RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.instance;
      // Bit 1 marks avoidHighways and bit 2 marks avoidTolls; both bits are set even when the
      // option is false, so a false value is still marked as set.
      routeOptions.bitField0 |= 1;
      routeOptions.avoidHighways = avoidHighways;
      boolean avoidTolls = options.getAvoidTolls();
      if (routeOptionsBuilder.isBuilt) {
        routeOptionsBuilder.copyOnWrite();
        routeOptionsBuilder.isBuilt = false;
      }
      routeOptions = (RouteOptions) routeOptionsBuilder.instance;
      routeOptions.bitField0 |= 2;
      routeOptions.avoidTolls = avoidTolls;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      tripSettings = (TripSettings) builder.instance;
      // The built sub-message replaces routeOptions as a whole, with presence bit 4.
      tripSettings.routeOptions = (RouteOptions) routeOptionsBuilder.build();
      tripSettings.bitField0 |= 4;
    } else if (travelMode == TravelMode.TWO_WHEELER) {
      // Mode 3 copies the traffic options made by createModeOptions and only adds showTollsInfo
      // with bit 0x80, so travel mode, blend mode and the two false traffic flags are kept.
      TrafficDisplayOptions baseTrafficDisplayOptions = ((TripSettings) builder.instance).traffic;
      TrafficDisplayOptions currentTrafficDisplayOptions =
          baseTrafficDisplayOptions == null
              ? TrafficDisplayOptions.DEFAULT_INSTANCE
              : baseTrafficDisplayOptions;
      MessageLiteBuilder b =
          TrafficDisplayOptions.DEFAULT_INSTANCE.createBuilderFrom(currentTrafficDisplayOptions);
      if (b.isBuilt) {
        b.copyOnWrite();
        b.isBuilt = false;
      }
      TrafficDisplayOptions trafficDisplayOptions = (TrafficDisplayOptions) b.instance;
      trafficDisplayOptions.bitField0 |= 0x80;
      trafficDisplayOptions.showTollsInfo = true;
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      tripSettings = (TripSettings) builder.instance;
      tripSettings.traffic = (TrafficDisplayOptions) b.build();
      tripSettings.bitField0 |= 1;
    }

    // Applies to every travel mode. It reads routeOptions again after the branches above, so the
    // avoid flags of a drive request are kept alongside the plate.
    if (plateRestriction.isRestricted()) {
      RouteOptions baseRouteOptions = ((TripSettings) builder.instance).routeOptions;
      RouteOptions currentRouteOptions =
          baseRouteOptions == null ? RouteOptions.DEFAULT_INSTANCE : baseRouteOptions;
      // The typed builder is needed for setLicensePlateRestriction; the builder that call returns
      // is the one later built into routeOptions.
      RouteOptions.Builder optionsBuilder =
          (RouteOptions.Builder) RouteOptions.DEFAULT_INSTANCE.createBuilderFrom(currentRouteOptions);

      MessageLiteBuilder plateRestrictionBuilder =
          LicensePlateRestriction.DEFAULT_INSTANCE.createBuilder();
      LicensePlateRestriction.PlateCode plateCode = plateRestriction.getPlateCode();
      if (plateRestrictionBuilder.isBuilt) {
        plateRestrictionBuilder.copyOnWrite();
        plateRestrictionBuilder.isBuilt = false;
      }
      LicensePlateRestriction restriction =
          (LicensePlateRestriction) plateRestrictionBuilder.instance;
      // Only the plate code's value is stored, with presence bit 1.
      restriction.plate = plateCode.value;
      restriction.bitField0 |= 1;

      LicensePlateRestriction plate = (LicensePlateRestriction) plateRestrictionBuilder.build();
      MessageLiteBuilder restrictedOptionsBuilder = optionsBuilder.setLicensePlateRestriction(plate);

      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      tripSettings = (TripSettings) builder.instance;
      tripSettings.routeOptions = (RouteOptions) restrictedOptionsBuilder.build();
      tripSettings.bitField0 |= 4;
    }

    // SHOW_NONE sets numAlternatives to 1 and SHOW_ONE sets it to 2, both with presence bit 0x80;
    // any other strategy leaves the field unset and its bit clear.
    if (options.getAlternateRoutesStrategy().equals(AlternateRoutesStrategy.SHOW_NONE)) {
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      tripSettings = (TripSettings) builder.instance;
      tripSettings.bitField0 |= 0x80;
      tripSettings.numAlternatives = 1;
    } else if (options.getAlternateRoutesStrategy().equals(AlternateRoutesStrategy.SHOW_ONE)) {
      if (builder.isBuilt) {
        builder.copyOnWrite();
        builder.isBuilt = false;
      }
      tripSettings = (TripSettings) builder.instance;
      tripSettings.bitField0 |= 0x80;
      tripSettings.numAlternatives = 2;
    }

    return (TripSettings) builder.build();
  }

  /**
   * Maps the public strategy constant 0, 1 or 2 to a TripOrder; any other value, such as 3, throws
   * IllegalArgumentException with the message "Unsupported routing strategy: 3".
   */
  private static TripSettings.TripOrder toTripOrder(
      @RoutingOptions.RoutingStrategy int routingStrategy) {
    switch (routingStrategy) {
      case 0:
        return TripSettings.TripOrder.DEFAULT_TRIP_ORDER;
      case 1:
        return TripSettings.TripOrder.DISTANCE_TRIP_ORDER;
      case 2:
        return TripSettings.TripOrder.DELTA_TO_TARGET_DISTANCE_ORDER;
      default:
        throw new IllegalArgumentException("Unsupported routing strategy: " + routingStrategy);
    }
  }

  /**
   * Maps public mode values 0 to 4 onto DRIVE, BICYCLE, WALK, TWO_WHEELER and TAXICAB; anything
   * else, such as 5 or -1, throws IllegalArgumentException naming the value.
   */
  private static TravelMode toTravelMode(@RoutingOptions.TravelMode int modeVal) {
    switch (modeVal) {
      case 0:
        return TravelMode.DRIVE;
      case 1:
        return TravelMode.BICYCLE;
      case 2:
        return TravelMode.WALK;
      case 3:
        return TravelMode.TWO_WHEELER;
      case 4:
        return TravelMode.TAXICAB;
      default:
        throw new IllegalArgumentException("Unsupported travel mode: " + modeVal);
    }
  }

  /**
   * Returns the builder unbuilt so createRouteRequest can keep writing into it. Besides the
   * traffic, departure and route options it sets clientredirect false, sets
   * waypointOptimizationForbidden, computeAlternatives, tracking and includeRouteDetails true, and
   * attaches the shared render options; createRouteRequestForToken repeats most of this itself but
   * leaves includeRouteDetails unset.
   */
  private static TripSettings.Builder createRequestBuilder(
      TravelMode travelMode, BlendMode blendMode) {
    TripSettings.Builder builder =
        (TripSettings.Builder) TripSettings.DEFAULT_INSTANCE.createBuilder();
    TrafficDisplayOptions settings = createModeOptions(travelMode, blendMode);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    TripSettings tripSettings = (TripSettings) builder.instance;
    tripSettings.traffic = settings;
    tripSettings.bitField0 |= 1;

    // The departure builder is built here, and each call to createDepartureParams makes a new one,
    // so each request gets its own DepartureParams message.
    MessageLiteBuilder departureParamsBuilder = createDepartureParams();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.departureParams = (DepartureParams) departureParamsBuilder.build();
    tripSettings.bitField0 |= 0x40000000;

    // The inner report settings message is built first and stored in the route options, and only
    // then are the route options built and stored in the trip, with presence bits 0x40, 0x80 and 4
    // at the three levels.
    MessageLiteBuilder routeOptionsBuilder = RouteOptions.DEFAULT_INSTANCE.createBuilder();
    MessageLiteBuilder reportSettingsBuilder = TrafficReportSettings.DEFAULT_INSTANCE.createBuilder();
    TripReportMode reportMode = TripReportMode.TRIP_TRAFFIC_REPORT_NAVIGATION;
    if (reportSettingsBuilder.isBuilt) {
      reportSettingsBuilder.copyOnWrite();
      reportSettingsBuilder.isBuilt = false;
    }
    TrafficReportSettings reportSettings = (TrafficReportSettings) reportSettingsBuilder.instance;
    reportSettings.tripsetReportMode = reportMode.value;
    reportSettings.bitField0 |= 0x40;
    if (routeOptionsBuilder.isBuilt) {
      routeOptionsBuilder.copyOnWrite();
      routeOptionsBuilder.isBuilt = false;
    }
    RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.instance;
    routeOptions.trafficReportSettings = (TrafficReportSettings) reportSettingsBuilder.build();
    routeOptions.bitField0 |= 0x80;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.routeOptions = (RouteOptions) routeOptionsBuilder.build();
    tripSettings.bitField0 |= 4;

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    // Writing false still sets presence bit 0x80000000, the sign bit of the int, so clientredirect
    // is marked set at its default value.
    tripSettings.bitField0 |= 0x80000000;
    tripSettings.clientredirect = false;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x200000;
    tripSettings.waypointOptimizationForbidden = true;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x800000;
    tripSettings.computeAlternatives = true;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    // The presence bit for tracking is the lowest bit of the second word, bitField1, not of
    // bitField0.
    tripSettings.bitField1 |= 1;
    tripSettings.tracking = true;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x400;
    tripSettings.includeRouteDetails = true;

    // Every request from either public method shares this one RenderOptions instance from the
    // static block.
    RenderOptions renderOptions = defaultContextSet;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.renderoptions = renderOptions;
    tripSettings.bitField0 |= 0x80000;
    return builder;
  }

  /**
   * Sets waypointType to DEPARTURE with bit 1 and timeOption to LOCAL_TIMEZONE with bit 2, then
   * returns the builder unbuilt; each call makes a fresh builder, and callers build it themselves.
   */
  private static DepartureParams.Builder createDepartureParams() {
    DepartureParams.Builder departureParams =
        (DepartureParams.Builder) DepartureParams.DEFAULT_INSTANCE.createBuilder();
    TripEndpoint waypointType = TripEndpoint.DEPARTURE;
    if (departureParams.isBuilt) {
      departureParams.copyOnWrite();
      departureParams.isBuilt = false;
    }
    DepartureParams params = (DepartureParams) departureParams.instance;
    params.waypointType = waypointType.value;
    params.bitField0 |= 1;
    TimeZoneType timeOption = TimeZoneType.LOCAL_TIMEZONE;
    if (departureParams.isBuilt) {
      departureParams.copyOnWrite();
      departureParams.isBuilt = false;
    }
    params = (DepartureParams) departureParams.instance;
    params.timeOption = timeOption.value;
    params.bitField0 |= 2;
    return departureParams;
  }

  /**
   * Builds a request around a route token instead of RoutingOptions. Traffic options are always
   * DRIVE with STRICT blending, numAlternatives is fixed at 1, and no tripOrder, avoid flags or
   * plate restriction are set; the remaining defaults match createRequestBuilder, except that
   * includeRouteDetails is left unset.
   */
  public static TripSettings createRouteRequestForToken(String token) {
    TripSettings.Builder builder =
        (TripSettings.Builder) TripSettings.DEFAULT_INSTANCE.createBuilder();

    TrafficDisplayOptions settings =
        createModeOptions(TravelMode.DRIVE, BlendMode.STRICT);
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    TripSettings tripSettings = (TripSettings) builder.instance;
    tripSettings.traffic = settings;
    tripSettings.bitField0 |= 1;

    MessageLiteBuilder routeTokenBuilder = RouteToken.DEFAULT_INSTANCE.createBuilder();
    // The token string is decoded by TokenCodec.DEFAULT, and the resulting bytes are wrapped as a
    // ByteString for the RouteToken message.
    ByteString tokenAsByteString =
        ByteString.copyFrom(TokenCodec.DEFAULT.decode(token));
    if (routeTokenBuilder.isBuilt) {
      routeTokenBuilder.copyOnWrite();
      routeTokenBuilder.isBuilt = false;
    }
    RouteToken tokenMessage = (RouteToken) routeTokenBuilder.instance;
    tokenMessage.bitField0 |= 1;
    tokenMessage.token = tokenAsByteString;

    RouteToken routeToken = (RouteToken) routeTokenBuilder.build();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    // Unlike the other fields, no bitField0 bit is written for the token; routeCase alone records
    // which variant holds.
    tripSettings.routeToken = routeToken;
    // Selects the route token as the set request variant.
    tripSettings.routeCase = 64;

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    // 1 is the same value createRouteRequest writes for SHOW_NONE.
    tripSettings.bitField0 |= 0x80;
    tripSettings.numAlternatives = 1;

    MessageLiteBuilder departureParamsBuilder = createDepartureParams();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.departureParams = (DepartureParams) departureParamsBuilder.build();
    tripSettings.bitField0 |= 0x40000000;

    MessageLiteBuilder routeOptionsBuilder = RouteOptions.DEFAULT_INSTANCE.createBuilder();
    MessageLiteBuilder reportSettingsBuilder = TrafficReportSettings.DEFAULT_INSTANCE.createBuilder();
    TripReportMode reportMode = TripReportMode.TRIP_TRAFFIC_REPORT_NAVIGATION;
    if (reportSettingsBuilder.isBuilt) {
      reportSettingsBuilder.copyOnWrite();
      reportSettingsBuilder.isBuilt = false;
    }
    TrafficReportSettings reportSettings = (TrafficReportSettings) reportSettingsBuilder.instance;
    reportSettings.tripsetReportMode = reportMode.value;
    // Same effect as the |= form used in createRequestBuilder: only bit 0x40 is added.
    reportSettings.bitField0 = 0x40 | reportSettings.bitField0;
    if (routeOptionsBuilder.isBuilt) {
      routeOptionsBuilder.copyOnWrite();
      routeOptionsBuilder.isBuilt = false;
    }
    RouteOptions routeOptions = (RouteOptions) routeOptionsBuilder.instance;
    routeOptions.trafficReportSettings = (TrafficReportSettings) reportSettingsBuilder.build();
    routeOptions.bitField0 |= 0x80;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.routeOptions = (RouteOptions) routeOptionsBuilder.build();
    tripSettings.bitField0 |= 4;

    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x80000000;
    tripSettings.clientredirect = false;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x200000;
    tripSettings.waypointOptimizationForbidden = true;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField0 |= 0x800000;
    tripSettings.computeAlternatives = true;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.bitField1 |= 1;
    tripSettings.tracking = true;

    RenderOptions renderOptions = defaultContextSet;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    tripSettings = (TripSettings) builder.instance;
    tripSettings.renderoptions = renderOptions;
    tripSettings.bitField0 |= 0x80000;

    return (TripSettings) builder.build();
  }

  /**
   * Builds a finished traffic display message rather than a builder. Example: DRIVE with STRICT
   * writes the travel mode and blend mode values and sets bits 1, 2, 0x10 and 8, giving bitField0
   * 0x1B, while showTraffic and showTrafficDetails are written false but still marked set.
   */
  private static TrafficDisplayOptions createModeOptions(
      TravelMode travelMode, BlendMode blendMode) {
    TrafficDisplayOptions.TrafficDisplayOptionsBuilder builder =
        (TrafficDisplayOptions.TrafficDisplayOptionsBuilder) TrafficDisplayOptions.DEFAULT_INSTANCE.createBuilder();
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    TrafficDisplayOptions options = (TrafficDisplayOptions) builder.instance;
    options.defaultTravelMode = travelMode.value;
    options.bitField0 |= 1;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    options = (TrafficDisplayOptions) builder.instance;
    options.blendMode = blendMode.value;
    options.bitField0 |= 2;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    options = (TrafficDisplayOptions) builder.instance;
    options.bitField0 |= 0x10;
    options.showTraffic = false;
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    options = (TrafficDisplayOptions) builder.instance;
    options.bitField0 |= 8;
    options.showTrafficDetails = false;
    return (TrafficDisplayOptions) builder.build();
  }

  /**
   * Built once at class load and attached to every request; it lists five render contexts and two
   * image formats.
   */
  private static final RenderOptions defaultContextSet;

  static {
    // Contexts and formats are added in the listed order, with SVG before PNG, and the message is
    // built before being stored.
    RenderOptions.Builder builder = ((RenderOptions.Builder) RenderOptions.DEFAULT_INSTANCE.createBuilder())
        .addContexts(RenderContext.CONTEXT_DEFAULT)
        .addContexts(RenderContext.CONTEXT_DARK_BACKGROUND)
        .addContexts(RenderContext.CONTEXT_MAP)
        .addContexts(RenderContext.CONTEXT_MAP_NIGHT_MODE)
        .addContexts(RenderContext.CONTEXT_MOBILE_STEP_THROUGH)
        .addFormats(ImageFormat.SVG)
        .addFormats(ImageFormat.PNG);
    RenderOptions options = (RenderOptions) builder.build();
    defaultContextSet = options;
  }
}
