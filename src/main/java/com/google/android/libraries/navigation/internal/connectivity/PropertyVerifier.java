/*
 * Accepts an int exactly when Notification.Entry.Property.forNumber maps it to a constant, so 0
 * through 15 pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.core.bd;

final class PropertyVerifier
implements bd {
  public static final bd INSTANCE = new PropertyVerifier();
  
  private PropertyVerifier() {
  }
  
  @Override
  public final boolean a(int n) {
    return Notification.Entry.Property.forNumber(n) != null;
  }
}
