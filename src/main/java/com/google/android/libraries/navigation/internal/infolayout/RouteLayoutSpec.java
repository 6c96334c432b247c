/*
 * Gives a ThemedLayoutSpec a green color scheme. It builds two color choices from the same two
 * green resources in opposite order, then passes both of them to the inherited buildLayout.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.bb.ChoiceFactory;
import com.google.android.libraries.navigation.internal.bb.ThemeColorChoice;
import com.google.android.libraries.navigation.internal.drawables2.ResourceRef;
import com.google.android.libraries.navigation.internal.jr.LabeledRouteStep;
import com.google.android.libraries.navigation.internal.property.ViewBinding;
import com.google.android.libraries.navigation.internal.resources.NavigationColors;
import com.google.android.libraries.navigation.internal.binding2.VmFunctions;

final class RouteLayoutSpec extends ThemedLayoutSpec {
   @Override
   protected final ViewBinding<LabeledRouteStep> createLayoutSpec() {
      ThemeColorChoice primaryColors = ChoiceFactory.ofColors(ResourceRef.getColor(NavigationColors.green600), ResourceRef.getColor(NavigationColors.green900));
      // This uses the same two colors as primaryColors with the arguments swapped, so each choice
      // is the other in reverse order.
      ThemeColorChoice invertedColors = ChoiceFactory.ofColors(ResourceRef.getColor(NavigationColors.green900), ResourceRef.getColor(NavigationColors.green600));
      // The inverted choice is passed twice: once inside the ColorPair, and once wrapped by
      // VmFunctions.constant so that it goes in as a function instead of a plain value.
      return this.buildLayout(new ColorPair(primaryColors, invertedColors), primaryColors, VmFunctions.constant(invertedColors));
   }
}
