package com.google.android.libraries.navigation.internal.layers;

import com.google.android.libraries.navigation.internal.executor.ExecutorLogs;
import com.google.android.libraries.navigation.internal.mapresources.MapContext;
import com.google.android.libraries.navigation.internal.overlay.LayerCompatibility;
import com.google.android.libraries.navigation.internal.overlay.LayerController;
import com.google.android.libraries.navigation.internal.overlay.LayerType;
import com.google.android.libraries.navigation.internal.prefs.PrefKey;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.kw;
import com.google.android.libraries.navigation.internal.zx.b;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;

/**
 * Activates and manages map layers. Applies layer additions and removals, dropping incompatible
 * layers, and persists the layer selection.
 */
public class LayerManager implements LayerCompatibility {

  /**
   * Callbacks for LayerManager.
   */
  public interface Listener {

    /**
     * Called after each accepted layer change, before the map view is synced.
     */
    void onChanged();
  }

  private static final b logger =
      b.a("com/google/android/libraries/navigation/internal/dw/a");

  // Incompatible layers for each layer type; the built map is not kept.
  static {
    // Every pair is listed in both directions; for example, TRAFFIC and TRANSIT each exclude the
    // other.
    new ei<LayerType, Collection<LayerType>>()
        .a(LayerType.BICYCLING, ew.a(LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.TRAFFIC, ew.a(LayerType.TRANSIT,
            LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.TRANSIT, ew.a(LayerType.TRAFFIC,
            LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.SATELLITE, ew.a(LayerType.TERRAIN,
            LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.TERRAIN, ew.a(LayerType.SATELLITE,
            LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.STREETVIEW, ew.a(LayerType.THREE_DIMENSIONAL,
            LayerType.COVID19))
        .a(LayerType.THREE_DIMENSIONAL, ew.a(LayerType.BICYCLING,
            LayerType.TRAFFIC, LayerType.TRANSIT, LayerType.SATELLITE, LayerType.TERRAIN,
            LayerType.STREETVIEW, LayerType.COVID19))
        .a(LayerType.COVID19, ew.a(LayerType.BICYCLING,
            LayerType.TRAFFIC, LayerType.TRANSIT, LayerType.TERRAIN,
            LayerType.SATELLITE, LayerType.STREETVIEW, LayerType.THREE_DIMENSIONAL))
        .a();
  }

  // Layers the user enabled, persisted under PrefKey.ENABLED_LAYERS.
  private EnumSet<LayerType> enabledLayers;
  // Layers currently active together.
  private EnumSet<LayerType> activeLayers;

  private LayerController[] layerHandlers;

  // Overlay layer list; the built list is not kept.
  static {
    dy.a(
        LayerType.TRAFFIC,
        LayerType.TRANSIT,
        LayerType.BICYCLING,
        LayerType.SATELLITE,
        LayerType.TERRAIN,
        LayerType.COVID19,
        LayerType.STREETVIEW,
        LayerType.THREE_DIMENSIONAL);
  }

  /**
   * Notified after the active layers change.
   */
  private final Listener listener;
  private final MapContext mapController;
  private final Map<LayerType, Collection<LayerType>> dependencies;
  private final PrefStore config;

  public LayerManager(
      Listener listener,
      PrefStore config,
      MapContext mapController,
      Map<LayerType, Collection<LayerType>> dependencies) {
    this.listener = ak.a(listener);
    this.config = ak.a(config);
    this.mapController = ak.a(mapController);
    // Stored as given without a copy, and withLayerToggled reads it on every enable.
    this.dependencies = dependencies;

    enabledLayers = config.getEnumSet(PrefKey.ENABLED_LAYERS, LayerType.class);

    // REALTIME is never kept in the loaded enabled set.
    if (enabledLayers.contains(LayerType.REALTIME)) {
      enabledLayers.remove(LayerType.REALTIME);
    }

    // Drop layers that are not available.
    for (LayerType layer : LayerType.values()) {
      if (!layer.available) {
        enabledLayers.remove(layer);
      }
    }

    // Active layers start as the enabled layers.
    this.activeLayers = EnumSet.copyOf(enabledLayers);
    ak.a(enabledLayers);

    // With no handlers, every layer set is allowed and nothing is dispatched.
    layerHandlers = new LayerController[0];
  }

  /**
   * Rejects the set as soon as any handler's differsFrom returns true for its layer's membership.
   */
  private boolean allowsLayerSet(EnumSet<LayerType> layers) {
    for (LayerController handler : layerHandlers) {
      if (handler.differsFrom(layers.contains(handler.getLayer()))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Toggles the layer in the active set if every layer handler allows the result, and returns
   * whether the layer is active afterwards.
   */
  private boolean updateLayer(LayerType layer, boolean enabled) {
    // Built on a copy, so activeLayers stays unchanged if a handler rejects the result.
    final EnumSet<LayerType> layerSet = withLayerToggled(this.activeLayers, layer, enabled);
    if (allowsLayerSet(layerSet)) {
      // Layers owned by a handler leave enabledLayers untouched, so only unhandled layers are
      // saved as the user's choice.
      if (!hasListenerFor(layer)) {
        enabledLayers = withLayerToggled(enabledLayers, layer, enabled);
      }
      // The old set is kept here so applyLayerSet can compare it with the new one.
      final EnumSet<LayerType> previousLayers = EnumSet.copyOf(activeLayers);
      this.activeLayers = layerSet;
      applyLayerSet(previousLayers, /* unusedFlag= */ false);
    }

    // Reports the actual state, which differs from the request when the set was rejected.
    return activeLayers.contains(layer);
  }

  /**
   * Logs enabledLayers rather than activeLayers, with each name followed by a space.
   */
  private void logEnabledLayers() {
    StringBuilder layersString = new StringBuilder();
    for (LayerType layer : enabledLayers) {
      layersString.append(layer.name()).append(" ");
    }
    ExecutorLogs.log("enabledLayers", layersString.toString());
  }

  /**
   * Enables or disables the specified layer and updates the map. If the requested state was
   * reached, dispatches it to the layer handlers and persists the enabled layers. Returns whether
   * the layer is active afterwards.
   */
  @Override
  public boolean setLayerEnabled(LayerType layer, boolean enabled) {
    // The map view is synced even when the change was rejected.
    boolean result = updateLayer(layer, enabled);

    // Update map controller
    syncMapView();

    // For example, enabling TRAFFIC while TRANSIT is active drops TRANSIT and returns true. A
    // rejected change returns the old state, so nothing is dispatched or saved.
    if (result == enabled) {
      // Dispatch and persist only when the requested state was reached.
      notifyChanged();
    }
    return result;
  }

  /**
   * Passes the active state of each handled layer to its handler and persists the enabled layers.
   */
  private final void notifyChanged() {
    // Every handler receives its layer's current state, not only the layer that changed.
    for (LayerController handler : layerHandlers) {
      handler.dispatchTo(config, activeLayers.contains(handler.getLayer()));
    }
    config.putEnumSet(PrefKey.ENABLED_LAYERS, enabledLayers);
  }

  private void syncMapView() {
    for (LayerType layer : LayerType.values()) {
      boolean enabled = activeLayers.contains(layer);
      // Only layers marked syncedWithMap are pushed, and only when the shown state differs.
      if (layer.syncedWithMap && mapController.isLayerShown(layer) != enabled) {
        mapController.setLayerShown(layer, enabled);
      }
    }

    // The base map follows the satellite or terrain layer.
    if (activeLayers.contains(LayerType.SATELLITE)) {
      // SATELLITE is checked first, so it decides the base map if both layers are active.
      if (!mapController.isLayerShown(LayerType.SATELLITE)) {
        mapController.showSatellite();
      }
    } else if (activeLayers.contains(LayerType.TERRAIN)) {
      if (!mapController.isLayerShown(LayerType.TERRAIN)) {
        mapController.showTerrain();
      }
    } else {
      // Runs on every sync when neither layer is active, even if the default map is already shown.
      mapController.showDefaultMap();
    }

    logEnabledLayers();
  }

  /**
   * Returns a new layer set with the specified layer enabled or disabled as requested. Enabling a
   * layer removes the layers mapped to it in {@code dependencies}.
   */
  private EnumSet<LayerType> withLayerToggled(
      EnumSet<LayerType> layers, LayerType layer, boolean enabled) {
    // Always returns a new set and never modifies the input. For example, if TRAFFIC maps to
    // {TRANSIT}, enabling it turns {TRANSIT, SATELLITE} into {SATELLITE, TRAFFIC}.
    final EnumSet<LayerType> result = EnumSet.copyOf(layers);
    if (enabled) {
      if (dependencies.containsKey(layer)) {
        // Removal happens before the add, so a layer listed among its own dependencies still ends
        // up enabled.
        result.removeAll(dependencies.get(layer));
      }
      result.add(layer);
    } else {
      result.remove(layer);
    }
    return result;
  }

  /**
   * Returns whether the specified layer is active.
   */
  @Override
  public final boolean isLayerEnabled(LayerType layer) {
    return activeLayers.contains(layer);
  }

  private void applyLayerSet(EnumSet<LayerType> startingLayers, boolean unusedFlag) {
    final EnumSet<LayerType> resultingLayers = EnumSet.copyOf(activeLayers);
    Listener listener = this.listener;
    kw.a(
      kw.b(startingLayers, resultingLayers),
      kw.b(resultingLayers, startingLayers));
    // Called on every accepted update, even when the active set did not change.
    listener.onChanged();
  }

  /**
   * Scans the handlers linearly and returns true if any of them owns the layer.
   */
  private final boolean hasListenerFor(LayerType layer) {
    for (LayerController handler : layerHandlers) {
      if (handler.getLayer() == layer) {
        return true;
      }
    }
    return false;
  }
}
