/*
 * Maps the internal remaining-time notification onto a public listener's
 * onRemainingTimeOrDistanceChanged.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.RemainingTimeObserver;

/**
 * Adapts a {@link Navigator.RemainingTimeOrDistanceChangedListener} to a
 * {@link RemainingTimeObserver}.
 */
final class RemainingTimeListenerAdapter implements RemainingTimeObserver {
  public final Navigator.RemainingTimeOrDistanceChangedListener listener;

  RemainingTimeListenerAdapter(Navigator.RemainingTimeOrDistanceChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onRemainingTimeChanged() {
    // Time changes are forwarded under the combined time-or-distance callback; the adapter carries
    // no time or distance values itself.
    listener.onRemainingTimeOrDistanceChanged();  }
}
