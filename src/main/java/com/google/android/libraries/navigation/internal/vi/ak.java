/*
 * Predicate that passes an item exactly when af.c() is true; a non-af item throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.navigationevent.af;

final class ak implements com.google.android.libraries.navigation.internal.zt.am {
   @Override
   public final boolean a(Object item) {
      return ((af)item).c();
   }
}
