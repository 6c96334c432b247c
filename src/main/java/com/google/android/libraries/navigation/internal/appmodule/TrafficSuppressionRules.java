/*
 * Reads a traffic suppression mode from the config's U().b, using NO_SUPPRESSION when hc.a.a
 * returns null. It then builds two lookups keyed and valued by l_2 bL codes.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import com.google.android.libraries.navigation.internal.ady.l_2;
import com.google.android.libraries.navigation.internal.routing2.hc;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.zv.ez;

public final class TrafficSuppressionRules {

  private final ez againstMe;
  private final ez meAgainst;

  public TrafficSuppressionRules(e_2 configSettings) {
    hc.a trafficSuppressions =
        hc.a.a(configSettings.U().b);
    if (trafficSuppressions == null) {
      trafficSuppressions = hc.a.NO_SUPPRESSION;
    }
    ez.a map = new ez.a<>();
    // Only the enum constant at ordinal 2 adds entries. AREA_TRAFFIC maps to TRAFFIC_TO_PLACE and
    // TRANSIT_TO_PLACE, and the inverse maps each of those back to AREA_TRAFFIC. Any other ordinal
    // leaves both lookups empty.
    if ((trafficSuppressions.ordinal()) == 2) {
      map.a(l_2.AREA_TRAFFIC.bL,
          new Integer[] {l_2.TRAFFIC_TO_PLACE.bL, l_2.TRANSIT_TO_PLACE.bL}
      );
    }
    ez.a inverseMap = new ez.a<>();
    if ((trafficSuppressions.ordinal()) == 2) {
      inverseMap.a(l_2.TRAFFIC_TO_PLACE.bL,
          new Integer[] {l_2.AREA_TRAFFIC.bL}
      );
      inverseMap.a(l_2.TRANSIT_TO_PLACE.bL,
          new Integer[] {l_2.AREA_TRAFFIC.bL}
      );
    }
    this.againstMe = (ez) map.a();
    this.meAgainst = (ez) inverseMap.a();
  }
}
