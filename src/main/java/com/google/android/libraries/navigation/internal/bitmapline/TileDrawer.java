/*
 * Draws a tile's callout. The TileRef is cast to LabelOverlay, and under its state holder's lock
 * the renderable's renderer draws at (x, y) and fills bounds. It returns false, with bounds left
 * zeroed, when the renderable or its renderer is missing, and true after a draw.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

import com.google.android.libraries.navigation.internal.labels.CalloutRenderable;
import com.google.android.libraries.navigation.internal.geometry.FloatRect;
import com.google.android.libraries.navigation.internal.proto.TileRef;
import com.google.android.libraries.navigation.internal.proto.TileRenderer;
import com.google.android.libraries.navigation.internal.protomodel.drawing.DrawParams;
import com.google.android.libraries.navigation.internal.renderers.CalloutRenderer;

final class TileDrawer implements TileRenderer {
   @Override
   public final boolean draw(TileRef tile, float x, float y, DrawParams params, FloatRect bounds) {
      CalloutRenderable.StateHolder holder = ((LabelOverlay)tile).stateHolder;
      // Bounds are cleared first so that either false return leaves an empty rectangle.
      bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
      // The renderable and its renderer are read and used while holding holder.lock.
      synchronized(holder.lock) {
         CalloutRenderable renderable = holder.renderable;
         if (renderable == null) {
            return false;
         }

         CalloutRenderer renderer = renderable.renderer;
         if (renderer == null) {
            return false;
         }

         renderer.draw(x, y, params, bounds);
      }

      return true;
   }
}
