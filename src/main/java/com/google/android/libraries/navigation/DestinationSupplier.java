/*
 * Wraps the injection graph v as an agp supplier: create() stores the graph, and each a() call
 * forwards to delegate.N() with no caching in between.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.injection.v;

final class DestinationSupplier implements a {
  private final v delegate;

  private DestinationSupplier(
      v delegate) {
    this.delegate = delegate;
  }

  static a create(v delegate) {
    return new DestinationSupplier(delegate);
  }

    @Override
    public final Object a() {
      return delegate.N();
    }
  }
