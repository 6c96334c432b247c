/*
 * Filename filter with the same crash-count prefix test, exposed as one shared instance;
 * RecoveryMarkers uses it to find marker files to delete.
 */
package com.google.android.libraries.navigation.internal.tz;

import java.io.File;
import java.io.FilenameFilter;

final class CrashCountFilter implements FilenameFilter {
  public static final FilenameFilter crashCountFilter = new CrashCountFilter();

  /*
   * Accept the pathname if it starts with "_google_maps_sdk_crash_count_".
   */
  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith("_google_maps_sdk_crash_count_");
  }

  private CrashCountFilter() {}
}
