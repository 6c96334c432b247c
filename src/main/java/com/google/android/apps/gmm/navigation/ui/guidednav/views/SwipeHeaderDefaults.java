/*
 * Exposes one shared SwipeHeaderFilter built from ViewAttributes.DEFAULT, so callers can reuse a
 * single static instance rather than each creating their own.
 */
package com.google.android.apps.gmm.navigation.ui.guidednav.views;

import com.google.android.libraries.navigation.internal.binding2.BindingFilter;
import com.google.android.libraries.navigation.internal.viewattributes.ViewAttributes;

/** Holds a shared {@link BindingFilter} instance. */
public final class SwipeHeaderDefaults {
  public static final BindingFilter DEFAULT_INSTANCE =
      new SwipeHeaderFilter(ViewAttributes.DEFAULT);
}
