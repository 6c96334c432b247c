/*
 * Adds the is_foreground and last_update_time fields to a crash report, reading both from
 * ProcessInfo. If ProcessInfo throws its ProcessException, the field gets the text
 * process_not_found instead, so both fields are added either way.
 */
package com.google.android.libraries.navigation.internal.crash;

import com.google.android.libraries.navigation.internal.feedback.CheckInUiState;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;

/** This class is responsible for adding fields with process information to a {@link CheckInUiState}. */
public final class ProcessInfoReporter {

  private final ProcessInfo processUtil;

  public ProcessInfoReporter(ProcessInfo processUtil) {
    super();
    this.processUtil = processUtil;
  }

  /**
   * A time of 1500 becomes the string 1500.
   */
  private final String getLastUpdateTimeString() {
    try {
      long lastUpdateTime = processUtil.getLastUpdateTime();
      return Long.toString(lastUpdateTime);
    } catch (ProcessInfo.ProcessException e) {
      return "process_not_found";
    }
  }

  /**
   * Both fields use append mode, so they add to values already stored under the same keys.
   */
  public final void addProcessInfo(CheckInUiState crashInfo) {
    crashInfo.put(
        "is_foreground",
        getForegroundString(),
        /* appendToExisting= */ true);
    crashInfo.put(
        "last_update_time",
        getLastUpdateTimeString(),
        /* appendToExisting= */ true);
  }

  /**
   * Returns true or false as text, or process_not_found when the lookup fails.
   */
  private final String getForegroundString() {
    try {
      boolean appInForeground = processUtil.isAppInForeground();
      return Boolean.toString(appInForeground);
    } catch (ProcessInfo.ProcessException e) {
      return "process_not_found";
    }
  }
}
