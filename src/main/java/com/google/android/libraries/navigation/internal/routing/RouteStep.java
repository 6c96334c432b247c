/*
 * Defines a data type holding a Location and a VehicleLocation, with a nested builder that begins
 * from the shared default instance. Other code reaches its per-type operations through a(int,
 * Object), which returns new instances, builders, the default instance, the initialization byte or
 * the single parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.geo.Locations;

public final class RouteStep extends at.c<RouteStep, RouteStep.RouteStepBuilder>
  implements at.f_2<RouteStep, RouteStep.RouteStepBuilder> {
  /**
   * Built before PARSER is ever set, and shared by every builder, since each builder's constructor
   * passes this same object to its superclass.
   */
  public static final RouteStep DEFAULT_INSTANCE = new RouteStep();
  private static volatile cp<RouteStep> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public Locations.Location location;

  public VehicleLocation stepTiming;

  private RouteStep() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            "",
          });
      case 3 -> new RouteStep();
      case 4 -> new RouteStepBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (RouteStep.class) {
            parser = PARSER;
            if (parser == null) {
              // Created from DEFAULT_INSTANCE, which class initialization has already assigned
              // before any instance exists to call a on.
              parser = new at.a<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        yield parser;
      }
      default -> throw new UnsupportedOperationException();
    };
  }

  public static final class RouteStepBuilder
      extends at.d<RouteStep, RouteStep.RouteStepBuilder>
      implements at.f_2<RouteStep, RouteStep.RouteStepBuilder> {
    RouteStepBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(RouteStep.class, DEFAULT_INSTANCE);
  }

}
