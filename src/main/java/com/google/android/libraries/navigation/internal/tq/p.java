package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * Receives updates from a view model. Does nothing by default.
 */
public class p<V extends ci> {
  /**
   * Does nothing, so subclasses override only what they use. force is ignored here.
   */
  public void a(V viewModel, boolean force) {}

}
