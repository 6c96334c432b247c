/*
 * Callback through which a prompt player signals that a requested playback finished.
 */
package com.google.android.libraries.navigation.internal.audio;

public interface PlaybackCallback {
  void onComplete();
}
