/*
 * Looks a style up lazily: each get() call asks the injected Provider for the current
 * StyleRegistry and queries it with a request built by TileRenderer.buildRequest from fixed
 * arguments.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;

final class StyleSupplier implements Supplier {
  private final Provider<StyleRegistry> provider;

  StyleSupplier(Provider<StyleRegistry> provider) {
    this.provider = provider;
  }

  private StyleDescriptor buildStyle() {
    // Nothing is cached, so the registry is fetched again on every call.
    return provider.get().get(TileRenderer.buildRequest("", 0));
  }

  @Override
  public final Object get() {
    return buildStyle();
  }
}
