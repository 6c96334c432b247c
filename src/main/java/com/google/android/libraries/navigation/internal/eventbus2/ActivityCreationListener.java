/*
 * Callback interface whose onCreate receives an Activity and its Bundle.
 */
package com.google.android.libraries.navigation.internal.eventbus2;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCreationListener extends b {
  void onCreate(Activity activity, Bundle bundle);
}
