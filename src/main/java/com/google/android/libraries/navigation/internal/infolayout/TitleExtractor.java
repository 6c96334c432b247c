/*
 * Shared, stateless ValueFunction that formats a title for a RouteDetails view model through
 * RouteDetailsFormatter.formatTitle; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

final class TitleExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new TitleExtractor();

   private TitleExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A model of any other type throws ClassCastException, while null passes the cast and
      // reaches the formatter as null.
      return RouteDetailsFormatter.formatTitle((RouteDetails)viewModel);
   }
}
