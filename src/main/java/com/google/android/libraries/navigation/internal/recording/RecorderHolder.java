/*
 * Keeps the SessionRecorder passed to its constructor in a final field; the class declares no
 * methods besides its constructor.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public class RecorderHolder {
  private static final Logger LOGGER =
      Logger.getLogger("com/google/android/libraries/navigation/internal/aw/b");
  private static final String TAG = RecorderHolder.class.getSimpleName();
  private final SessionRecorder recorder;

  /**
   * Stores the recorder as given, with no null check.
   */
  public RecorderHolder(SessionRecorder recorder) {
    this.recorder = recorder;
  }
}
