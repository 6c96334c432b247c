/*
 * A stateless singleton whose a(int) accepts exactly the numbers 0 to 3, which TabStyle.forNumber
 * maps to constants; 4 or -1 give null and fail.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class TabStyleVerifier implements bd {
  public static final bd INSTANCE;

  @Override
  public final boolean a(int i) {
    TrafficDisplayOptions.TabStyle tabStyle = TrafficDisplayOptions.TabStyle.forNumber(i);
    return tabStyle != null;
  }

  private TabStyleVerifier() {
  }

  static {
    INSTANCE = new TabStyleVerifier();
  }
}
