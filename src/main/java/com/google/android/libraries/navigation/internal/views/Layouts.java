/*
 * Exposes two layout resource ids from the library's R class as int constants, one for a progress
 * bar and one for a horizontal divider.
 */
package com.google.android.libraries.navigation.internal.views;

import com.google.android.libraries.navigation.R;

/**
 * Predefined layouts.
 */
public final class Layouts {
  /** A progress bar layout. */
  public static final int PROGRESS_BAR = R.layout.viewbinder_gmmprogressbar_internal;

  public static final int HORIZONTAL_DIVIDER = R.layout.viewbinder_horizontaldivider_internal;
}
