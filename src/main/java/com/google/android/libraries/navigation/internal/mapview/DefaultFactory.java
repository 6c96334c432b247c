/*
 * Builds indoor marker factories. Callers use the static create method, which wraps a building.
 * INSTANCE is the only instance, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.camera.IndoorMarkerFactory;
import com.google.android.libraries.navigation.internal.indoormodel.Building;

final class DefaultFactory {

  private DefaultFactory() {}

  /** The shared instance. */
  public static final DefaultFactory INSTANCE = new DefaultFactory();

  /** Creates a new {@link IndoorMarkerImpl}. */
  public static IndoorMarkerFactory create(Building building) {
    // Each call returns a new object.
    return new IndoorMarkerImpl(building);
  }
}
