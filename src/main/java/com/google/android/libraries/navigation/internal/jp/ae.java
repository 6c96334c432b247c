/*
 * Shared bp instance a whose a() casts the bound item to jr.c and returns s.b(context), so the
 * value is computed from the Context given at bind time.
 */
package com.google.android.libraries.navigation.internal.jp;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ci;

final class ae implements com.google.android.libraries.navigation.internal.tm.bp {
   public static final com.google.android.libraries.navigation.internal.tm.bp a = new ae();

   private ae() {}

   @Override
   public final Object a(ci ci, Context context) {
      com.google.android.libraries.navigation.internal.jr.c info = (com.google.android.libraries.navigation.internal.jr.c) ci;
      return s.b(context);
   }
}
