package com.google.android.libraries.navigation.internal.audio;

/**
 * An audio session that plays no sound and reports both callbacks right away.
 */
public final class SilentPrompt extends AudioSession {
  @Override
  public final void onEvent(LoadCallback listener) {
    // Both callbacks run synchronously on the caller's thread, so the session ends as soon as it
    // is started.
    if (listener != null) {
      listener.onLoaded(this);
      listener.onFailed(this);
    }
  }

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final void stop() {
  }

  @Override
  public final long getPosition() {
    // Always -1; this session has no playback position.
    return -1L;
  }
}
