/*
 * Forwards each change notification from an observed value to its AttachStateTracker, which
 * rebinds its current renderable; the changed value itself is ignored.
 */
package com.google.android.libraries.navigation.internal.animation2;

import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;

final class AttachListener implements ValueListener {
  private final AttachStateTracker owner;

  AttachListener(AttachStateTracker owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(ListenableValue value) {
    owner.onStateChanged();
  }
}
