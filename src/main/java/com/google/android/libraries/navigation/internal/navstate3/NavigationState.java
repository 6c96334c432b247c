package com.google.android.libraries.navigation.internal.navstate3;

import com.google.android.libraries.navigation.internal.navproto.ar;
import com.google.android.libraries.navigation.internal.act.at;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * A snapshot of the navigation state. It does not change; a new instance replaces it when the
 * underlying settings change.
 */
public interface NavigationState {

  Integer getGroupId(ar.a.a_2 key);

  dy<ar.a.a_2> getKeys();

  /**
   * The groups come from the settings at the time the snapshot was built.
   */
  Iterable<at.c> getGroups();

  boolean isMarked(ar.a.a_2 key);

  /**
   * Returns null for keys that have no associated info.
   */
  at.a getInfo(ar.a.a_2 key);
}
