/*
 * Carries the terms dialog's answer back into DefaultNavigatorLauncher.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;

/** Starts navigation once the terms are accepted, and reports an error otherwise. */
final class TermsResponseHandler implements NavigationApi.OnTermsResponseListener {
  private final DefaultNavigatorLauncher navigatorLauncher;
  private final NavigatorCallback callback;

  TermsResponseHandler(DefaultNavigatorLauncher navigatorLauncher, NavigatorCallback callback) {
    this.navigatorLauncher = navigatorLauncher;
    this.callback = callback;
  }

  @Override
  public final void onTermsResponse(boolean accepted) {
    // Acceptance continues with the permission and state checks of startNavigation. Rejection ends
    // with code 2, the same code start uses when no activity exists.
    if (accepted) {
      navigatorLauncher.startNavigation(callback);
    } else {
      callback.onError(2);
    }
  }
}
