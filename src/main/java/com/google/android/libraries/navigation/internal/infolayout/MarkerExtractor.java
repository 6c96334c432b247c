/*
 * Shared, stateless ValueFunction that yields ListItemComponent.getIconSize for a RouteDetails
 * view model; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

final class MarkerExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new MarkerExtractor();

   private MarkerExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A model of any other type throws ClassCastException, while null passes the cast and is
      // handed to getIconSize.
      return ListItemComponent.getIconSize((RouteDetails)viewModel);
   }
}
