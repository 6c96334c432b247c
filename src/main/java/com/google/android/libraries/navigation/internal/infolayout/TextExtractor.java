/*
 * Shared, stateless ValueFunction that returns the text of a Badge view model and is used by
 * TextStyleSpec to fill its TextView; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.badges.Badge;

final class TextExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new TextExtractor();

   private TextExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A null model throws NullPointerException at the call, and a non-Badge model throws
      // ClassCastException.
      return ((Badge)viewModel).getText();
   }
}
