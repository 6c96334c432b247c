/*
 * Defines ConfigWrapper, whose constructor takes a clock and keeps no state.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.clock.a;

public class ConfigWrapper {

  public ConfigWrapper(a clock) {
  }
}
