/*
 * Forwards each internal new-session notification to a public Navigator.NavigationSessionListener,
 * adding nothing and keeping no state beyond the wrapped listener.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.internal.guidance.NavigationSessionObserver;

/**
 * Adapts a {@link Navigator.NavigationSessionListener} to a {@link NavigationSessionObserver}.
 */
final class NavigationSessionListenerAdapter implements NavigationSessionObserver {
  /**
   * The listener is fixed at construction and never replaced.
   */
  private final Navigator.NavigationSessionListener listener;

  NavigationSessionListenerAdapter(Navigator.NavigationSessionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onNewNavigationSession() {
    listener.onNewNavigationSession();
  }
}
