package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.apps.gmm.map.api.model.IntBounds;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.TileType;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.indoormodel.Building;
import com.google.android.libraries.navigation.internal.indoormodel.BuildingOutline;
import com.google.android.libraries.navigation.internal.indoormodel.Level2;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.ZoomCalculator;
import com.google.android.libraries.navigation.internal.tileselection.TileSelector;

import java.util.Collection;
import java.util.List;

/**
 * This selects indoor tile coordinates for the indoor map.
 */
public final class IndoorTileSelector implements TileSelector {

  /** Guards {@link #listener}. */
  private final Object lock = new Object();

  /**
   * Base tile selector that chooses the tiles; the TileSelector methods below forward to it
   * unchanged.
   */
  private final TileSelector delegate;
  private final ZoomCalculator zoomCalculator;

  /**
   * When this is true, selectTiles recomputes the tile sets even if the delegate's selection is
   * unchanged.
   */
  private volatile boolean listenerSet;

  /**
   * Guarded by lock. While it is null, updateTiles leaves every tile set and the version
   * untouched.
   */
  private IndoorFocusState listener;

  // State for internal #selectTiles computations.
  private final IntBounds placeholderBounds = new IntBounds(new IntPoint(), new IntPoint());
  /**
   * This object is also the monitor for selectTiles, drainTiles and copyActiveTiles, so readers
   * never see tile sets that are only partly rebuilt.
   */
  private final IndoorSelectionState selectionState = new IndoorSelectionState();

  public IndoorTileSelector(TileSelector delegate, ZoomCalculator zoomCalculator) {
    this.delegate = delegate;
    this.zoomCalculator = zoomCalculator;
  }

  // Facade methods for TileSelector interface.
  @Override
  public TileCoord mapToLevel(TileCoord input, IntPoint output) {
    return delegate.mapToLevel(input, output);
  }

  @Override
  public List<TileCoord> getChildTiles(TileCoord tile, IntPoint output) {
    return delegate.getChildTiles(tile, output);
  }

  @Override
  public float getTileScale(IntPoint output) {
    return delegate.getTileScale(output);
  }

  // END TileSelector methods.

  /**
   * Returns the set of pending tiles as computed by the selection algorithm: tiles for the other
   * levels of the active building. The input collection is cleared and filled with the new values.
   *
   * @param output the collection to write the output tile coords to.
   * @return the current version of the selected tiles.
   */
  public long drainTiles(Collection<TileCoord> output) {
    synchronized (selectionState) {
      output.clear();
      output.addAll(selectionState.pendingTiles);
      return selectionState.version;
    }
  }

  /** Sets the focus state from which the indoor tiles are selected. */
  public void setListener(IndoorFocusState listener) {
    synchronized (lock) {
      this.listener = listener;
    }

    // Written after the lock is released. It is volatile so the next updateTiles sees it and
    // recomputes even when the delegate's result is unchanged.
    listenerSet = true;
  }

  @Override
  public long selectTiles(LayerStore input, List<TileCoord> output) {
    synchronized (selectionState) {
      // The tiles are recomputed under the selectionState monitor. The copy into output then
      // reflects exactly the returned version.
      updateTiles(input);
      output.clear();
      output.addAll(selectionState.visibleTiles);
      return selectionState.version;
    }
  }

  /**
   * Returns the set of active tiles. The input collection is cleared and filled with the new values.
   *
   * @param output the collection to write the output tile coords to.
   * @return the current version of the selected tiles.
   */
  public long copyActiveTiles(Collection<TileCoord> output) {
    synchronized (selectionState) {
      output.clear();
      output.addAll(selectionState.activeTiles);
      return selectionState.version;
    }
  }

  private void updateTiles(LayerStore input) {
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    // Previous delegate result, used to tell whether the base selection changed since the last
    // call.
    long lastZoom = selectionState.lastZoom;
    // Below zoom 14 no base tiles are selected. lastZoom becomes -1, so repeated low-zoom frames
    // compare equal and skip the recompute.
    if (input.getCamera().zoom >= 14.0f) {
      selectionState.lastZoom = delegate.selectTiles(input, selectionState.tiles);
    } else {
      selectionState.lastZoom = -1;
      selectionState.tiles.clear();
    }

    // Nothing to recompute if the delegate's selection is unchanged and no new focus state was set.
    if (!listenerSet && selectionState.lastZoom == lastZoom) {
      return;
    }

    // All three sets are rebuilt from scratch on every recompute; nothing carries over from the
    // last selection.
    listenerSet = false;
    selectionState.visibleTiles.clear();
    selectionState.activeTiles.clear();
    selectionState.pendingTiles.clear();

    // Zoom limit derived from the camera centre. Tiles deeper than this never go to activeTiles.
    int maxZoomLevelToShowActive =
        zoomCalculator.zoomFor(input.getCenter(), TileType.BASE).value();

    // Read the relevant focus fields under the lock.
    synchronized (lock) {
      // Re-read under the lock, since the listener may have been reset since the first check.
      // Returning here leaves the sets empty and the version unchanged.
      IndoorFocusState model = listener;
      if (model == null) {
        return;
      }

      for (int i = 0; i < selectionState.tiles.size(); ++i) {
        TileCoord tile = selectionState.tiles.get(i);
        tile.fillBounds(placeholderBounds);

        // A tile can intersect several outlines, and each one adds its own level variants. The
        // sets drop duplicates.
        for (BuildingOutline outline : model.focusedLevels) {
          if (outline.geometry.intersects(placeholderBounds)) {
            Building building = outline.building;
            Level2 focusedLevel = model.getFocusedLevel(building);
            if (focusedLevel != null) {
              TileCoord focusedTile = applyLevel(tile, focusedLevel);
              // Only the building's default level, at or below the zoom limit, counts as active.
              // Every other focused level is only visible.
              if (focusedTile.zoom <= maxZoomLevelToShowActive
                  && building != null
                  && focusedLevel.equals(building.getDefaultLevel())) {
                selectionState.activeTiles.add(focusedTile);
              } else {
                selectionState.visibleTiles.add(focusedTile);
              }
            }

            if (building != null && building.equals(model.activeBuilding)) {
              for (Level2 level : building.levels) {
                // && binds tighter than ||. The focused level is always skipped, and the default
                // level is skipped only at or below the zoom limit.
                if (tile.zoom <= maxZoomLevelToShowActive
                        && level.equals(building.getDefaultLevel()) || level.equals(focusedLevel)) {
                  continue;
                }

                TileCoord applicableTile = applyLevel(tile, level);
                selectionState.pendingTiles.add(applicableTile);
              }
            }
          }
        }
      }
    }
    // Bumped once per recompute. Callers compare the returned version to detect a new selection.
    selectionState.version++;
  }

  /**
   * Patches the input tile coordinate with the input level's information.
   */
  private static TileCoord applyLevel(TileCoord tileCoord, Level2 level) {
    // The level id becomes the tile's variant, so each level of the same tile gets a distinct
    // coordinate.
    return tileCoord.withVariant(level.levelId);
  }
}
