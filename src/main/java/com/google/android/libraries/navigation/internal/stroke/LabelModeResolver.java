/*
 * Maps a stored number to its LabelMode through forNumber, yielding null for anything but 0, 1 or
 * 2.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.core.ba;
import com.google.android.libraries.navigation.internal.core.bb;

final class LabelModeResolver
    implements ba {

  @Override
  public final bb a(int number) {
    return LabelExtensions.LabelMode.forNumber(number);
  }
}
