/*
 * RequestModifier that returns the builder untouched, so RouteRequestBuilder.build() adds no
 * modifier changes to the request.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.routing2.fr;

/**
 * Modifier returning the request unchanged.
 */
public final class IdentityRequestModifier implements RequestModifier {

  @Override
  public final fr.g_2.b modify(fr.g_2.b builder) {
    return builder;
  }
}
