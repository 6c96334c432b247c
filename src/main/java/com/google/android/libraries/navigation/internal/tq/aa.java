/*
 * Computed binding whose value is the function applied to the view model and the bound view's
 * context. Caching, change checks and delivery come from the base class.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;

/**
 * {@link c} that computes its value from the view model and the view's context.
 */
final class aa<V extends ci> extends c<V> {
  private final bp<V, ?> g;

  public aa(
      co propertyType, by<V> layoutNode, cp applier,
      StackTraceElement[] trace, bp<V, ?> function) {
    super(propertyType, layoutNode, applier, trace);
    this.g = function;
  }

  @Override
  protected final Object a(V viewModel) {
    // The context is read from the layout node's view each time a value is computed, not stored
    // when the binding is built.
    return g.a(viewModel, e.a_5.getContext());
  }
}
