package com.google.android.libraries.navigation.internal.gq;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.navigation.internal.path.n_2;

/** Offers hover events to the gesture handler first and then to the view. */
final class i_2 implements View.OnHoverListener {

  private final View a;
  private final n_2 b;

  i_2(View view, n_2 hoverHandler) {
    this.a = view;
    this.b = hoverHandler;
  }

  @Override
  public boolean onHover(View v, MotionEvent event) {
    // A disabled or non-clickable view leaves the hover unhandled by both the handler and the
    // view.
    if (!a.isEnabled() || !a.isClickable()) {
      return false;
    }
    // The handler gets the event first; the view sees it only if the handler declines.
    if (b.b(event)) {
      return true;
    }
    return a.onHoverEvent(event);
  }
}
