/*
 * Immutable pairing of an ExtremeLateness value with an int zoom, held in two public final fields.
 */
package com.google.android.libraries.navigation.internal.indoor;

import com.google.android.apps.gmm.map.api.model.ExtremeLateness;

final class IndoorKeyPair {
  public final ExtremeLateness point;

  public final int zoom;

  public IndoorKeyPair(ExtremeLateness point, int zoom) {
    this.point = point;
    this.zoom = zoom;
  }
}
