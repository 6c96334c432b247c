package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.request.VoiceRequest;

/** A {@link PromptPlayer} that can tell whether it handles a given request. */
public interface RoutablePromptPlayer extends PromptPlayer {
  /** Whether this player can play the {@code request}. */
  boolean canPlay(VoiceRequest request);
}
