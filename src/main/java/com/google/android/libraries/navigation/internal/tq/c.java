/*
 * Binding that computes its value on each delivery and caches the last one. A value is sent when
 * the binding is dirty, when the caller forces it, or when the new value differs from the cached
 * one. Delivery tries the filter, then the applier, and finally the unhandled-value check in c().
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;

/**
 * A binding that computes a single value and delivers it when it is dirty or has changed.
 */
public abstract class c<V extends ci> extends b<V> {
  /**
   * The last value delivered, or the value computed while dirty; reset to null by a().
   */
  private Object g;

  protected c(
      co propertyType, by<V> layoutNode, cp applier,
      StackTraceElement[] trace) {
    super(propertyType, layoutNode, applier, trace);
  }

  @Override
  public final void a() {
    // Marks the binding dirty and clears the cache, so the next delivery is sent even if the value
    // matches the old one.
    super.a();
    g = null;
  }

  /**
   * Computes the value.
   */
  protected abstract Object a(V viewModel);

  @Override
  protected final void b(cp filter, V viewModel, boolean force) {
    boolean update = f || force;
    // Computed before the change check because that check needs the new value.
    Object computed = a(viewModel);
    if (update) {
      g = computed;
    } else if (!com.google.android.libraries.navigation.internal.zt.af.a(computed, g)) {
      update = true;
      g = computed;
    }

    if (update) {
      // When neither the filter nor the applier accepts the value, c() throws unless the check in
      // cl.a accepts the property type.
      if (!filter.a(b_4, g, e)) {
        if (!c.a(b_4, g, e)) {
          c();
        }
      }
      // Cleared only after a send; if c() throws, the dirty flag keeps its old value.
      f = false;
    }
  }

  @Override
  public final com.google.android.libraries.navigation.internal.zt.ae.a a(
      com.google.android.libraries.navigation.internal.zt.ae.a property) {
    return property.a("propertyValue", g);
  }
}
