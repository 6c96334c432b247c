package com.google.android.libraries.navigation.internal.listeners;

import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Allows a onClick handler to return immediately, allowing the View to transit to its
 * "selected" state immediately, and having its onClick handler called some time in the
 * future, after the "selected" state is perceptible by the user.
 */
final class DelayedClickListener implements View.OnClickListener {
  private final ViewPropertyBinder base;

  DelayedClickListener(ViewPropertyBinder base) {
    this.base = base;
  }

  @Override
  public final void onClick(View view) {
    // Passing null clears every pending callback and message on the shared handler, so rapid taps
    // deliver only the last view. Other queued work on that handler is dropped too.
    base.mainHandler.removeCallbacksAndMessages(null); // only deliver the last click
    Message msg = Message.obtain();
    msg.obj = view;
    // Waiting the pressed-state duration lets the pressed look show before the handler runs.
    base.mainHandler.sendMessageDelayed(msg, ViewConfiguration.getPressedStateDuration());
  }
}
