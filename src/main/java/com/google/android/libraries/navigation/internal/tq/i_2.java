package com.google.android.libraries.navigation.internal.tq;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.bs;
import com.google.android.libraries.navigation.internal.binding2.cf;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * Base view node: holds child bindings and lazily creates its {@link bs}.
 */
public abstract class i_2<T extends ci> extends k_2<T> {
  /**
   * Created by b() the first time c() needs it, then reused.
   */
  private bs a_6;

  @SafeVarargs
  public i_2(l_2<T>... children) {
    super(children);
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

  /**
   * Creates a new {@link bs} for this node.
   */
  protected bs b() {
    return new bs();
  }

  /**
   * Returns the {@link bs} given by {@link #d()}, or else one created once by {@link #b()}.
   */
  public final bs c() {
    // A non-null d() always wins and is not cached, so it is asked again on every call.
    bs state = d();
    if (state != null) {
      return state;
    }
    // b() runs at most once per node, and only while d() gives null.
    if (a_6 == null) {
      a_6 = b();
    }
    return a_6;
  }

  /**
   * Returns the view of this node.
   */
  public abstract View a(
      cf factory, int p2, int p3, Integer p4, ViewGroup parent, boolean p6);

  /** Returns the layout id of this node, or 0 if there is none. */
  public int a() {
    return 0;
  }
}
