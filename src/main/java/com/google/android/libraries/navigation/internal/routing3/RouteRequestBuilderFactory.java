/*
 * Creates one RouteRequestBuilder per create call, asking the provider for the RequestModifier
 * each time and checking all three constructor arguments for null first.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.transit.ab;
import com.google.android.libraries.navigation.internal.routing2.fr;

public final class RouteRequestBuilderFactory {

  private final com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider;

  public RouteRequestBuilderFactory(com.google.android.libraries.navigation.internal.agp.a<RequestModifier> modifierProvider) {
    this.modifierProvider = checkNotNull(modifierProvider, 1);
  }

  public final RouteRequestBuilder create(fr.g_2 baseRequest, ab defaultMode) {
    return new RouteRequestBuilder(checkNotNull(modifierProvider.a(), 1),
        checkNotNull(baseRequest, 2), checkNotNull(defaultMode, 3));
  }

  /**
   * Throws NullPointerException with the index in its message. Both the provider and the modifier
   * it returns report index 1, so that index alone does not tell them apart.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
            + argumentIndex);
    }
    return reference;
  }
}
