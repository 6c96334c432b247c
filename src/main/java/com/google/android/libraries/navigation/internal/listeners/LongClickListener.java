package com.google.android.libraries.navigation.internal.listeners;

import android.view.View;

import com.google.android.libraries.navigation.internal.clicktracking.ClickTracking;
import com.google.android.libraries.navigation.internal.diagnostics2.Interaction;
import com.google.android.libraries.navigation.internal.diagnostics2.VisualElement;
import com.google.android.libraries.navigation.internal.clientinfo.EventKey;
import com.google.android.libraries.navigation.internal.logging.Options;

/**
 * A LongClickListener that logs a long press interaction for the VE of the view we set the
 * listener on, then delegates to another LongClickListener supplied on construction, which may
 * care about the long click situation.
 */
final class LongClickListener implements View.OnLongClickListener {

  private final ViewPropertyBinder base;
  private final Object delegate;

  LongClickListener(ViewPropertyBinder base, Object delegate) {
    this.base = base;
    this.delegate = delegate;
  }

  @Override
  public final boolean onLongClick(View view) {
    // Only log the long press event if the view has a current VE other than the default one.
    VisualElement currentClientVe = ClickTracking.getVe(view);
    // Logging is skipped for a null or DEFAULT VE, but delegation below still runs.
    if (currentClientVe != null && !currentClientVe.equals(VisualElement.DEFAULT)) {
      Options options = ClickTracking.getOptions(view);
      // When options are attached to the view, logging goes through the options variant. Otherwise
      // the plain interaction is logged.
      if (options != null) {
        base.stateHolder.logInteractionWithOptions(
            options, new Interaction(EventKey.LONG_PRESS), currentClientVe);
      } else {
        base.stateHolder.logInteraction(new Interaction(EventKey.LONG_PRESS), currentClientVe);
      }
    }

    // This returns the delegate's own result whenever the delegate is an OnLongClickListener.
    // Any other delegate type yields false, so the long press counts as unhandled.
    if (delegate instanceof View.OnLongClickListener) {
      return ((View.OnLongClickListener) delegate).onLongClick(view);
    }
    return false;
  }
}
