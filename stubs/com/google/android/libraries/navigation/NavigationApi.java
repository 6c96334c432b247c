// Stand-in for the navigation SDK's entry point (NavigationApi): no navigation engine. The terms
// answer is kept in the app's SharedPreferences and asked for in a plain dialog; a navigator is
// handed out once the terms are accepted and location permission is granted.
package com.google.android.libraries.navigation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Process;

public final class NavigationApi {

  /** The codes a {@link NavigatorListener} receives. */
  public @interface ErrorCode {
    int NOT_AUTHORIZED = 1;
    int TERMS_NOT_ACCEPTED = 2;
    int NETWORK_ERROR = 3;
    int LOCATION_PERMISSION_MISSING = 4;
  }

  public interface OnTermsResponseListener {
    void onTermsResponse(boolean accepted);
  }

  public interface NavigatorListener {
    void onNavigatorReady(Navigator navigator);

    void onError(@ErrorCode int errorCode);
  }

  private static final String PREFERENCES = "navigation_sdk";
  private static final String TERMS_ACCEPTED = "terms_accepted";
  private static Navigator navigator;

  private NavigationApi() {}

  private static SharedPreferences preferences(Context context) {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }

  public static boolean areTermsAccepted(Application application) {
    return preferences(application).getBoolean(TERMS_ACCEPTED, false);
  }

  public static void showTermsAndConditionsDialog(Activity activity, String companyName, String title,
      TermsAndConditionsUIParams uiParams, OnTermsResponseListener listener,
      TermsAndConditionsCheckOption checkOption) {
    new AlertDialog.Builder(activity)
        .setTitle(title == null || title.isEmpty() ? companyName : title)
        .setMessage("To use in-app navigation, accept the navigation service's terms and conditions.")
        .setCancelable(false)
        .setPositiveButton("Accept", (dialog, which) -> {
          preferences(activity).edit().putBoolean(TERMS_ACCEPTED, true).apply();
          listener.onTermsResponse(true);
        })
        .setNegativeButton("Cancel", (dialog, which) -> listener.onTermsResponse(false))
        .show();
  }

  /** Hands out the navigator without showing the terms: they must have been accepted already. */
  public static void getNavigatorNoToS(Application application, NavigatorListener listener) {
    if (!areTermsAccepted(application)) {
      listener.onError(ErrorCode.TERMS_NOT_ACCEPTED);
    } else if (application.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(),
        Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
      listener.onError(ErrorCode.LOCATION_PERMISSION_MISSING);
    } else {
      if (navigator == null) {
        navigator = new Navigator(application);
      }
      listener.onNavigatorReady(navigator);
    }
  }

  /** Null until the terms are accepted. */
  public static NavigationTransactionRecorder getTransactionRecorder(Application application) {
    return areTermsAccepted(application) ? new NavigationTransactionRecorder() : null;
  }
}
