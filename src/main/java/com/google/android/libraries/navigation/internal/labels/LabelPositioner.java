/*
 * Strategy that computes label and anchor boxes from a layer store.
 */
package com.google.android.libraries.navigation.internal.labels;

interface LabelPositioner {
  LabelPlacement placeLabel(com.google.android.libraries.navigation.internal.ew.y layerStore, boolean useViewport);
}
