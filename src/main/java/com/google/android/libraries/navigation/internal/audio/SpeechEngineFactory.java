/*
 * Strategy that turns a request's bundled sound resource into an audio session; reset does
 * nothing.
 */
package com.google.android.libraries.navigation.internal.audio;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.request.VoiceRequest;
import com.google.android.libraries.navigation.internal.uw.VolumeProfile;

public final class SpeechEngineFactory implements VibrationStrategy {
  private final Resources resources;
  private final PrefStore prefs;
  private final SoundSourceFactory soundSourceFactory;

  SpeechEngineFactory(Resources resources, SoundSourceFactory soundSourceFactory, PrefStore prefs) {
    this.resources = resources;
    this.soundSourceFactory = soundSourceFactory;
    this.prefs = prefs;
  }

  @Override
  public final void reset() {
  }

  @Override
  public final AudioSession patternFor(VoiceRequest request) {
    // The volume profile is read from preferences again on every call, so a changed setting
    // applies to the next request.
    VolumeProfile profile = VolumeProfile.fromPreferences(this.prefs);
    // Requests without a sound resource yield null rather than a session.
    return request.hasSoundResource() ? this.soundSourceFactory.createFromResource(this.resources, request.soundResId, profile) : null;
  }
}
