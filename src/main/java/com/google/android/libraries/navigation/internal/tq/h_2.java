/*
 * View node that produces a stub view standing in for another node instead of its own view. The
 * factory method adds a condition binding under VIEW_STUB_STUB_IF after the given children. The
 * node's state is taken from the stub node rather than created fresh. Building the view creates
 * the stub from the factory for the anchor id and parent, attaches it through the factory, and
 * then gives it the stub node, keep-alive flag and linked node.
 */
package com.google.android.libraries.navigation.internal.tq;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.aw;
import com.google.android.libraries.navigation.internal.binding2.bp;
import com.google.android.libraries.navigation.internal.binding2.bs;
import com.google.android.libraries.navigation.internal.binding2.bx;
import com.google.android.libraries.navigation.internal.binding2.cf;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A view node that creates a stub view ({@link aw}) for another view node.
 */
public final class h_2<T extends ci> extends i_2<T> {
  private final i_2<T> a_7;
  private final boolean b;
  private j_2<?, T> e;

  private h_2(
      i_2<T> stub, boolean keepAlive, j_2<?, T> linked,
      l_2<T>[] children) {
    super(children);
    this.a_7 = stub;
    this.b = keepAlive;
    this.e = linked;
  }

  /**
   * Creates an instance bound to {@code VIEW_STUB_STUB_IF} with the given condition.
   */
  public static <T extends ci> h_2<T> a(
      i_2<T> stub, boolean keepAlive, j_2<?, T> linked,
      l_2<T>[] children, bp<T, Boolean> condition) {
    h_2<T> binding = new h_2<>(stub, keepAlive, linked, children);
    // Appended through the base node's single-binding add, so it follows the children passed to
    // the constructor.
    binding.a(bx.a(
        com.google.android.libraries.navigation.internal.tm.a.VIEW_STUB_STUB_IF, condition));
    return binding;
  }

  @Override
  protected final bs b() {
    // Reuses whatever the stub node's c() returns, so both nodes work with the same state object
    // once it exists.
    return a_7.c();
  }

  @Override
  public final View a(
      cf factory, int size, int currentSize, Integer anchorId, ViewGroup parent,
      boolean arrange) {
    // Only the anchor id and parent reach the factory here; the size arguments are not used.
    aw stubView = new aw<>(factory.a(anchorId, parent), null);
    factory.a(parent, stubView, arrange);
    // Configured after it is attached, so the stub is already in place in the parent when it
    // receives the node to stand in for.
    stubView.a(a_7, b, e);
    return stubView;
  }
}
