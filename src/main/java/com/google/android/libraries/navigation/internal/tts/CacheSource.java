package com.google.android.libraries.navigation.internal.tts;

/**
 * Where speech comes from: the network or local storage.
 */
public enum CacheSource {
  NETWORK,
  LOCAL
}
