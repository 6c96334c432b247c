/*
 * Nine deprecated static factories, each returning what ColorSpecs.fromPair gives for a fixed pair
 * of constants from p.b; no state is kept, so they can be called in any order and each result
 * depends only on those two constants.
 */
package com.google.android.libraries.navigation.internal.drawables;

import com.google.android.libraries.navigation.internal.colors.ColorSpecs;
import com.google.android.libraries.navigation.internal.drawables2.ColorSpec;

@Deprecated
public final class MapStyles {

   @Deprecated
   public static ColorSpec createDayMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.I,
            com.google.android.libraries.navigation.internal.p.b.G
      );
   }

   @Deprecated
   public static ColorSpec createNightMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.B,
            com.google.android.libraries.navigation.internal.p.b.O
      );
   }

   @Deprecated
   public static ColorSpec createTrafficMapStyle() {
      // Takes no input, so every call hands fromPair the same two constants, y then ag.
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.y,
            com.google.android.libraries.navigation.internal.p.b.ag
      );
   }

   @Deprecated
   public static ColorSpec createTransitMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.E,
            com.google.android.libraries.navigation.internal.p.b.ad
      );
   }

   @Deprecated
   public static ColorSpec createBicycleMapStyle() {
      // Reuses G, the second constant of createDayMapStyle, here in the first position, paired
      // with ak.
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.G,
            com.google.android.libraries.navigation.internal.p.b.ak
      );
   }

   @Deprecated
   public static ColorSpec createSatelliteMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.q,
            com.google.android.libraries.navigation.internal.p.b.U
      );
   }

   @Deprecated
   public static ColorSpec createHybridMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.l,
            com.google.android.libraries.navigation.internal.p.b.L
      );
   }

   @Deprecated
   public static ColorSpec createTerrainMapStyle() {
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.n,
            com.google.android.libraries.navigation.internal.p.b.M
      );
   }

   @Deprecated
   public static ColorSpec createNavigationMapStyle() {
      // Across the nine factories 17 distinct constants are used and only G appears twice, so no
      // two factories pass the same pair.
      return ColorSpecs.fromPair(
            com.google.android.libraries.navigation.internal.p.b.o,
            com.google.android.libraries.navigation.internal.p.b.N
      );
   }
}
