/*
 * Computed binding whose value depends only on the view model. The base class caches it and
 * delivers it when it is dirty, forced or changed.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;
import com.google.android.libraries.navigation.internal.binding2.cu;

/**
 * {@link c} that computes its value with a function of the view model.
 */
final class af<V extends ci> extends c<V> {
  private final cu<V, ?> g;

  af(
      co propertyType, by<V> layoutNode, cp applier,
      StackTraceElement[] trace, cu<V, ?> function) {
    super(propertyType, layoutNode, applier, trace);
    this.g = function;
  }

  @Override
  protected final Object a(V viewModel) {
    // Called on every delivery, even when the base class finds the result unchanged and sends
    // nothing.
    return g.a(viewModel);
  }
}
