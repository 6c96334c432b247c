package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;
import com.google.android.apps.gmm.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.camera3.LayerStore;
import com.google.android.libraries.navigation.internal.codes2.Priority;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.features.FeatureSet;
import com.google.android.libraries.navigation.internal.features.FeatureSpec;
import com.google.android.libraries.navigation.internal.fl.FocusListener;
import com.google.android.libraries.navigation.internal.fl.IndoorState;
import com.google.android.libraries.navigation.internal.indoorstate.LevelCollection;
import com.google.android.libraries.navigation.internal.indoormodel.Building;
import com.google.android.libraries.navigation.internal.indoormodel.BuildingOutline;
import com.google.android.libraries.navigation.internal.indoormodel.Level2;
import com.google.android.libraries.navigation.internal.indoormodel.LevelId;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;
import com.google.android.libraries.navigation.internal.markers.TaskRunner;
import com.google.android.libraries.navigation.internal.threading.ThreadAssert;
import com.google.android.libraries.navigation.internal.timing.TimedCache;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;
import com.google.android.libraries.navigation.internal.zv.ImmutableSet;
import com.google.android.libraries.navigation.internal.zv.RegularImmutableSet;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Implement of the {@link IndoorState} interface.
 *
 * <p>This class also dispatches updates to the map when the state transfers between building views.
 */
public final class IndoorMapControllerImpl implements IndoorState {
  /** The view model which stores data about the selection state inside the view. */
  private final IndoorFocusState model;

  /** The dispatch queue on which to schedule updates relating to this view. */
  private TaskRunner scheduler;

  /** The renderer which is told to show or hide levels. */
  private RenderContext renderer;

  /** Loads buildings and levels by id. */
  private TileLoader tileLoader;

  /** The {@link EventBus} to which feature and level events are posted. */
  private EventBus eventSink;

  /** A {@link Refreshable} which is notified after the focused level changes. */
  private Refreshable refreshable;

  /** A reusable runnable which forwards camera updates to this controller. */
  private CameraTrackingRunnable trackingRunnable;

  /** The active indoor state listener. */
  public IndoorStateListener indoorListener;

  /** Receives camera updates while this controller is started. */
  private IndoorStateManager focusTarget;

  /** Issues timestamps used to drop stale building loads. */
  private final TimedCache<ExtremeLateness> pendingTiles = new TimedCache<>();

  /** The current set of visible indoor level ids. */
  private ImmutableSet<LevelId> visibleEntities =
      (ImmutableSet<LevelId>) (ImmutableSet) RegularImmutableSet.EMPTY;

  /**
   * Guarded by this. Notification loops iterate snapshotListeners() rather than this set.
   */
  private final Set<FocusListener> listeners = new HashSet<>();
  /**
   * Set by setTrackingMode. Only while true does onSelectionChanged forward the location's level
   * id.
   */
  private boolean trackingEnabled;

  /**
   * A flag which indicates the creation status of this indoor controller. It makes repeated #start
   * and #stop calls no-ops.
   */
  private boolean started;

  public IndoorMapControllerImpl(IndoorFocusState model) {
    this.model = model;
  }

  /**
   * Taken under the same lock as addListener and removeListener.
   */
  private synchronized ImmutableSet<FocusListener> snapshotListeners() {
    return ImmutableSet.copyOf(listeners);
  }

  /** Performs necessary one-time wiring for the paired indoor state. */
  public synchronized void configure(
      EventBus eventSink, TileLoader tileLoader, IndoorStateManager manager) {
    this.eventSink = eventSink;
    this.tileLoader = tileLoader;
    this.focusTarget = manager;
  }

  @Override
  public synchronized void removeListener(FocusListener input) {
    listeners.remove(input);
  }

  @Override
  public synchronized boolean isVisible() {
    return started;
  }

  public synchronized void stop() {
    // start and stop must run on the main thread; repeated calls return early through the started
    // flag.
    ThreadAssert.MAIN.check();
    if (!started) {
      return;
    }

    if (focusTarget != null) {
      focusTarget.reset();
      // Undoes the wiring from start, so the manager no longer refers to this controller.
      focusTarget.listener = null;
    }

    if (trackingRunnable != null) {
      trackingRunnable.stop();
    }
    // Nulled so the next start creates and starts a fresh tracking runnable.
    trackingRunnable = null;

    if (tileLoader != null) {
      tileLoader.clearAll();
    }

    // Cleared last. isVisible returns this flag, and most public entry points return early once it
    // is false.
    started = false;
  }

  @Override
  public int getLevelIndex(ExtremeLateness buildingId) {
    synchronized (this) {
      return model.getLevelIndex(buildingId);
    }
  }

  @Override
  public void clearActiveBuildingId(ExtremeLateness input) {
    if (!isVisible()) {
      return;
    }
    // The timestamp travels with the callback. handleLevelTile drops the result unless
    // pendingTiles still treats it as current for that building.
    long time = pendingTiles.now();
    synchronized (this) { // Prevents #stop from happening in between.
      if (tileLoader == null) {
        return;
      }

      // Queries the cache for the building to evaluate the building/level association.
      tileLoader.putBuilding(input, new HandleLevelTileCallback(this, time));
    }
  }

