/*
 * A stateless singleton whose a(int) accepts a number only when RankingMode.forNumber returns a
 * constant: 0 and 1 pass, and any other number, such as 2 or -1, fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class RankingModeVerifier implements bd {
  public static final bd INSTANCE;

  @Override
  public final boolean a(int i) {
    TrafficDisplayOptions.RankingOptions.RankingMode rankingMode = TrafficDisplayOptions.RankingOptions.RankingMode.forNumber(i);
    return rankingMode != null;
  }

  private RankingModeVerifier() {
  }

  static {
    INSTANCE = new RankingModeVerifier();
  }
}
