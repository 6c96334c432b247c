package com.google.android.libraries.navigation.internal.qf;

/** Available button sizes. */
public enum ButtonSize {
  /** Create a small button. */
  SMALL,

  /** Create a moderately smaller than medium size button. */
  MOD_SMALL,

  /** Create a medium size button. */
  MEDIUM,

  /** Create a large size button. */
  LARGE,

  /** Create an extra large size button. */
  EXTRA_LARGE,
}
