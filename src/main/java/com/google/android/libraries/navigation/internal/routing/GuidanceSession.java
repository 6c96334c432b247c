/*
 * Defines a data type for a guidance session: a list of RouteSegment2 values, a list of
 * SpeedLimitUpdate values and eight single object references, among them a NavigationState and a
 * ProgressInfo. A nested builder starts from the shared default instance, and a(int, Object) hands
 * out new instances, builders, the default instance and a parser created once on first request.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.core.cp;
import com.google.android.libraries.navigation.internal.core.ct;
import com.google.android.libraries.navigation.internal.display.DisplayData;

public final class GuidanceSession extends at.c<GuidanceSession, GuidanceSession.GuidanceSessionBuilder>
  implements at.f_2<GuidanceSession, GuidanceSession.GuidanceSessionBuilder> {
  public static final GuidanceSession DEFAULT_INSTANCE = new GuidanceSession();
  private static volatile cp<GuidanceSession> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  public bj<RouteSegment2> routeList;

  public DashboardViewModel config;

  public ChallengeRule2 progress;

  public RouteStatus source;

  public NavigationState state;

  public bj<SpeedLimitUpdate> stepList;

  public DisplayData display;

  public AlertInfo alert;

  public SignDetails sign;

  public ProgressInfo info;

  private GuidanceSession() {
    super();
    // Both lists start as the shared ct.b value instead of null; the double cast through the raw
    // bj type is how Java converts between differently parameterized types, and because it is
    // unchecked the element type is not verified here.
    routeList=(bj<RouteSegment2>) (bj) ct.b;
    stepList=(bj<SpeedLimitUpdate>) (bj) ct.b;
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        // Only this case writes the byte: a null argument stores 0, any other object stores 1.
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      // RouteSegment2 and SpeedLimitUpdate, the element types of the two lists, are the only class
      // literals passed in this array.
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            RouteSegment2.class,
            "",
            "",
            "",
            "",
            "",
            "",
            SpeedLimitUpdate.class,
            "",
            "",
            "",
          });
      case 3 -> new GuidanceSession();
      case 4 -> new GuidanceSessionBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (GuidanceSession.class) {
            parser = PARSER;
            if (parser == null) {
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

  public static final class GuidanceSessionBuilder
      extends at.d<GuidanceSession, GuidanceSession.GuidanceSessionBuilder>
      implements at.f_2<GuidanceSession, GuidanceSession.GuidanceSessionBuilder> {
    GuidanceSessionBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(GuidanceSession.class, DEFAULT_INSTANCE);
  }

}
