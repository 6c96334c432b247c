/*
 * Implements LabelObserver with empty methods: batches and labels are ignored, isReady always
 * reports true and getPosition returns null. Subclasses override only the calls they need, such as
 * the lifecycle hooks that PolylineRenderer fills in.
 */
package com.google.android.libraries.navigation.internal.motion;

import com.google.android.apps.gmm.map.api.model.MapLayerType;
import com.google.android.libraries.navigation.internal.labels.LabelBatch;
import com.google.android.libraries.navigation.internal.labels.LabelObserver;
import com.google.android.libraries.navigation.internal.labels.LabelRenderable;
import com.google.android.libraries.navigation.internal.stroke.StyleContext;
import com.google.android.libraries.navigation.internal.summary.DashSummaryViewModel;

public class NoOpPolylineListener implements LabelObserver {
  public void onTileChanged(DashSummaryViewModel dashSummaryViewModel, boolean activated, StyleContext styleContext) {
  }

  @Override
  public void addBatch(LabelBatch labelBatch) {
  }

  @Override
  public void addLabel(LabelRenderable labelRenderable) {
  }

  /**
   * Final, so no subclass can report itself as not ready.
   */
  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public void removeLabel(LabelRenderable labelRenderable) {
  }

  /**
   * Returns null rather than a layer type, so callers must allow for a missing position.
   */
  @Override
  public MapLayerType getPosition() {
    return null;
  }

  /**
   * The lifecycle hooks from here on do nothing in this class; PolylineRenderer overrides them.
   */
  public void onDestroy() {
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onStart() {
  }
}
