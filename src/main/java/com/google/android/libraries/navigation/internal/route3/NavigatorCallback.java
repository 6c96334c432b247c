package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.NavigationApi;

/**
 * Callback interface for use with {@link NavigatorLauncher}.
 */
public interface NavigatorCallback {

  /**
   * Callback result.
   * @param error {@link NavigationApi.ErrorCode} indicating the type of error.
   */
  void onError(@NavigationApi.ErrorCode int error);
}
