package com.google.android.libraries.navigation.internal.tq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.bn;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.cl;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;

/**
 * Common implementation for {@link bn} bindings of a property to a view node.
 *
 * <p>Derived classes implement {@link #b(cp, ci, boolean)} to deliver the property value, first
 * to the given filter, then to {@link #c}, and call {@link #c()} if neither handles it.
 */
public abstract class b<V extends ci> implements bn<V> {
  public final co b_4;
  public final by<V> e;
  public final cp c;
  /**
   * Kept for diagnostics only. The binding never reads it.
   */
  public final StackTraceElement[] d;

  /**
   * Whether the value still has to be delivered. It is set again by {@link #a()}.
   */
  public boolean f = true;

  public b(
      co propertyType, by<V> layoutNode, cp applier,
      StackTraceElement[] trace) {
    this.b_4 = propertyType;
    this.e = layoutNode;
    this.c = applier;
    this.d = trace;
  }

  @Override
  public void a() {
    // Marks the binding dirty, so the next pass delivers even an unchanged value.
    f = true;
  }

  @Override
  public final boolean b() {
    return f;
  }

  protected final void c() {
    // A value nobody handled is an error, unless cl.a accepts the property type.
    if (!cl.a(b_4)) {
      throw new e_2(this);
    }
  }

  @Override
  public String toString() {
    // Subclass state is added after the common fields, so every binding reports the same leading
    // keys.
    return a(com.google.android.libraries.navigation.internal.zt.ae.a(this)
        .a("propertyType", b_4)
        .a("layout", e.d)
        .a("view", e.a_5))
        .toString();
  }

  /** Adds the state of this binding to the given string helper. */
  abstract com.google.android.libraries.navigation.internal.zt.ae.a a(
      com.google.android.libraries.navigation.internal.zt.ae.a property);

  protected abstract void b(cp filter, V viewModel, boolean force);

  private final boolean b(cp filter, boolean force) {
    // Gives the filter the first chance. If forced, it is offered a null value for the property.
    if (filter.a(b_4, e)) {
      return true;
    }

    if (force) {
      return filter.a(b_4, null, e);
    }

    return false;
  }

  @Override
  public final void a(cp filter, V viewModel, boolean force) {
    // Make the view's context available while binding.
    Context context = e.a_5.getContext();
    // The context is published only around the derived b call and removed right after, so it does
    // not outlive this pass.
    com.google.android.libraries.navigation.internal.tm.ae.a.set(context);
    try {
      this.b(filter, viewModel, force);
    } finally {
      com.google.android.libraries.navigation.internal.tm.ae.a.remove();
    }
  }

  @Override
  public void a(cp filter, boolean force) {
    // A null filter delivers nothing, but the binding is still marked dirty below.
    if (filter != null) {
      if (!b(filter, force)) {
        // The applier c is tried only when the filter did not take the property.
        b(c, force);
      }
    }
    // Always marks the binding dirty, so the next bind delivers again whatever happened here.
    a();
  }
}
