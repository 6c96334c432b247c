/*
 * Static setters that write the launch screen's collaborators directly into LauncherActivity
 * fields; DaggerLoginComponent calls all four during injection.
 */
package com.brarilio.driverapp.ui.login;

import com.brarilio.android.identity.Identity;
import com.brarilio.driverapp.delivery.DasherAppUpdateManager;
import com.brarilio.driverapp.deeplink.DeepLinkHandler;

public final class LauncherActivityInjector {
  public static void injectPresenter(LauncherActivity activity, Object presenter) {
    // The parameter is Object and is cast here, so passing anything other than a LoginView fails
    // with ClassCastException at this point.
    activity.presenter = (LoginView) presenter;
  }

  public static void injectNavigator(LauncherActivity activity, DeepLinkHandler navigator) {
    activity.deepLinkHandler = navigator;
  }

  public static void injectAppState(LauncherActivity activity, DasherAppUpdateManager appState) {
    activity.appUpdateManager = appState;
  }

  public static void injectIdentity(LauncherActivity activity, Identity identity) {
    activity.identity = identity;
  }
}
