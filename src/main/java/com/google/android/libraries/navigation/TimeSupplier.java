/*
 * Wraps the injection graph v as an agp supplier: create() stores the graph, and each a() call
 * forwards to delegate.ax() with no caching.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.injection.v;

final class TimeSupplier implements a {
  private final v delegate;

  private TimeSupplier(
      v delegate)  {
    this.delegate = delegate;
  }

  static a create(v delegate)  {
    return new TimeSupplier(delegate);
  }


    @Override
    public final Object a() {
      return delegate.ax();
    }
  }
