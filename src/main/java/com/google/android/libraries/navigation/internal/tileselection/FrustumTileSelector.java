/*
 * Selects tiles for a tilted camera. It covers the frame's bounds at a coarse level derived from
 * one frame edge, then splits each tile recursively until its projected pixel size, scaled by the
 * cosine of the tilt, is within the threshold. The selector recomputes only when the label state
 * reference changes or nothing is visible; otherwise it returns the stored set. changeCount rises
 * at most once per recomputation, when the first tile that was not previously visible is emitted.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Quad;
import com.google.android.apps.gmm.map.api.model.VertexShape;
import com.google.android.apps.gmm.map.api.model.Viewport;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera3.CameraMath;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.tile.LevelMapper;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FrustumTileSelector
  extends BaseTileSelector
{
  /**
   * Layer store of the current recomputation, which refineTile reads for distances and projection.
   */
  private LayerStore viewport2;
  /**
   * Squared so it can be compared directly with the squared pixel size; 16 extra pixels gives 256.
   */
  private final float errorThresholdSq;
  private Quad frame;
  private float cosTilt;
  private final Set<TileCoord> visibleTiles = new HashSet<TileCoord>();
  private final IntPoint tmpBounds = new IntPoint();
  /**
   * Cleared by markVisible after the first new tile, which limits changeCount to one increase per
   * recomputation.
   */
  private boolean firstPass = true;
  
  public FrustumTileSelector(Viewport viewport, int extraScreenPixels, TileSettings settings)
  {
    super(viewport, settings);
    this.errorThresholdSq = (extraScreenPixels * extraScreenPixels);
  }
  
  @Override
  public synchronized long selectTiles(LayerStore viewport2, List<TileCoord> out)
  {
    out.clear();
    LabelState labelState = viewport2.state();
    if ((labelState != this.lastState) || (!hasVisibleTiles()))
    {
      this.firstPass = true;
      this.frame = viewport2.frame();
      VertexShape shape = (VertexShape)this.frame.shape();
      
      // The length between vertices 3 and 2 of the frame shape is converted to a zoom, and the
      // mapper turns that zoom into the starting level.
      float scale = shape.vertices[3].distanceTo(shape.vertices[2]);
      LevelMapper mapper = levelMapper(viewport2.center());
      int level = mapper.levelForZoom(CameraMath.scaleToZoom(viewport2, scale, viewport2.pixelScale()));
      
      this.viewport2 = viewport2;
      // The tilt is converted from degrees to radians.
      this.cosTilt = ((float)Math.cos(viewport2.position().tilt * 0.017453292519943295));
      
      List roots = new ArrayList();
      TileCoord.addTilesCovering(this.frame.bounds(), level, roots, null);
      for (int i = 0; i < roots.size(); i++)
        refineTile(out, (TileCoord)roots.get(i), viewport2.center(), false);
      // Cleared only after refinement, because markVisible compares the new tiles against the
      // previous set.
      this.visibleTiles.clear();
      this.visibleTiles.addAll(out);
      sortByDistance(out, viewport2.position().target);
      this.lastState = labelState;
    }
    else
    {
      // On reuse the tiles come back in HashSet order, not sorted by distance.
      out.addAll(this.visibleTiles);
    }
    return this.changeCount;
  }
  
  private boolean hasVisibleTiles()
  {
    return !this.visibleTiles.isEmpty();
  }
  
  // Splits a tile into its children while its projected size is above the allowed error.
  private void refineTile(List<TileCoord> out, TileCoord coord, IntPoint center, boolean checkFrame)
  {
    Preconditions.checkNotNull(this.frame);
    if ((checkFrame) && (!this.frame.intersects(coord.computeBounds())))
      return;
    Preconditions.checkNotNull(this.viewport2);
    
    int coordZoom = coord.zoom;
    // stamp halves at each zoom level; the point offset by stamp from the tile origin is measured
    // for distance, and 2*stamp is projected to pixels at that distance.
    int stamp = 536870912 >> coordZoom;
    
    this.tmpBounds.set(coord.originX + stamp, coord.originY + stamp);
    float distance = this.viewport2.distanceTo(this.tmpBounds, true);
    float screenDim = Math.round(CameraMath.zoomToPixels(this.viewport2, stamp * 2, distance));
    
    // The rounded pixel size is squared and scaled by cos(tilt): 40 px at a tilt of 60 degrees
    // gives 40*0.5*40 = 800, which exceeds 256, so the tile splits.
    float errorPixelsSq = Math.round(screenDim * (this.cosTilt * screenDim));
    // Zoom 30 stops the recursion whatever the pixel size.
    if ((errorPixelsSq <= this.errorThresholdSq) || (coordZoom >= 30))
    {
      out.add(coord);
      markVisible(coord);
      return;
    }
    
    List<TileCoord> children = getChildTiles(coord, center);
    // When the mapper has no finer level, the tile is kept as is.
    if (children.isEmpty()) {
      out.add(coord);
      markVisible(coord);
      return;
    }
    
    for (TileCoord child : children) {
      refineTile(out, child, center, true);
    }
  }
  
  private void markVisible(TileCoord coord)
  {
    if ((this.firstPass) && (!this.visibleTiles.contains(coord)))
    {
      this.firstPass = false;
      this.changeCount += 1L;
    }
  }
}
