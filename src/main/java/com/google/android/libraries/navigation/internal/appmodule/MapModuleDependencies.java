/*
 * Accepts ten collaborators through its constructor, whose body is empty. No field is declared and
 * no argument is stored or read, so an instance carries no state.
 */
package com.google.android.libraries.navigation.internal.appmodule;

import com.google.android.libraries.navigation.internal.navstate3.e_2;

/** Map module dependencies container. */
public class MapModuleDependencies {
  /**
   * Null arguments have no effect here, since the body never touches them.
   */
  public MapModuleDependencies(
      com.google.android.libraries.navigation.internal.kb.b settings,
      e_2 stateHandle,
      com.google.android.libraries.navigation.internal.lb.c trafficDataSettings,
      TrafficSuppressionRules rules,
      com.google.android.libraries.navigation.internal.kb.a notificationSettings,
      com.google.android.libraries.navigation.internal.nf.j_2 paramsFetchRequest,
      com.google.android.libraries.navigation.internal.ek.a dataStore,
      com.google.android.libraries.navigation.internal.tj.a clock,
      com.google.android.libraries.navigation.internal.dy.b locationSource,
      com.google.android.libraries.navigation.internal.ku.b displaySettings) {}
}
