/*
 * Accepts an int exactly when NetworkType.forNumber maps it to a constant, so 0 through 5 pass and
 * every other value fails.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.bd;

final class NetworkTypeVerifier
implements bd {
  public static final bd INSTANCE = new NetworkTypeVerifier();
  
  private NetworkTypeVerifier() {
  }
  
  @Override
  public final boolean a(int n) {
    return NetworkType.forNumber(n) != null;
  }
}
