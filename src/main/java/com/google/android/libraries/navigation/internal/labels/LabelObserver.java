/*
 * Callbacks that receive label batches, add or remove single labels, and report a position and
 * readiness.
 */
package com.google.android.libraries.navigation.internal.labels;

public interface LabelObserver {
  void addBatch(LabelBatch labelBatch);

  void addLabel(at label);

  com.google.android.apps.gmm.map.api.model.x getPosition();

  boolean isReady();

  void removeLabel(at label);
}
