/*
 * View node that has the factory build its view from a View class, passing along every size,
 * anchor and parent argument.
 */
package com.google.android.libraries.navigation.internal.tq;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.navigation.internal.binding2.cf;
import com.google.android.libraries.navigation.internal.binding2.ci;

/**
 * A view node created by {@link cf} from a {@link View} class.
 */
public final class g_2<T extends ci> extends i_2<T> {
  /**
   * Public and not final, so the class can be replaced after construction.
   */
  public Class<? extends View> a;

  @SafeVarargs
  public g_2(Class<? extends View> viewClass, l_2<T>... bindings) {
    super(bindings);
    this.a = viewClass;
  }

  @Override
  public final View a(
      cf factory, int size, int currentSize, Integer anchorId, ViewGroup parent,
      boolean arrange) {
    return factory.a(a, size, currentSize, anchorId, parent, arrange);
  }
}
