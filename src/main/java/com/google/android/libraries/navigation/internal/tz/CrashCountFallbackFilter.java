/*
 * Filename filter matching crash-count marker files by name prefix, exposed as one shared
 * instance; RecoveryMarkers uses it when listing crash-count markers.
 */
package com.google.android.libraries.navigation.internal.tz;

import java.io.File;
import java.io.FilenameFilter;

final class CrashCountFallbackFilter implements FilenameFilter {
  public static final FilenameFilter crashCountFallbackFilter = new CrashCountFallbackFilter();

  /*
   * Accept the pathname if it starts with "_google_maps_sdk_crash_count_".
   */
  @Override
  public final boolean accept(File dir, String name) {
    // The directory is ignored; only the name decides.
    return name.startsWith("_google_maps_sdk_crash_count_");
  }

  private CrashCountFallbackFilter() {}
}
