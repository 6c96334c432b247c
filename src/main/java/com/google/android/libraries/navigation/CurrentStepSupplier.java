/*
 * Exposes one value of the injection graph v through the agp supplier interface: create() wraps
 * the graph, and every a() call fetches delegate.M() anew.
 */
package com.google.android.libraries.navigation;

import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.injection.v;

final class CurrentStepSupplier implements a {
  private final v delegate;

  private CurrentStepSupplier(
      v delegate)  {
    this.delegate = delegate;
  }

  static a create(v delegate)  {
    return new CurrentStepSupplier(delegate);
  }


    @Override
    public final Object a() {
      return delegate.M();
    }
  }
