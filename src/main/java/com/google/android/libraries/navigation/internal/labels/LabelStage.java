/*
 * Contract for one label placement stage, with begin, end, flush, cancel and update hooks and
 * readiness checks. tryPlace receives the layer store, a LabelBatch, a target, a style context, a
 * flusher and stats, and reports its outcome as a boolean.
 */
package com.google.android.libraries.navigation.internal.labels;

interface LabelStage {
  void begin();

  void cancel();

  void end();

  void flush();

  boolean isFinished();

  boolean isReady();

  boolean tryPlace(com.google.android.libraries.navigation.internal.ew.y layerStore, LabelBatch labelBatch,
                   com.google.android.libraries.navigation.internal.gl.d target,
                   com.google.android.libraries.navigation.internal.fu.ag styleContext,
                   boolean z, co flusher, com.google.android.libraries.navigation.internal.et.ap stats);

  void update();
}
