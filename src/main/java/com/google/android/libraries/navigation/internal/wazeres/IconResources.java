/*
 * Gives named int constants for drawable ids from the generated R class; each holds an id that is
 * resolved through Android resources.
 */
package com.google.android.libraries.navigation.internal.wazeres;

import com.google.android.libraries.navigation.R;

/** Drawable resource ids. */
public final class IconResources {
  public static final int wazeLogo = R.drawable.wazelogo;
  public static final int cancelIcon = R.drawable.quantum_ic_cancel_white_24;
  public static final int checkCircleIcon = R.drawable.quantum_ic_check_circle_black_48;
  public static final int helpIcon = R.drawable.quantum_ic_help_black_24;
}
