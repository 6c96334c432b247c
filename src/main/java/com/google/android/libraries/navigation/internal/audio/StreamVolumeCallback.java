package com.google.android.libraries.navigation.internal.audio;

import android.media.AudioManager;

/**
 * Applies route controller callbacks to the owning AudioFocusManager.
 */
final class StreamVolumeCallback implements FocusCallback {
  private final AudioFocusManager owner;

  StreamVolumeCallback(AudioFocusManager owner) {
    this.owner = owner;
  }

  @Override
  public final void restore() {
    synchronized (owner.lock) {
      // Apply pending volume adjustment
      if (owner.volumeDelta != 0) {
        final int streamType = AudioManager.STREAM_MUSIC;
        // Example: volume 12 with volumeDelta 5 on a stream whose maximum is 15 gives 15; volume 2
        // with delta -4 gives 0.
        int volume = owner.audioManager.getStreamVolume(streamType) + owner.volumeDelta;

        // Clamp the new volume to ensure it is within the legal range for this stream.
        volume = Math.min(Math.max(volume, 0), owner.audioManager.getStreamMaxVolume(streamType));

        owner.audioManager.setStreamVolume(streamType, volume, AudioManager.FLAG_SHOW_UI);
        // Cleared after use, so the offset is applied once per pending adjustment.
        owner.volumeDelta = 0;
      }
      // Update state
      owner.focusState = AudioFocusManager.FocusMode.MODE_NONE;
      owner.lock.stop();
    }
  }

  @Override
  public final void stop() {
    synchronized (owner.lock) {
      // Focus is abandoned before playback resumes, and both happen under the manager's lock.
      owner.abandonFocus();
      owner.lock.resume();
    }
  }
}
