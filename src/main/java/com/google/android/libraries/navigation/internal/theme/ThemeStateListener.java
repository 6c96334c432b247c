/*
 * Listens for theme changes and posts the matching day or night mode on an event bus.
 */
package com.google.android.libraries.navigation.internal.theme;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.features.DayNightMode;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.nightmode.NightModeController.Theme;
import com.google.android.libraries.navigation.internal.wn.ListenableValue;
import com.google.android.libraries.navigation.internal.wn.ValueListener;

/**
 * Day/Night theme changed value listener.
 */
final class ThemeStateListener implements ValueListener<Theme> {

  private final EventBus themeSink;

  ThemeStateListener(EventBus themeSink) {
    this.themeSink = themeSink;
  }

  @Override
  public final void onChanged(ListenableValue<Theme> value) {
    // A null theme value throws here, so nothing is posted for it.
    Theme theme = Preconditions.checkNotNull(value.getValue());
    // Only Theme.DAY maps to DAY, and every other theme value maps to NIGHT.
    themeSink.post(theme.equals(Theme.DAY) ? DayNightMode.DAY : DayNightMode.NIGHT);
  }
}
