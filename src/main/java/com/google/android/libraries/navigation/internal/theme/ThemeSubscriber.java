/*
 * Connects a NightModeController's theme value to an event bus through a single listener.
 * subscribe adds the listener and unsubscribe removes it again.
 */
package com.google.android.libraries.navigation.internal.theme;

import com.google.android.libraries.navigation.internal.common.Unit;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController.Theme;
import com.google.android.libraries.navigation.internal.wn.ValueListener;

/**
 * An instance used for subscribing theme change.
 */
public final class ThemeSubscriber {

  /**
   * The same listener object is used for both adding and removing, so unsubscribe removes exactly
   * what subscribe added.
   */
  private final ValueListener<Theme> themeObserver;

  public ThemeSubscriber(EventBus eventBus) {
    this.themeObserver = new ThemeStateListener(eventBus);
  }

  /** Add theme changed observer. */
  public final void subscribe(NightModeController nightModeController) {
    // Registered with addFirstListener, passing Unit.INSTANCE along with the listener.
    nightModeController.observeTheme().addFirstListener(themeObserver, Unit.INSTANCE);
  }

  /** Remove theme changed observer. */
  public final void unsubscribe(NightModeController nightModeController) {
    // Uses the controller passed in here, so it must be the same one given to subscribe.
    nightModeController.observeTheme().removeListener(themeObserver);
  }
}
