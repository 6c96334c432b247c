/*
 * Adapts the injection graph v to the agp supplier interface: create() wraps a graph, and each a()
 * call reads delegate.aK() again rather than caching it.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.injection.v;

final class RouteIdSupplier implements a {
  private final v delegate;

  private RouteIdSupplier(
      v delegate)  {
    this.delegate = delegate;
  }

  static a create(v delegate)  {
    return new RouteIdSupplier(delegate);
  }


    @Override
    public final Object a() {
      return delegate.aK();
    }
  }
