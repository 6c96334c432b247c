package com.google.android.libraries.navigation.internal.location;

/** Controls a data stream that can be paused and resumed. */
public interface Pausable {

  /** Pauses updates. */
  void pause();

  /** Resumes paused updates. */
  void resume();
}
