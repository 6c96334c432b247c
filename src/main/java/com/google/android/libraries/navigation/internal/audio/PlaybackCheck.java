/*
 * Runnable that, under the controller's lock, obtains audio focus for the owner's prepared session
 * and then starts it, reporting local or network playback and playback start to the controller's
 * events.
 */
package com.google.android.libraries.navigation.internal.audio;

/** Requests audio focus when needed and then starts the prepared playback. */
final class PlaybackCheck implements Runnable {
  private final VoicePromptController owner;

  PlaybackCheck(VoicePromptController controller) {
    this.owner = controller;
  }

  @Override
  public final void run() {
    synchronized(this.owner.controller) {
      if (this.owner.playback != null && this.owner.playback.getAudioType() != SourceType.NON_AUDIO) {
        int focusMode = this.owner.focusManager.requestFocus(this.owner.config);
        // Focus refused: the prompt is reported as not played and the session never starts.
        if (focusMode == AudioFocusManager.Result.FAILED) {
          this.owner.notifyFailure();
          return;
        }
        // DELAYED leaves the session unstarted, and this run does not try again.
        if (focusMode == AudioFocusManager.Result.DELAYED) {
          return;
        }
      }

      if (this.owner.playback != null && this.owner.playback.getAudioType() == SourceType.LOCAL) {
        this.owner.controller.events.onLocalPlayback();
      }
      if (this.owner.playback != null && this.owner.playback.getAudioType() == SourceType.NETWORK) {
        this.owner.controller.events.onNetworkPlayback();
      }
      if (this.owner.playback != null) {
        this.owner.playback.onEvent(this.owner.listener);
        this.owner.controller.events.onPlaybackStarted();
      }
    }
  }
}
