package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.contentquery.ContentQuerier;
import com.google.android.libraries.navigation.internal.contentquery.QueryException;
import com.google.android.libraries.navigation.internal.util.Logs;

/** Utility functions to read "Use My Location" setting state. */
public final class UseMyLocationSettings {

  /**
   * Registration and the query use the same URI, so observers fire for the provider the setting is
   * read from.
   */
  private static final Uri partnerSettingsUri =
      Uri.parse("content://com.google.settings/partner");

  /** Registers the specified observer to track changes of the "Use My Location" setting. */
  public static void registerObserver(Context context, ContentObserver observer) {
    try {
      // true also reports changes to descendant URIs. A failure is only logged, leaving the
      // observer unregistered.
      context.getContentResolver().registerContentObserver(partnerSettingsUri, true, observer);
    } catch (RuntimeException e) {
      Logs.logException("Failed to register a content observer for 'Use My Location' setting", e);
    }
  }

  /** Returns whether the location settings activity exists and the stored setting is 0. */
  public static boolean isUseMyLocationEnabled(Context context) {
    // Only a stored 0 counts as enabled, so the fallback value 2 reads as disabled. The activity
    // check runs first, so no query is made when it is missing.
    return hasLocationSettingsActivity(context)
        && readUseMyLocationSetting(context) == 0;
  }

  private static boolean hasLocationSettingsActivity(Context context) {
    return context
        .getPackageManager()
        .resolveActivity(
            new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS"),
            PackageManager.MATCH_DEFAULT_ONLY)
        != null;
  }

  /**
   * Queries the content provider for 'Use My Location' setting.
   *
   * @return the stored value, or 2 if it is unset or cannot be read.
   */
  private static int readUseMyLocationSetting(Context context) {
    try {
      ContentQuerier querier = new ContentQuerier(context);
      Cursor cursor = querier.query(partnerSettingsUri, new String[]{"value"},
          "name=?", new String[]{"use_location_for_services"}, null);
      // A null cursor, no rows or a null value all fall through to the fallback 2.
      if (cursor != null) {
        try {
          if (cursor.moveToNext()) {
            if (!cursor.isNull(0)) {
              // A non-numeric value throws NumberFormatException, which the finally block lets
              // through after closing the cursor, and the outer catch then logs.
              return Integer.parseInt(cursor.getString(0));
            }
          }
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
      }
    } catch (RuntimeException  | QueryException e) {
      Logs.logException("Failed to get 'Use My Location' setting", e);
    }
    // Unset or unreadable setting.
    return 2;
  }
}
