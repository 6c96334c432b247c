/*
 * Builds a background for each bound jr.c item from its d() color. The item's color fills both
 * color arguments of dl.a.a, with a zero dimension and the same constants and flags as a.a(r). The
 * Context passed to a() is not used, and no shared instance is kept.
 */
package com.google.android.libraries.navigation.internal.jp;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ci;

final class ad implements com.google.android.libraries.navigation.internal.tm.bp {
   // Background shape filled with the item's own color.
   private static com.google.android.libraries.navigation.internal.tv.z a(com.google.android.libraries.navigation.internal.jr.c info) {
      com.google.android.libraries.navigation.internal.tv.r r = info.d();
      return com.google.android.libraries.navigation.internal.dl.a.a(r, r,
            com.google.android.libraries.navigation.internal.tv.b.a(0.0),
            com.google.android.libraries.navigation.internal.jl.a.c, true, true, false, false);
   }

   @Override
   public final Object a(ci ci, Context context) {
      return a((com.google.android.libraries.navigation.internal.jr.c) ci);
   }
}
