/*
 * Supplies a fresh, empty RouteRegistry each time a() is called.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class RouteRegistryFactory implements f_2 {
   @Override
   public final Object a() {
      return new RouteRegistry();
   }
}
