/*
 * Shared, stateless ValueFunction that yields TextChipLayout.elevationValue for a RouteStepInfo
 * view model; isConstant always answers false.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.ValueFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.jr.RouteStepInfo;

final class SectionExtractor implements ValueFunction {
   public static final ValueFunction INSTANCE = new SectionExtractor();

   private SectionExtractor() {}

   @Override
   public final boolean isConstant() {
      return false;
   }

   @Override
   public final Object apply(ViewModel2 viewModel) {
      // This extractor casts to RouteStepInfo instead of RouteDetails, so a RouteDetails model
      // that is not also a RouteStepInfo throws ClassCastException.
      return TextChipLayout.elevationValue((RouteStepInfo)viewModel);
   }
}
