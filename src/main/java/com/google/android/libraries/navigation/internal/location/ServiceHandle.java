/*
 * Immutable wrapper that carries one AudioCue reference in a public final field set at
 * construction.
 */
package com.google.android.libraries.navigation.internal.location;

import com.google.android.libraries.navigation.internal.navproto.AudioCue;

/** Holds a single {@link AudioCue}. */
public final class ServiceHandle {
  public final AudioCue service;

  public ServiceHandle(AudioCue service) {
    this.service = service;
  }
}
