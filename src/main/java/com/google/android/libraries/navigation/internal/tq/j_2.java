package com.google.android.libraries.navigation.internal.tq;

import com.google.android.libraries.navigation.internal.binding2.bh;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A node that links a child {@link bh} through a function of the parent view model.
 *
 * @param <P> parent view model type
 * @param <C> child view model type
 */
public final class j_2<P extends ci, C extends ci>
    extends k_2<P> {
  /**
   * The child node, bound to view model type C rather than P.
   */
  public final bh<C> a;
  /**
   * Maps the parent view model to the child's, which the child's bindings then use.
   */
  public final bp<P, C> b;

  /**
   * @param child the child node
   * @param link the function from the parent to the child view model
   * @param parentChildren additional parent bindings
   */
  public j_2(
      bh<C> child, bp<P, C> link, l_2<P>[] parentChildren) {
    // These are bindings of the parent type P, not of the child.
    super(parentChildren);
    this.a = child;
    this.b = link;
  }

  @Override
  public final k_2 a(l_2 binding) {
    // Returns this so calls can be chained.
    super.a(binding);
    return this;
  }

  @Override
  @SafeVarargs
  public final k_2 a(l_2... children) {
    super.a(children);
    return this;
  }
}
