/*
 * Accepts an int only when ConnectionType.forNumber maps it, so 0, 1 and 2 pass while 3 or -1
 * fail; it is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.core.bd;

final class ConnectionTypeVerifier implements bd {
  public static final bd INSTANCE = new ConnectionTypeVerifier();

  private ConnectionTypeVerifier() {}

  @Override
  public final boolean a(int number) {
    return SessionState.Connection.ConnectionType.forNumber(number) != null;
  }
}
