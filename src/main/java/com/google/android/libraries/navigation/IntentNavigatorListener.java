package com.google.android.libraries.navigation;

import android.content.Intent;

/** NavigatorListener that hands an Intent to the navigator once it is ready. */
final class IntentNavigatorListener implements NavigationApi.NavigatorListener {
  private final Intent intent;

  IntentNavigatorListener(Intent intent) {
    this.intent = intent;
  }

  /**
   * The intent is handed over only after the navigator is ready. If an error is reported instead,
   * the intent is dropped.
   */
  @Override
  public final void onNavigatorReady(Navigator navigator) {
    navigator.a(intent);
  }

  @Override
  public final void onError(@NavigationApi.ErrorCode int code) {
    // Do nothing
  }
}
