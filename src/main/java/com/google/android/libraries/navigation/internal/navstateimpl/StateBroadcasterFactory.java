/*
 * Produces a new StateBroadcaster each time a() is called.
 */
package com.google.android.libraries.navigation.internal.navstateimpl;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class StateBroadcasterFactory implements f_2 {

  @Override
  public final Object a() {
    return new StateBroadcaster();
  }
}
