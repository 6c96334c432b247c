/*
 * Pairs a fixed table of which map layer types may be on together with methods for turning a layer
 * on or off and querying its state. The table is a constant shared by every implementation.
 */
package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.collect.MapBuilder;

import java.util.Collection;

/**
 * Describes which map layers can be simultaneously enabled.
 */
public interface LayerCompatibility {

  /**
   * Each pairing appears under both of its layers; for example, TRAFFIC lists TERRAIN and TERRAIN
   * lists TRAFFIC. BICYCLING and TERRAIN are not paired, and SATELLITE pairs only with TERRAIN.
   */
  static final ImmutableMap<LayerType, Collection<LayerType>> compatibleLayers =
      new MapBuilder<LayerType, Collection<LayerType>>()
          .put(LayerType.TRAFFIC, Lists.of(LayerType.BICYCLING, LayerType.TERRAIN, LayerType.TRANSIT))
          .put(LayerType.TRANSIT, Lists.of(LayerType.BICYCLING, LayerType.TERRAIN, LayerType.TRAFFIC))
          .put(LayerType.BICYCLING, Lists.of(LayerType.TRAFFIC, LayerType.TRANSIT))
          .put(LayerType.SATELLITE, Lists.of(LayerType.TERRAIN))
          .put(LayerType.TERRAIN, Lists.of(LayerType.TRAFFIC, LayerType.TRANSIT, LayerType.SATELLITE))
          .build();

  public abstract boolean setLayerEnabled(LayerType layerType, boolean enable);

  public abstract boolean isLayerEnabled(LayerType layer);
}
