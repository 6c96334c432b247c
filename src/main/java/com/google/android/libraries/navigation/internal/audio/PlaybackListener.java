/*
 * Load callback that the owner's session reports to: on load it forwards the position and applies
 * focus options, and on the failure callback it resumes the controller and reports a final play
 * state.
 */
package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.executor.ExecutorType;
import com.google.android.libraries.navigation.internal.voice.PlaybackState;
import com.google.android.libraries.navigation.internal.voice.PromptListener;

final class PlaybackListener implements LoadCallback {
  private final VoicePromptController owner;

  PlaybackListener(VoicePromptController controller) {
    this.owner = controller;
  }

  @Override
  public final void onLoaded(AudioSession source) {
    ExecutorType.UI_THREAD.assertCurrentThread(true);
    PromptListener listener = this.owner.playbackListener;
    if (listener != null) {
      this.owner.playbackListener.onProgress(source.getPosition());
    }

    this.owner.focusManager.applyFocus(this.owner.config.options.focusOptions);
  }

  @Override
  public final void onFailed(AudioSession source) {
    ExecutorType.UI_THREAD.assertCurrentThread(true);
    synchronized(this.owner.controller) {
      // Resumes the controller before the listener hears the final state.
      this.owner.controller.resume();
      if (this.owner.playbackListener != null) {
        // A cancel() on the owner takes precedence over the source type.
        if (this.owner.cancelled) {
          this.owner.playbackListener.onPlayStateChanged(PlaybackState.CANCELLED);
        } else {
             // The source type with ordinal 3 is reported as FINISHED_NON_AUDIO, and every other
             // type as FINISHED_AUDIO.
             switch (source.getAudioType().ordinal()) {
                case 3:
                   this.owner.playbackListener.onPlayStateChanged(PlaybackState.FINISHED_NON_AUDIO);
                   break;
                default:
                   this.owner.playbackListener.onPlayStateChanged(PlaybackState.FINISHED_AUDIO);
                   break;
          }
        }
      }

    }
  }
}
