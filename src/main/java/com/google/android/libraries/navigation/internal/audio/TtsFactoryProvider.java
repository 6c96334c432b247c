/*
 * Each a() call returns a new DefaultTextToSpeechFactory, typed as Object; nothing is cached.
 */
package com.google.android.libraries.navigation.internal.audio;

/** Supplies a {@link DefaultTextToSpeechFactory}. */
public final class TtsFactoryProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

  @Override
  public final Object a() {
    return new DefaultTextToSpeechFactory();
  }
}