  /**
   * Wires the controller to its listener, renderer and scheduler and starts camera tracking. Call
   * this on the main thread.
   */
  public synchronized void start(
      IndoorStateListener renderingController,
      RenderContext renderer,
      TaskRunner scheduler,
      LayerStore cameraState,
      Refreshable refreshable,
      TrackingMode trackingMode) {
    ThreadAssert.MAIN.check();
    if (started) {
      return;
    }

    this.indoorListener = renderingController;
    this.renderer = renderer;
    this.scheduler = scheduler;
    this.refreshable = refreshable;

    if (focusTarget != null) {
      focusTarget.listener = this;
    }

    // Define the camera tracking and start it.
    if (trackingRunnable == null) {
      // Created only when absent. stop nulls it, so every start begins tracking anew.
      trackingRunnable = new CameraTrackingRunnable(this, cameraState, scheduler);
      trackingRunnable.start();
    }

    // Must be set before onCameraUpdate and setTrackingMode, because both return early while
    // isVisible is false.
    started = true;

    // Process the first camera state right away.
    onCameraUpdate(trackingRunnable.cameraState.snapshot());

    if (trackingMode != null) {
      setTrackingMode(trackingMode);
    }

    // Listeners are reset only after all wiring is in place.
    for (FocusListener listener : snapshotListeners()) {
      listener.onReset();
    }
  }

  @Override
  public synchronized void addListener(FocusListener listener) {
    listeners.add(listener);
  }

  // Tiles, levels and restrictions manipulation.

  @Override
  public synchronized void setActiveBuildingId(ExtremeLateness input) {
    if (!isVisible()) {
      return;
    }
    if (tileLoader == null) {
      return;
    }
    // The level loads asynchronously. LevelLoadedCallback then hands it to onLevelLoaded.
    tileLoader.putLevel(input, new LevelLoadedCallback(this));
  }

  /**
   * Switches the active level of the given building.
   *
   * @return the level that was focused before the switch, or null if nothing changed.
   */
  private Level2 switchLevel(Level2 level, Building activeBuilding) {
    Level2 outLevel = null;
    boolean activeTileChanged = false;
    synchronized (this) {
      // First, internally resolve the previously active level using the model.
      outLevel = model.getFocusedLevel(activeBuilding);

      // Second, update the model with the new active level.
      int index = (level == null) ? -1 : activeBuilding.indexOfLevel(level.levelId.id);

      // false means the building already had this level. Nothing is notified and null is returned.
      if (!model.setLevelIndex(index, activeBuilding.id)) {
        // empty result if already in level.
        return null;
      }
      // Evaluated under the lock. notifyLevel later runs only if this building was the active one
      // at switch time.
      activeTileChanged = activeBuilding.equals(model.activeBuilding);
    }

    for (FocusListener listener : snapshotListeners()) {
      listener.onFocusChanged(activeBuilding);
    }

    // Notify the listener after the state transfer above.
    synchronized (this) {
      if (indoorListener != null) {
        indoorListener.onIndoorChanged(model);
      }
    }

    Refreshable refreshable = this.refreshable;
    if (refreshable != null) {
      refreshable.refresh();
    }

    if (activeTileChanged) {
      notifyLevel(level);
    }

    return outLevel;
  }

  /**
   * Receives callback information on camera position.
   *
   * @param input the camera state.
   */
  synchronized void onCameraUpdate(LayerStore input) {
    if (!isVisible()) {
      return;
    }
    // Camera states with flag value 4 set are ignored.
    if ((input.flags & 4) != 0) {
      return;
    }
    // Forwarded only once configure has supplied a manager and start has supplied a listener.
    if (focusTarget != null && indoorListener != null) {
      focusTarget.onCameraUpdate(input);
    }
  }

  private void notifyLevel(Level2 level) {
    RenderContext renderer = this.renderer;
    if (renderer != null) {
      // A null level or a levelNumberE3 of at least 0 shows levels; a negative one hides them. For
      // example, -1000 hides and 0 shows.
      if (level == null || level.levelId.levelNumberE3 >= 0) {
        renderer.showLevels();
      } else {
        renderer.hideLevels();
      }
    }
  }

  void onBuildingActivated(Building activatedBuilding) {
    if (!isVisible()) {
      return;
    }

    boolean activeTileChanged;
    Level2 fetchedLevel;
    synchronized (this) { // Prevents #stop from happening in between.

      // Update the model with the new active building.
      activeTileChanged = model.setActiveBuilding(activatedBuilding);
      fetchedLevel = model.getFocusedLevel(activatedBuilding);
    }

    if (activeTileChanged) {
      // Notify top-level listener of activation.
      synchronized (this) {
        if (indoorListener != null) {
          indoorListener.onIndoorChanged(model);
        }
      }

      notifyLevel(fetchedLevel);

      for (FocusListener listener : snapshotListeners()) {
        listener.onShown();
      }

      // Process the focused level of the newly activated building.
      if (activatedBuilding != null) {
        // Uses a fresh timestamp, so this request supersedes earlier pending loads for the
        // building.
        handleLevelTile(fetchedLevel, activatedBuilding, pendingTiles.now());
      }
    }

    // Post a feature event for buildings without an overlay.
    synchronized (this) {
      // Posted whether or not the active building changed.
      if (activatedBuilding != null && !activatedBuilding.hasOverlay && eventSink != null) {
        eventSink.post(new FeatureSet(new FeatureSpec(Priority.DEFAULT)));
      }
    }
  }

