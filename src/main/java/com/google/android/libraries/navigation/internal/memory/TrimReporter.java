package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange.AppState;

/** Callback notified of an application state change. */
interface TrimReporter {
  /**
   * MemoryTrimmer installs a lambda with this shape, and each call it receives starts one
   * recording.
   */
  void report(AppState appState, String processName);
}
