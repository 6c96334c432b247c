package com.google.android.libraries.navigation.internal.audio;

import com.google.android.libraries.navigation.internal.request.VoiceRequest;
import com.google.android.libraries.navigation.internal.timing.PlayTiming;

import java.util.Locale;

/** A {@link VibrationStrategy} that can also play requests and be given a locale. */
public interface PromptPlayer extends VibrationStrategy {

  /** Sets the Locale for a player to support. */
  void setLocale(Locale locale);

  /** Plays the given request, reporting back to {@code listener}. */
  void play(VoiceRequest req, PlaybackCallback listener, PlayTiming.Mode mode);

}
