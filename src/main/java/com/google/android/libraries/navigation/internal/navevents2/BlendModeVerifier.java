/*
 * A stateless singleton whose a(int) accepts a number only when
 * TrafficDisplayOptions.BlendMode.forNumber returns a constant, so 1 to 3 pass and 0 fails.
 */
package com.google.android.libraries.navigation.internal.navevents2;

import com.google.android.libraries.navigation.internal.core.bd;

final class BlendModeVerifier implements bd {
  public static final bd INSTANCE;

  @Override
  public final boolean a(int i) {
    TrafficDisplayOptions.BlendMode blendMode = TrafficDisplayOptions.BlendMode.forNumber(i);
    return blendMode != null;
  }

  private BlendModeVerifier() {
  }

  static {
    INSTANCE = new BlendModeVerifier();
  }
}
