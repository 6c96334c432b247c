/*
 * Supplies PromptResolver with the prompt dispatcher and three prompt factories while answering
 * createFallback with null.
 */
package com.google.android.libraries.navigation.internal.traffic;

import com.google.android.libraries.navigation.internal.alerts.DetailsPromptFactory;
import com.google.android.libraries.navigation.internal.alerts.ItemViewFactory;
import com.google.android.libraries.navigation.internal.alerts.OverviewPromptFactory;
import com.google.android.libraries.navigation.internal.prompt.PromptDispatcher;
import com.google.android.libraries.navigation.internal.prompt.PromptResolver;
import com.google.android.libraries.navigation.internal.jr.RouteDetails;

/**
 * An implementation of {@link PromptResolver} that provides no route details.
 */
public final class NullRendererController extends PromptResolver {
  /**
   * Package-private, so only code in this package, such as ComponentManager.create, can build one.
   */
  NullRendererController(PromptDispatcher prompts, DetailsPromptFactory tbtDetails,
      OverviewPromptFactory overview, ItemViewFactory listItem) {
    super(prompts, tbtDetails, overview, listItem);
  }

  /**
   * Returns null on every call, so PromptResolver gets no fallback RouteDetails from this class.
   */
  @Override
  protected final RouteDetails createFallback() {
    return null;
  }
}
