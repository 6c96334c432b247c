/*
 * Predicate over af items that is true when the item's j_() is below the owner's a.a() value,
 * which is reread on every test.
 */
package com.google.android.libraries.navigation.internal.vi;

import com.google.android.libraries.navigation.internal.navigationevent.af;

final class an implements com.google.android.libraries.navigation.internal.zt.am {
   private final ai a;

   an(ai owner) {
      this.a = owner;
   }

   private final boolean a(af item) {
      return item.j_() < this.a.a.a();
   }

   @Override
   public final boolean a(Object item) {
      return this.a((af)item);
   }
}
