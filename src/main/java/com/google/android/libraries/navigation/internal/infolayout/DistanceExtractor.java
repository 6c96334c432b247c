/*
 * Shared, stateless ValueFunction that formats distance for a RouteDetails view model through
 * RouteDetailsFormatter.formatDistance; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

final class DistanceExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new DistanceExtractor();

   private DistanceExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A model of any other type throws ClassCastException, while null passes the cast and
      // reaches the formatter as null.
      return RouteDetailsFormatter.formatDistance((RouteDetails)viewModel);
   }
}
