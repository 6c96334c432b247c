/*
 * Holds shared sizing constants for route marker layouts: three AnchorRef size keys and three
 * FixedDimension values in dp. The static initializer sets the dimension values once, when the
 * class is loaded.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import com.google.android.libraries.navigation.internal.binding2.AnchorRef;
import com.google.android.libraries.navigation.internal.binding2.ViewBinder;
import com.google.android.libraries.navigation.internal.drawables2.FixedDimension;
import com.google.android.libraries.navigation.internal.jr.RouteMarker;
import com.google.android.libraries.navigation.internal.property.ViewBinding;

public final class RouteDimens extends ViewBinder<RouteMarker> {
   /**
    * Each size key is its own AnchorRef object, created once and shared by every user of this
    * class.
    */
   public static final AnchorRef LARGE_SIZE = new AnchorRef();
   public static final AnchorRef MEDIUM_SIZE = new AnchorRef();
   public static final AnchorRef SMALL_SIZE = new AnchorRef();
   /**
    * These final fields are assigned in the static block below, and Java requires each one to be
    * assigned there exactly once.
    */
   public static final FixedDimension PADDING;
   public static final FixedDimension DIVIDER_HEIGHT;
   public static final FixedDimension STROKE_WIDTH;

   @Override
   protected final ViewBinding<RouteMarker> createLayoutSpec() {
      throw new NoSuchMethodError();
   }

   static {
      FixedDimension.ofDp(140.0D);
      FixedDimension.ofDp(56.0D);
      // Padding is 28 dp, while the divider height and stroke width are both 1 dp.
      PADDING = FixedDimension.ofDp(28.0D);
      DIVIDER_HEIGHT = FixedDimension.ofDp(1.0D);
      FixedDimension.ofDp(24.0D);
      STROKE_WIDTH = FixedDimension.ofDp(1.0D);
   }
}
