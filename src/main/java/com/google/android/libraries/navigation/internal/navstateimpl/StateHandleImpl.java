/*
 * Implements StateHandle, which has no methods. Its constructor takes a state source, a kg.c value
 * and storage, and builds a ConfigWrapper from the storage argument.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.navstate3.StateHandle;
import com.google.android.libraries.navigation.internal.navstate3.StateSource;

public final class StateHandleImpl implements StateHandle {

  public StateHandleImpl(StateSource stateSource, com.google.android.libraries.navigation.internal.kg.c dashboardScreen, com.google.android.libraries.navigation.internal.tj.a storage) {
    new ConfigWrapper(storage);
  }
}
