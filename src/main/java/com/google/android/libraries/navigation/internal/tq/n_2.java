package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bn;
import com.google.android.libraries.navigation.internal.binding2.by;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * Base class for bindings that create a {@link p} for each view node.
 */
public abstract class n_2<V extends ci> extends d<V> {
  public n_2() {
    // Every instance gets its own new property type.
    super(new s());
  }

  @Override
  public final bn<V> b(by<V> layoutNode) {
    // A new presenter is requested for each view node, so nodes never share one through this path.
    p<V> presenter = a(layoutNode);
    return new q(
        b_4, layoutNode, com.google.android.libraries.navigation.internal.tm.b.e, c, presenter);
  }

  /**
   * Returns a {@link p} for the given view node.
   */
  public abstract p<V> a(by<V> layoutNode);
}
