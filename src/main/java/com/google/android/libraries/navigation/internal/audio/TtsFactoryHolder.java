/*
 * Holds one shared TtsFactoryProvider, created when this class initializes.
 */
package com.google.android.libraries.navigation.internal.audio;

public final class TtsFactoryHolder {
  public static final TtsFactoryProvider factoryProvider = new TtsFactoryProvider();
}
