/*
 * Declares a single query reporting whether an object is currently visible.
 */
package com.google.android.apps.gmm.renderer;

public interface Visibility {
  boolean isVisible();
}