  @Override
  public Map<String, Integer> getLevelIndices() {
    synchronized (this) {
      return model.getLevelIndices();
    }
  }

  /**
   * Propagates the input location to the view, which selects the location's level.
   */
  public void onSelectionChanged(GmmLocation availability) {
    if (!isVisible()) {
      return;
    }
    LevelId input = null;
    if (availability == null) {
      input = null;
    } else {
      input = availability.level;
    }
    // Location levels are forwarded only while tracking is enabled; a null location or level does
    // nothing.
    if (trackingEnabled && input != null) {
      setActiveBuildingId(input.id);
    }
  }

  /** Sets whether indoor tracking follows the user based on Level ID. */
  public void setTrackingMode(TrackingMode mode) {
    if (!isVisible()) {
      return;
    }
    // Any mode other than OFF enables tracking.
    this.trackingEnabled = (mode != TrackingMode.OFF);
  }

  void onTilesChanged(Collection<BuildingOutline> levels) {
    boolean changed = false;
    synchronized (this) { // Prevents #stop from happening in between.

      if (eventSink != null) {
        // Posted on every call, even when the model's levels end up unchanged.
        eventSink.post(new LevelCollection(levels));
      }

      // Update the levels in the model...
      changed = model.setFocusedLevels(levels);

      // Then notify the listener.
      if (changed && indoorListener != null) {
        indoorListener.onIndoorChanged(model);
      }
    }

    if (changed) {
      // onHidden fires only when the model's focused levels actually changed.
      for (FocusListener listener : snapshotListeners()) {
        listener.onHidden();
      }
    }
  }

  @Override
  public void setVisibleLevels(Set<LevelId> input) {
    if (!isVisible()) {
      return;
    }
    // Replaced only when the contents differ.
    if (!input.equals(visibleEntities)) {
      visibleEntities = ImmutableSet.copyOf(input);
    }
  }

  @Override
  public Building getFocusedBuilding() {
    synchronized (this) {
      return model.activeBuilding;
    }
  }

  @Override
  public void setLevelIndices(Map<String, Integer> input) {
    synchronized (this) {
      model.putLevelIndices(input);
    }
  }

  // Semi-private methods.

  /**
   * Processes the given level of the given building. Results of requests that are no longer current
   * are dropped.
   */
  synchronized void handleLevelTile(Level2 level, Building building, long time) {
    // Bail if the request is stale for this building.
    if (!pendingTiles.isCurrent(time, building.id)) {
      return;
    }

    Level2 switchedToLevel = switchLevel(level, building);
    // switchLevel returns the previously focused level. A non-null result means other buildings
    // sharing that level must drop it.
    if (switchedToLevel != null) {
      notifyTileListeners(building, switchedToLevel);
    }
  }

  /**
   * Overload with swapped argument order, used by LevelTileCallback.
   */
  final void handleLevelTile(Level2 level, long now, Building building) {
    handleLevelTile(level, building, now);
  }

  /**
   * Clears the focused level of the given building when its level id matches the given level's.
   */
  final void onLevelSwitch(Level2 tile, Building building) {
    Level2 focused;
    synchronized (this) {
      focused = model.getFocusedLevel(building);
    }
    // Matches by level id string, not by Level2 equality.
    if (focused != null && tile != null && focused.levelId.id.equals(tile.levelId.id)) {
      // Clear the level entirely.
      switchLevel(/* level= */ null, building);
    }
  }

  /**
   * Loads all buildings of the given level and processes the level for each of them.
   */
  final void onLevelLoaded(Level2 level) {
    TileLoader loader;
    synchronized (this) {
      // Prevents #stop from happening in between.
      loader = this.tileLoader;
    }

    if (loader == null) {
      return;
    }

    long time = pendingTiles.now();
    // One building load per id in the level. All of them share one timestamp, so a newer request
    // makes the whole batch stale.
    for (ExtremeLateness id : level.ids) {
      loader.putBuilding(id, new LevelTileCallback(this, level, time));
    }
  }

  /**
   * Loads the other buildings of the given level so that they can drop it as their focused level.
   */
  private void notifyTileListeners(Building current, Level2 level) {
    TileLoader loader;

    synchronized (this) {
      // Prevents #stop from happening in between.
      loader = tileLoader;
    }

    if (loader == null || level == null) {
      return;
    }

    for (ExtremeLateness id : level.ids) {
      // The building that just switched keeps its new focus and is not reloaded.
      if (id.equals(current.id)) {
        continue;
      }
      loader.putBuilding(id, new LevelSwitchCallback(this, level));
    }
  }
}
