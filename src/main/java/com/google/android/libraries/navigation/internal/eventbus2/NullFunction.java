/*
 * Stateless function shared through INSTANCE whose a() returns null for any input; addSafeCallback
 * uses it to replace a future's result with null.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import com.google.android.libraries.navigation.internal.zt.v;

final class NullFunction implements v {
   public static final v INSTANCE = new NullFunction();

   private NullFunction() {
   }

   @Override
   public final Object a(Object input) {
      return null;
   }
}
