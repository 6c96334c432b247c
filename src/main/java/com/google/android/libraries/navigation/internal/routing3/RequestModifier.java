package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.routing2.fr;

/**
 * Interface to modify a route request builder.
 *
 * Injected into RouteRequestBuilder.
 */
public interface RequestModifier {
  /**
   * build ignores the return value, so edits must go to the given builder.
   */
  public fr.g_2.b modify(fr.g_2.b builder);
}
