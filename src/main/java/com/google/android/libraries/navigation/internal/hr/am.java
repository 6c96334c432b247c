/*
 * Abstract value pairing a stroke width with a filled flag.
 */
package com.google.android.libraries.navigation.internal.hr;

abstract class am {
  static am a(int strokeWidth, boolean isFilled) {
    return new a(strokeWidth, isFilled);
  }

  abstract int a();
  abstract boolean b();
}
