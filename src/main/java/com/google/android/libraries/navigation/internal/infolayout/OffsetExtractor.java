/*
 * Shared, stateless ValueFunction that reads getSubtitle from a RouteDetails view model, giving
 * the same result as HeightExtractor; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

final class OffsetExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new OffsetExtractor();

   private OffsetExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A null model throws NullPointerException at the call, and a model of any other type throws
      // ClassCastException.
      return ((RouteDetails)viewModel).getSubtitle();
   }
}
