package com.google.android.libraries.navigation.internal.audio;

/**
 * Callback interface for audio source events.
 */
public interface LoadCallback {
  /**
   * Called when the source starts.
   *
   * @param source An audio source
   */
  void onLoaded(AudioSession source);

  /**
   * Called when the source is done or has nothing to play.
   *
   * @param source An audio session
   */
  void onFailed(AudioSession source);
}
