package com.google.android.libraries.navigation.internal.style;

/**
 * Listener registered on a {@link StyleView}.
 */
public interface ReadyListener {
  /** Called when the style is ready. */
  void onReady();
}
