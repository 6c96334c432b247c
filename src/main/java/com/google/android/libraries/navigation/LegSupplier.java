/*
 * Wraps the injection graph v as an agp supplier: create() holds the graph, and every a() call
 * asks delegate.L() for a fresh result.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.injection.v;

final class LegSupplier implements a {
  private final v delegate;

  private LegSupplier(
      v delegate)  {
    this.delegate = delegate;
  }

  static a create(v delegate)  {
    return new LegSupplier(delegate);
  }


    @Override
    public final Object a() {
      return delegate.L();
    }
  }
