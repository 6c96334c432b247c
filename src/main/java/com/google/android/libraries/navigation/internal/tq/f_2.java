/*
 * View node that gets its view from the factory by layout id and reports that id from a() instead
 * of the base default of 0.
 */
package com.google.android.libraries.navigation.internal.tq;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.cf;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A view node created by {@link cf} from a layout id.
 */
public final class f_2<T extends ci> extends i_2<T> {
  private final int a;

  @SafeVarargs
  public f_2(int layoutId, l_2<T>... bindings) {
    super(bindings);
    this.a = layoutId;
  }

  @Override
  public final View a(
      cf factory, int size, int currentSize, Integer anchorId, ViewGroup parent,
      boolean arrange) {
    // Only the layout id, parent and arrange flag are passed on; the size and anchor arguments are
    // ignored.
    return factory.a(a, parent, arrange);
  }

  @Override
  public final int a() {
    return a;
  }
}
