/*
 * A stateless singleton whose a(int) accepts only 0, 1 and 2, the numbers
 * TrafficInfo.TrafficStatus.forNumber maps to constants; the static block creates INSTANCE when
 * the class loads.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TrafficStatusVerifier implements bd {
  public static final bd INSTANCE;

  @Override
  public final boolean a(int i) {
    TrafficInfo.TrafficStatus trafficStatus = TrafficInfo.TrafficStatus.forNumber(i);
    return trafficStatus != null;
  }

  private TrafficStatusVerifier() {
  }

  static {
    INSTANCE = new TrafficStatusVerifier();
  }
}
