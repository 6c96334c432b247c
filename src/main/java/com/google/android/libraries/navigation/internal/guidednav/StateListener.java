/*
 * Callback invoked with a LocationFix whenever onStateChanged is called.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.route.LocationFix;

public interface StateListener {
  void onStateChanged(LocationFix locationFix);
}
