package com.google.android.libraries.navigation.internal.labels;

import com.google.android.apps.gmm.map.api.model.GeoPoint;
import com.google.android.libraries.navigation.internal.proto.LabelSpec;
import com.google.android.libraries.navigation.internal.proto.LayerUpdate;

/**
 * Listener class for when a pick is performed for labels.
 */
public interface LabelPickListener {

  /**
   * Called when a label is picked, based on the label id.
   */
  void onLabelPicked(LabelSpec labelId, GeoPoint latLng);

  /**
   * Called when a label is picked, based on the layer update instance.
   */
  void onLabelPicked(LayerUpdate labelId, GeoPoint latLng);
}
