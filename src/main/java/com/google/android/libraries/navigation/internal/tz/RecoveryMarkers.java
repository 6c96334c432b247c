package com.google.android.libraries.navigation.internal.tz;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Recovery markers control the recovery state using marker files in the App's local storage:
 * a recovery-needed marker and crash count markers.
 */
public final class RecoveryMarkers {
  private static final String logTag = "a";
  private RecoveryMarkers() {}

  /**
   * Returns true if the recovery marker file is present.
   * It indicates that recovery is needed before initializing the Sdk.
   */
  public static boolean isRecoveryNeeded(String appFile) {
    // Only the file's presence matters; its contents are never read.
    File marker = new File(appFile, "_google_maps_sdk_recovery_needed_");
    return marker.exists();
  }

  /**
   * Returns the names of the crash count marker files in the given folder.
   */
  public static String[] listCrashCountMarkers(String appFile) {
    File folder = new File(appFile);
    // File.list returns null if appFile is not a directory or cannot be read.
    return folder.list(CrashCountFallbackFilter.crashCountFallbackFilter);
  }

  /**
   * Clears the recovery state and the crash counts.
   */
  public static void clearRecoveryState(String appFile) {
    deleteMarker(appFile, "_google_maps_sdk_recovery_needed_");
    File folder = new File(appFile);
    // Only files with the crash-count prefix are deleted; other files in the folder stay.
    String[] names = folder.list(CrashCountFilter.crashCountFilter);
    if (names == null) {
      return;
    }
    for (String name : names) {
      deleteMarker(appFile, name);
    }
  }


  /**
   * Returns true only if this call created the file. An existing file or an IOException gives
   * false.
   */
  public static boolean createMarker(String appFile, String name) {
    File file = new File(appFile, name);
    try {
      // createNewFile returns false when the file already exists, so a second create of the same
      // marker reports false.
      if (file.createNewFile()) {
        Log.w(logTag, "File created: " + name);
        return true;
      } else {
        Log.w(logTag, "Couldn't create marker: " + name);
      }
    } catch (IOException e) {
      // It will return false below.
    }
    return false;
  }

  public static void deleteMarker(String appFile, String name) {
    File file = new File(appFile, name);
    if (file.delete()) {
      Log.w(logTag, "Marker deleted: " + name);
    } else {
      Log.w(logTag, "Couldn't delete marker: " + name);
    }
  }

  public static boolean createCrashCountMarker(String appFile, int crashState) {
    // For example, crashState 2 gives "_google_maps_sdk_crash_count_2", which both crash-count
    // filters accept.
    String markerName = "_google_maps_sdk_crash_count_" + crashState;
    return createMarker(appFile, markerName);
  }

}
