package com.google.android.libraries.navigation.internal.audio;

import java.util.Locale;

/** A {@link PromptPlayer} that can tell whether it serves a given locale. */
public interface LocalePromptPlayer extends PromptPlayer {
  /** Whether this player is dedicated to the specified {@code locale}. */
  boolean isLocaleSupported(Locale locale);
}
