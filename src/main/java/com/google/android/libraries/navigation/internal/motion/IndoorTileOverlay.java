/*
 * Renders the indoor map layer as a vector tile overlay whose tiles come from IndoorTileSelector
 * instances, because the constructor wraps the given selector factory in IndoorTileSource. Indoor
 * focus arrives through onIndoorChanged, is stored under the lock and passed on to the selector.
 * That focus then drives two things: the feature filter, added in onResume and removed in
 * onDestroy, which drops features tied to the focused building, and updateFocusForGLTiles, which
 * after each cache lookup shows only tiles on the focused level. Tiles missing from the indoor GL
 * cache are read from a base-layer view of that cache, which is derived lazily and dropped
 * whenever the tile summary or style changes.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.apps.gmm.map.api.model.IntPoint;
import com.google.android.apps.gmm.map.api.model.MapLayerSet;
import com.google.android.apps.gmm.map.api.model.MapLayerType;
import com.google.android.apps.gmm.map.api.model.WorldConfig;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.area.GlVectorTile;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.featureids.FeatureIdEntry;
import com.google.android.libraries.navigation.internal.featureids.FeatureIdList;
import com.google.android.libraries.navigation.internal.adm.ExtensionRegistry;
import com.google.android.libraries.navigation.internal.features.MapFeature;
import com.google.android.libraries.navigation.internal.ev.FeatureLabelUtil;
import com.google.android.libraries.navigation.internal.fetch.TileFetcher;
import com.google.android.libraries.navigation.internal.filters.FeatureFilterRegistry;
import com.google.android.libraries.navigation.internal.glcache.GlCacheManager;
import com.google.android.libraries.navigation.internal.indoor.IndoorFocusState;
import com.google.android.libraries.navigation.internal.indoor.IndoorStateListener;
import com.google.android.libraries.navigation.internal.indoor.IndoorTileSelector;
import com.google.android.libraries.navigation.internal.indoormodel.Level2;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.markers.VisibilityPolicy;
import com.google.android.libraries.navigation.internal.monitoring.TileMonitor;
import com.google.android.libraries.navigation.internal.fetch.RefreshThrottle;
import com.google.android.libraries.navigation.internal.rendering.RenderingController;
import com.google.android.libraries.navigation.internal.tileselection.TileSelector;
import com.google.android.libraries.navigation.internal.tileselection.TileSelectorFactory;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.stroke.TileCacheProvider;
import com.google.android.libraries.navigation.internal.stroke.TileCoord;
import com.google.android.libraries.navigation.internal.stroke.TileOptions;
import com.google.android.libraries.navigation.internal.summary.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.tilestore.DashboardEvent;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.zt.am;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class IndoorTileOverlay extends VectorTileOverlay implements
    IndoorStateListener {
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/gp/f");
  /**
   * Selector installed by setTileSelector; while it is null, focus changes, pending-tile
   * collection and active-tile copying are all skipped.
   */
  private IndoorTileSelector indoorSelector;
  /**
   * Latest focus state from onIndoorChanged, written under the lock and read by the feature filter
   * and by updateFocusForGLTiles; null until the first accepted change.
   */
  private IndoorFocusState indoorState;
  /**
   * Guards indoorState together with the indoorSelector.setListener call, so both are updated as
   * one step.
   */
  private final Object lock;
  private final FeatureFilterRegistry filterRegistry;
  /**
   * Reused buffer for the selector's active tiles, emptied and refilled on each
   * getBestAvailableTilesFromCache call.
   */
  private final Collection activeTiles;
  /**
   * Base-layer view of the GL cache, created on first need by readFromGLCache and set back to null
   * by onTileChanged so the next read derives it again.
   */
  private volatile GlCacheManager.ReadwriteGlCache baseGlCache;
  // Rejects features whose ids lie in the focused indoor building.
  private final am<MapFeature> featureFilter = message -> {
    at.h_2 metadataFlags =
        at.a(ExtensionRegistry.featureIdsExtension);
    message.a(metadataFlags);
    // A feature without the feature-id extension is kept before any id check.
    if (!message.z.a(metadataFlags.d)) {
      return true;
    }
    // Features carrying placemark metadata are rejected whatever ids they hold.
    if (FeatureLabelUtil.isPlacemarkMetadata(message)) {
      return false;
    }
    at.h_2 metadataFlagsExt =
        at.a(ExtensionRegistry.featureIdsExtension);
    message.a(metadataFlagsExt);
    Object featureMetadataType =
        message.z.b(metadataFlagsExt.d);
    // When the extension has no stored value, the list falls back to metadataFlagsExt.b.
    FeatureIdList flags = (FeatureIdList)
        (featureMetadataType == null ? metadataFlagsExt.b : metadataFlagsExt.a(featureMetadataType));
    for (FeatureIdEntry entry : flags.entries) {
      // An id that fails to parse gives null and cannot match, and every entry passes while no
      // focus state has arrived; the first entry for which isFocusedIn is true rejects the
      // feature.
      ExtremeLateness gmmId = ExtremeLateness.parse(entry.featureId);
      // The field is copied to a local so the null check and the isFocusedIn call use the same
      // state.
      IndoorFocusState focusState = indoorState;
      if (focusState != null && gmmId != null && focusState.isFocusedIn(gmmId)) {
        return false;
      }
    }
    return true;
  };

  public IndoorTileOverlay(RenderContext rendererContext,
      LayerStore layerStore, RefreshThrottle refreshThrottle, DashboardEvent dashboardEvent,
      TileSelectorFactory tileSelectorFactory, int i, int i2, ChallengeRule challengeRule,
      TileMonitor tileMonitor, GlCacheManager glCacheManager,
      TileFetcher tileFetcher, ScheduledExecutorService scheduledExecutorService,
      TileCacheProvider cache, VisibilityPolicy visibilityPolicy,
      TileOptions tileOptions, FeatureFilterRegistry featureFilterRegistry, WorldConfig worldConfig) {
    // The overlay is limited to the INDOOR layer, and the factory is wrapped so every selector the
    // base class creates is an IndoorTileSelector, which the cast in setTileSelector relies on.
    super(rendererContext, layerStore, MapLayerSet.of(MapLayerType.INDOOR),
        tileOptions, refreshThrottle, dashboardEvent, new IndoorTileSource(tileSelectorFactory, cache),
        null, i, true, i2,
        i2, false, true, challengeRule, tileMonitor,
        glCacheManager, tileFetcher, scheduledExecutorService, null, null,
        visibilityPolicy, null, null, worldConfig);
    this.lock = new Object();
    this.activeTiles = new ArrayList();
    this.filterRegistry = featureFilterRegistry;
  }

  /**
   * Sets overlay visibility on each tile in set: a tile with a level id is shown only when that id
   * equals the id of the active building's focused level, and hidden when there is no focused
   * level; tiles without a level id are left alone. For example, with L2 focused, a tile on L1 is
   * hidden and a tile on L2 is shown. Every element must be a GlVectorTile.
   */
  private final void updateFocusForGLTiles(Set set) {
    Tracer.beginSection("IndoorTileOverlay.updateFocusForGLTiles");
    synchronized (this.lock) {
      if (this.indoorState == null) {
        // Each early return closes the trace section opened above, as the normal exit does.
        Tracer.endSection("IndoorTileOverlay.updateFocusForGLTiles");
        return;
      }
    }
    Level2 focusedLevel;
    // The focused level is read under the lock so indoorState cannot change between the null check
    // and the read; the tiles are then updated outside the lock.
    synchronized (this.lock) {
      if (this.indoorState == null) {
        Tracer.endSection("IndoorTileOverlay.updateFocusForGLTiles");
        return;
      }
      focusedLevel = this.indoorState.getFocusedLevel(this.indoorState.activeBuilding);
    }
    Iterator it = set.iterator();
    while (it.hasNext()) {
      RenderingController tile = (RenderingController) it.next();
      LevelId tileLevelId = tile.getState().levelId;
      if (tileLevelId != null) {
        boolean isFocusedLevel = focusedLevel == null ? false : focusedLevel.getId().equals(tileLevelId.id);
        ((GlVectorTile) tile).setOverlayVisible(isFocusedLevel);
      }
    }
    Tracer.endSection("IndoorTileOverlay.updateFocusForGLTiles");
  }

  /**
   * Builds a fresh overlay for new tile options from this overlay's settings. The factory and
   * cache provider are taken out of IndoorTileSource because the constructor wraps them again;
   * passing the wrapper itself would nest one IndoorTileSource inside another.
   */
  @Override
  public final VectorTileOverlay withTileOptions(TileOptions tileOptions, TileFetcher tileFetcher) {
    DashboardEvent event = dashboardEvent.withOptions(tileOptions, tileFetcher);
    RenderContext renderer = renderContext;
    LayerStore layerStore = this.layerStore;
    RefreshThrottle refreshThrottle = this.refreshThrottle;
    TileSelectorFactory selectorFactory =
        ((IndoorTileSource) tileSelectorFactory).delegate;
    int zoom = zoomLevel;
    int maxZoom = maxZoomLevel;
    ChallengeRule challengeRule = this.challengeRule;
    TileMonitor tileMonitor = this.tileMonitor;
    GlCacheManager glCacheManager = this.glCacheManager;
    ScheduledExecutorService scheduledExecutorService = executor;
    TileCacheProvider factory = ((IndoorTileSource) tileSelectorFactory).cacheFactory;
    VisibilityPolicy visibilityPolicy = this.visibilityPolicy;
    return new IndoorTileOverlay(renderer, layerStore, refreshThrottle, event, selectorFactory,
        zoom, maxZoom, challengeRule, tileMonitor, glCacheManager, tileFetcher, scheduledExecutorService,
        factory, visibilityPolicy, tileOptions, filterRegistry, worldConfig);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // This class removes the filter only in onDestroy, so each resume adds it to the registry.
    filterRegistry.addFilter(featureFilter);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.filterRegistry.removeFilter(this.featureFilter);
  }

  @Override
  public final void onIndoorChanged(IndoorFocusState indoorFocusState) {
    // Focus changes that arrive before setTileSelector has run are dropped, not kept for later.
    if (indoorSelector == null) {
      return;
    }
    synchronized (lock) {
      indoorState = indoorFocusState;
      // The state is stored and handed to the selector in one critical section, so
      // updateFocusForGLTiles never sees a state the selector has not yet been given.
      indoorSelector.setListener(indoorFocusState);
    }
    // A render is requested outside the lock so the new focus shows on the next frame.
    renderContext.requestRender();
  }

  @Override
  protected final void setTileSelector(TileSelector tileSelector) {
    // The cast holds because IndoorTileSource creates every selector this overlay receives.
    indoorSelector = (IndoorTileSelector) tileSelector;
    super.setTileSelector(tileSelector);
  }

  @Override
  protected final void collectPendingTiles(Set set) {
    IndoorTileSelector indoorTileSelector = indoorSelector;
    if (indoorTileSelector == null) {
      return;
    }
    // Moves the selector's pending tiles into set; without a selector nothing is added.
    indoorTileSelector.drainTiles(set);
  }

  @Override
  protected final RenderingController readFromGLCache(TileCoord tileCoord, long time) {
    Tracer.beginSection("IndoorTileOverlay.readFromGLCache");
    RenderingController tile = super.readFromGLCache(tileCoord, time);
    // When the indoor cache has no tile, or only an unloaded one, for tileCoord, the tile is read
    // from the base-layer view instead; if dashboardEvent has no GL cache, baseGlCache stays null
    // and readTile receives null.
    if (tile == null || !tile.isLoaded()) {
      if (baseGlCache == null) {
        GlCacheManager.ReadwriteGlCache cache = dashboardEvent.getGlCache();
        if (cache != null) {
          baseGlCache = cache.forLayers(MapLayerSet.of(MapLayerType.BASE));
        }
      }
      tile = dashboardEvent.readTile(tileCoord, time, baseGlCache);
    }
    Tracer.endSection("IndoorTileOverlay.readFromGLCache");
    return tile;
  }

  @Override
  protected boolean getBestAvailableTilesFromCache(Collection collection, int i, IntPoint intPoint, long time, Set set) {
    Tracer.beginSection("IndoorTileOverlay.getBestAvailableTilesFromCache");
    this.activeTiles.clear();
    IndoorTileSelector indoorTileSelector = indoorSelector;
    if (indoorTileSelector != null) {
      indoorTileSelector.copyActiveTiles(this.activeTiles);
    }
    collection.addAll(activeTiles);
    boolean found = super.getBestAvailableTilesFromCache(collection, i, intPoint, time, set);
    updateFocusForGLTiles(set);
    Tracer.endSection("IndoorTileOverlay.getBestAvailableTilesFromCache");
    return found;
  }

  @Override
  public final void onTileChanged(DashSummaryViewModel tile, boolean activated, StyleContext styleContext) {
    // Changes are ignored when both the summary and the style context are the same objects
    // dashboardEvent already holds; the comparison is by reference, not equals.
    boolean isDifferentFromPreviousOptions = false;
    DashSummaryViewModel previousTile = dashboardEvent.summary;
    if (previousTile != tile) {
      isDifferentFromPreviousOptions = true;
    } else {
      StyleContext previousOptions = dashboardEvent.styleContext;
      if (previousOptions != styleContext) {
        isDifferentFromPreviousOptions = true;
      }
    }
    if (!isDifferentFromPreviousOptions) {
      return;
    }
    super.onTileChanged(tile, activated, styleContext);
    // Cleared after the base update so the next readFromGLCache derives the base-layer view from
    // the cache dashboardEvent holds now.
    this.baseGlCache = null;
  }

  /**
   * Its fields are public so withTileOptions can recover the wrapped factory and cache provider.
   */
  private static final class IndoorTileSource implements TileSelectorFactory {
    public final TileSelectorFactory delegate;
    public final TileCacheProvider cacheFactory;

    public IndoorTileSource(TileSelectorFactory tileSelectorFactory, TileCacheProvider cacheFactory) {
      this.delegate = tileSelectorFactory;
      this.cacheFactory = cacheFactory;
    }

    @Override
    public final TileSelector createSelector(MapLayerType layerType, int i, boolean z) {
      // Each selector from the delegate is wrapped with the shared cache provider; the layer type
      // and other arguments pass through unchanged.
      TileSelector tileSelector = delegate.createSelector(layerType, i, z);
      return new IndoorTileSelector(tileSelector, cacheFactory);
    }
  }
}
