/*
 * Selects the tiles that cover the camera frame at a single level derived from the camera zoom.
 * The last selection is kept in visibleTiles and returned as is while tiles exist and neither the
 * label state nor the level has changed. When the camera has no tilt and no bearing, the old tiles
 * can also be reused while the frame corners stay inside cachedBounds. Otherwise the selector
 * recomputes: for tilted or rotated frames it trims tiles by the frame and can add boundary tiles.
 * Each recomputation is sorted by distance to the target and raises changeCount when new tiles
 * appear.
 */
package com.google.android.libraries.navigation.internal.tileselection;

import com.google.android.apps.gmm.map.api.model.Bounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.Quad;
import com.google.android.apps.gmm.map.api.model.Region;
import com.google.android.apps.gmm.map.api.model.Viewport;
import com.google.android.apps.gmm.renderer.LabelState;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.cameramodel.CameraPosition;
import com.google.android.libraries.navigation.internal.tile.LevelMapper;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.tile.TileSettings;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class FlatTileSelector
  extends BaseTileSelector
{
  /**
   * Insertion-ordered, so collectVisible returns the tiles in the distance order of the last
   * recomputation.
   */
  private final LinkedHashSet<TileCoord> visibleTiles = new LinkedHashSet<TileCoord>();
  /**
   * Passed to addTilesCovering on the untilted path, then checked for containing frame corners 0
   * and 2 to decide whether tiles can be reused.
   */
  private final Region cachedBounds = Region.fromBounds(new Bounds(new IntPoint(), new IntPoint()));
  /**
   * Holds camera.zoom from the last untilted recomputation; the value -1 forces the next untilted
   * call to recompute after a tilted one.
   */
  private float lastCameraAngle = -1.0F;
  private int lastLevel = -1;
  /**
   * Scratch bounds overwritten by every fillBounds call; valid only within one synchronized call.
   */
  private final Bounds scratchBounds = new Bounds(new IntPoint(), new IntPoint());
  
  public FlatTileSelector(Viewport viewport, TileSettings settings)
  {
    super(viewport, settings);
  }
  
  private long collectVisible(List out)
  {
    out.addAll(this.visibleTiles);
    // changeCount is returned unchanged, so a caller sees no change when tiles are reused.
    return this.changeCount;
  }
  
  private boolean containsAll(List tiles)
  {
    for (int i = 0; i < tiles.size(); i++) {
      if (!this.visibleTiles.contains(tiles.get(i)))
        return false;
    }
    return true;
  }
  
  private void updateVisible(List tiles)
  {
    // changeCount rises only if some tile is new. A selection that is a subset of the previous one
    // keeps the same count.
    if (!containsAll(tiles)) {
      this.changeCount += 1L;
    }
    this.visibleTiles.clear();
    this.visibleTiles.addAll(tiles);
  }
  
  // Adds tiles between the camera point and the near edge of the frame.
  private void addBoundaryTiles(LayerStore layerStore, List out)
  {
    Quad frame = layerStore.frame();
    IntPoint focus = layerStore.cameraPoint();
    // Returns without adding anything when the camera point lies inside the frame.
    if (frame.contains(focus))
      return;
    // The quad spans from the camera point (used twice) to frame corners 1 and 0.
    Quad inflatedFrame = new Quad(new IntPoint[] { focus, focus, frame.corners[1], frame.corners[0] });
    
    List boundaryTiles = new ArrayList();
    int boundaryLevel = levelForScale(layerStore.position().zoom, layerStore.center());
    
    TileCoord.addTilesCovering(inflatedFrame.bounds(), boundaryLevel, boundaryTiles, null);
    for (Object t : boundaryTiles)
    {
      TileCoord tile = (TileCoord)t;
      tile.fillBounds(this.scratchBounds);
      // Tiles that touch the frame are skipped because the frame pass at the same level already
      // added them, and tiles outside the quad are skipped as well.
      if ((frame.intersects(this.scratchBounds)) || (!inflatedFrame.intersects(this.scratchBounds)))
        continue;
      out.add(tile);
    }
  }
  
  @Override
  public synchronized long selectTiles(LayerStore layerStore, List<TileCoord> out)
  {
    // This entry point never adds boundary tiles.
    return selectTilesWithBoundary(layerStore, out, false);
  }
  
  public synchronized long selectTilesWithBoundary(LayerStore layerStore, List<TileCoord> out, boolean addBoundaries)
  {
    // out is cleared first, and every path fills it again.
    out.clear();
    LabelState labelState = layerStore.state();
    
    boolean hasVisible = hasVisibleTiles();
    CameraPosition camera = layerStore.position();
    int level = levelForScale(camera.zoom, layerStore.center());
    // With tiles present, the same label state reference and the same level, the previous
    // selection is returned even if the frame has moved.
    if ((!hasVisible) || (labelState != this.lastState) || (level != this.lastLevel))
    {
      Quad frame = layerStore.frame();
      // Without tilt and bearing the previous tiles stay valid while the frame is inside the cached bounds.
      if ((camera.tilt == 0.0F) && (camera.bearing == 0.0F))
      {
        // Recomputes when nothing is visible, the zoom or the level changed, or frame corner 0 or
        // 2 lies outside cachedBounds; otherwise the old tiles are returned.
        if ((!hasVisible) || (this.lastCameraAngle != camera.zoom) || (this.lastLevel != level) || (!this.cachedBounds.contains(frame.corner(0))) || (!this.cachedBounds.contains(frame.corner(2))))
        {
          TileCoord.addTilesCovering(frame.bounds(), level, out, this.cachedBounds);
          this.lastCameraAngle = camera.zoom;
        }
        else {
          return collectVisible(out);
        }
      } else {
        // Resetting this to -1 stops a later untilted call from reusing tiles selected on this
        // path.
        this.lastCameraAngle = -1.0F;
        TileCoord.addTilesCovering(frame.bounds(), level, out, null);
        // Tiles that cover the frame's bounding box but do not intersect the frame quad itself are
        // dropped here.
        filterByFrustum(frame, out);
        if (addBoundaries)
          addBoundaryTiles(layerStore, out);
      }
      sortByDistance(out, layerStore.position().target);
      updateVisible(out);
      // Recorded only after a full recomputation, so the next call compares against it.
      this.lastState = labelState;
      this.lastLevel = level;
    }
    else {
      return collectVisible(out);
    }
    return this.changeCount;
  }
  
  private boolean hasVisibleTiles()
  {
    return !this.visibleTiles.isEmpty();
  }
  
  private void filterByFrustum(Quad frame, List tiles)
  {
    int count = 0;
    // Compacts in place: kept tiles are copied to the front in their original order.
    int i = 0; for (int numTiles = tiles.size(); i < numTiles; i++) {
      TileCoord coord = (TileCoord)tiles.get(i);
      coord.fillBounds(this.scratchBounds);
      if (!frame.intersects(this.scratchBounds))
        continue;
      tiles.set(count++, coord);
    }
    // The tail is then removed from the end. With 5 tiles of which 2 intersect, count is 2 and
    // indices 4, 3 and 2 are removed.
    i = count; for (int numTiles = tiles.size() - 1; numTiles >= i; numTiles--) {
      tiles.remove(numTiles);
    }
  }
  
  private int levelForScale(float scale, IntPoint center)
  {
    LevelMapper mapper = levelMapper(center);
    // When no mapper is found, the level falls back to the scale truncated to an int.
    return mapper != null ? 
      mapper.levelForZoom(scale) : 
      (int)scale;
  }
}
