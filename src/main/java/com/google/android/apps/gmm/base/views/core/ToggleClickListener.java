/*
 * Forwards each click on the listened view to the given ExpandableTextView's toggle, with no state
 * holder.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {

  private final ExpandableTextView textView;

  ToggleClickListener(ExpandableTextView textView) {
    this.textView = textView;
  }

  @Override
  public final void onClick(View view) {
    textView.toggle(null);
  }
}
