/*
 * Forwards overlay settings and route-line metrics to a layer host, and does nothing when that
 * host is null. The stroke width and the enabled flag become integers written through values the
 * host returns for fixed keys. Each pair of location lists goes to a JumpDistanceLogger twice,
 * once for totals and once for a distribution, each time under its own pair of keys.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.location4.g_2;
import com.google.android.libraries.navigation.internal.metrics.ai;
import com.google.android.libraries.navigation.internal.qj.c;
import com.google.android.libraries.navigation.internal.metrics2.d;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.List;

/**
 * Logs navigation overlay metrics.
 */
public class NavigationOverlayController {
  private final c layerHost;
  /**
   * Created in the constructor from the same host and used only by the two line-update methods.
   */
  private final JumpDistanceLogger routeStyler;

  static {
    b.a("com/google/android/apps/gmm/location/navigation/an");
  }

  public NavigationOverlayController(c layerHost) {
    this.layerHost = layerHost;
    this.routeStyler = new JumpDistanceLogger(layerHost);
  }

  /**
   * The width is truncated by the int cast, so 2.9 is written as 2.
   */
  void setStrokeWidth(float f) {
    if (layerHost == null) {
      return;
    }
    ((ai) layerHost.a(com.google.android.libraries.navigation.internal.qk.c.a)).a((int) f);
  }

  void updatePrimaryLines(List<g_2> list, List<g_2> list2) {
    if (layerHost == null){
      return;
    }
    // In each call the first list goes with the first key and the second list with the second key.
    routeStyler.logJumpDistanceTotals(list, d.l, list2, d.k);
    routeStyler.logJumpDistanceDistribution(list, d.e, list2, d.d);
  }

  void setEnabled(boolean z) {
    if (layerHost == null) {
      return;
    }
    if (z) {
      ((ai) layerHost.a(d.a)).a(LayerState.ENABLED.value);
    } else {
      ((ai) layerHost.a(d.a)).a(LayerState.DISABLED.value);
    }
  }

  void updateSecondaryLines(List<g_2> list, List<g_2> list2) {
    if (layerHost == null) {
      return;
    }
    // Secondary lines use keys different from the primary ones, so the two sets of lines are
    // logged separately.
    routeStyler.logJumpDistanceTotals(list, d.n, list2, d.m);
    routeStyler.logJumpDistanceDistribution(list, d.g, list2, d.f);
  }


  /**
   * Each value is the integer written on enable or disable: ENABLED writes 0 and DISABLED writes
   * 1.
   */
  public enum LayerState {
    ENABLED(0),
    DISABLED(1);
    public final int value;

    private LayerState(int i) {
      this.value = i;
    }
  }
}
