/*
 * Binding for a value given by a function of the view model, with two ways of applying it. The
 * direct path evaluates the function with a null view model and hands the value to a filter and
 * then to the applier. The per-node path builds a computed binding for each layout node, which
 * evaluates the function against each view model.
 */
package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bn;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.binding2.co;
import com.google.android.libraries.navigation.internal.binding2.cp;
import com.google.android.libraries.navigation.internal.binding2.cu;
import com.google.android.libraries.navigation.internal.drawables2.as;
import com.google.android.libraries.navigation.internal.zt.ak;

/**
 * A binding whose value comes from a function of the view model.
 */
public final class ag<V extends ci> extends d<V> {
  private final cu<V, ?> a;
  private final cp e;

  public ag(
      co propertyType, cu<V, ?> function, cp applier) {
    super(propertyType);
    // A null function is rejected at construction, with the message telling callers what to pass
    // instead.
    this.a = ak.a(function,
        "Null should never be used in place of a VmFunction. If you want to pass a null value, use VmFunction.of(null).");
    this.e = applier;
  }

  @Override
  public final void a(cp filter, by<V> layoutNode) {
    ak.b(this.a.a());
    // Called with a null view model because this path has no view model.
    Object value = this.a.a(null);
    // The filter gets the value first, and the applier given at construction gets it only when the
    // filter returns false.
    if (!filter.a(b_4, value, layoutNode)) {
      e.a(b_4, value, layoutNode);
    }
  }

  @Override
  public final bn<V> b(by<V> layoutNode) {
    // Each layout node gets its own computed binding that shares this binding's property type,
    // applier, trace and function.
    return new af<V>(b_4, layoutNode, e, c, a);
  }

  @Override
  public final boolean b() {
    // The second check runs only when the first holds, so the function is not evaluated otherwise.
    return a.a() && as.a(a.a(null));
  }
}
