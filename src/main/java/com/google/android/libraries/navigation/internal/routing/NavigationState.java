/*
 * Defines the largest data type here: a revision number and fourteen references to other routing
 * types, among them LaneGuidance, LegInfo, TrafficInfo and ManeuverInfo, which are defined
 * alongside it. A nested builder starts from the shared default instance, and a(int, Object)
 * dispatches operation numbers to the initialization byte, new instances, builders, the default
 * instance and a once-created parser.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ci;
import com.google.android.libraries.navigation.internal.core.cp;

public final class NavigationState extends at<NavigationState, NavigationState.NavigationStateBuilder>
  implements ci {
  public static final NavigationState DEFAULT_INSTANCE = new NavigationState();
  private static volatile cp<NavigationState> PARSER;

  private byte memoizedIsInitialized = 2;

  public int flags;

  /**
   * A plain int like flags, so a fresh instance from case 3 or the default instance holds 0 in
   * both.
   */
  public int revision;

  public RouteOptions header;

  public RouteSummary routeSummary;

  public RouteStep stepInfo;

  public LocationUpdate2 timing;

  public MoreInfoDialog leg;

  public LaneInfo lane;

  public TrafficInfo2 display;

  public SignInfo sign;

  public SegmentDetails segment;

  public LaneGuidance laneGuidance;

  public LegInfo legInfo;

  public TrafficInfo trafficInfo;

  public ManeuverInfo maneuverInfo;

  public RerouteDetails reroute;

  private NavigationState() {
    super();
  }

  @Override
  protected final java.lang.Object a(int method, java.lang.Object argument) {
    return switch (method - 1) {
      // Returns the byte as is, so a caller sees 2 until case 1 has run at least once on this
      // instance.
      case 0 -> memoizedIsInitialized;
      case 1 -> {
        memoizedIsInitialized = (byte)(argument == null ? 0 : 1);
        yield null;
      }
      // The array has sixteen entries, the same number as the fields declared above.
      case 2 -> at.a(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          });
      case 3 -> new NavigationState();
      case 4 -> new NavigationStateBuilder();
      case 5 -> DEFAULT_INSTANCE;
      case 6 -> {
        var parser = PARSER;
        if (parser == null) {
          synchronized (NavigationState.class) {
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

  public static final class NavigationStateBuilder
      extends at.b<NavigationState, NavigationState.NavigationStateBuilder>
      implements ci {
    NavigationStateBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    at.a(NavigationState.class, DEFAULT_INSTANCE);
  }

}
