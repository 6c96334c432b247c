/*
 * Shared, stateless ViewBinderFunction that ignores its view model and returns
 * RouteDetailsFormatter.fromContext for the given Context, so its result depends only on that
 * Context.
 */
package com.google.android.libraries.navigation.internal.infolayout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding2.ViewBinderFunction;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class ContextValueExtractor implements ViewBinderFunction {
   public static final ViewBinderFunction INSTANCE = new ContextValueExtractor();

   private ContextValueExtractor() {}

   @Override
   public final Object apply(ViewModel2 viewModel, Context context) {
      return RouteDetailsFormatter.fromContext(context);
   }
}
