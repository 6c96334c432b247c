/*
 * Shared, stateless ValueFunction that yields ListItemComponent.apply for a RouteDetails view
 * model; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

final class NameExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new NameExtractor();

   private NameExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // A model of any other type throws ClassCastException, while null passes the cast and is
      // handed to ListItemComponent.apply.
      return ListItemComponent.apply((RouteDetails)viewModel);
   }
}
