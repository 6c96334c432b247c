package com.google.android.libraries.navigation.internal.style;

import com.google.android.libraries.navigation.internal.dash.DashSummaryViewModel;
import com.google.android.libraries.navigation.internal.tracking.TrackingMode;

/**
 * getStyle and setStyle read and write a TrackingMode, while alpha, color and paint are set on the
 * StyleView that getStyleView returns.
 */
public interface StyleController {

  /**
   * Applies the given model.
   *
   * @param dash the model to apply.
   * @param forward the flag passed along with the model.
   */
  void apply(DashSummaryViewModel dash, boolean forward);

  /** Sets the visibility of the style. */
  void setVisible(boolean newIsVisible);

  /** Returns the current style. */
  TrackingMode getStyle();

  /** Sets the style. */
  void setStyle(TrackingMode newStyle);

  /** Returns the current style view. */
  StyleView getStyleView();
}
