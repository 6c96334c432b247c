/*
 * Accepts an int exactly when RouteStateMessage.RouteState.resourceProvider returns a non-null
 * value for it; the single INSTANCE is shared.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.core.bd;

final class RouteStateVerifier implements bd {
   public static final bd INSTANCE = new RouteStateVerifier();

   private RouteStateVerifier() {
   }

   @Override
   public final boolean a(int value) {
      return RouteStateMessage.RouteState.resourceProvider(value) != null;
   }
}
