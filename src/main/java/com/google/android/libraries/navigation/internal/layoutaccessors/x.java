/*
 * Shared singleton bp that ignores the model and returns q.b(context), the orientation-dependent
 * margin that q stores in h.
 */
package com.google.android.libraries.navigation.internal.layoutaccessors;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

final class x implements bp {
   public static final bp a = new x();

   private x() {
   }

   @Override
   public final Object a(ci model, Context context) {
      return q.b(context);
   }
}
