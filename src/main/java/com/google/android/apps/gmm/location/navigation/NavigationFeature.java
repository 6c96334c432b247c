package com.google.android.apps.gmm.location.navigation;

/** Boolean states used by navigation. */
public enum NavigationFeature {
  /** The GMM process has focus. */
  GMM_HAS_FOCUS(0),
  /** Activity Recognition is available. */
  ACTIVITY_RECOGNITION_AVAILABLE(1),
  /** Step Detection is available. */
  STEP_DETECTION_AVAILABLE(2);

  /**
   * The int argument is ignored; only the declaration order is kept.
   */
  NavigationFeature(int value) {}
}
