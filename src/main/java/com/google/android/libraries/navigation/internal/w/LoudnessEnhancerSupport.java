package com.google.android.libraries.navigation.internal.w;

import android.media.audiofx.AudioEffect;
import android.os.Build;

import com.google.android.libraries.navigation.internal.util.n_2;
import com.google.android.libraries.navigation.internal.zx.b;

/** Utilities for checking if the loudness enhancers API is supported. */
public final class LoudnessEnhancerSupport {
  private static final b logger = b.a("com/google/android/libraries/navigation/internal/w/a");

  /** Returns whether LoudnessEnhancer is supported on this device. */
  public static boolean isLoudnessEnhancerSupported() {
    // The loudness enhancer effect type exists only from KitKat, so older releases report
    // unsupported without querying effects.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      return false;
    }
    try {
      AudioEffect.Descriptor[] effects = AudioEffect.queryEffects();
      // A null effect list is treated as unsupported.
      if (effects != null) {
        for (AudioEffect.Descriptor effect : effects) {
          if (effect.type.equals(AudioEffect.EFFECT_TYPE_LOUDNESS_ENHANCER)) {
            return true;
          }
        }
        // A non-null list with no loudness enhancer entry, including an empty list, means
        // unsupported.
        return false;
      } else {
        return false;
      }
    } catch (Throwable e) {
      // Any Throwable is reported and treated as "not supported".
      n_2.a(logger, new RuntimeException(e));
    }
    return false;
  }
}
