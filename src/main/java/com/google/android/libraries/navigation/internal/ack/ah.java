/*
 * Static creation helpers for the delegate's factory: the map core from an engine, listener
 * registry and key, the touch and map-type bridges, and a new camera clamper, with the single
 * shared instance passed as the factory argument.
 */
package com.google.android.libraries.navigation.internal.ack;

import com.google.android.libraries.navigation.internal.camera.bz;
import com.google.android.libraries.navigation.internal.camera2.q;

/** Creates internal components during map construction. */
final class ah {

  public static final ah a = new ah();

  private ah() {}

  public static com.google.android.libraries.navigation.internal.hl.b a(
      com.google.android.libraries.navigation.internal.hl.g_2 engine,
      q listenerRegistry,
      String apiKey) {
    // Passes the engine's aq() value and null for the fourth argument.
    return com.google.android.libraries.navigation.internal.hl.b.a(engine, listenerRegistry, engine.aq(), null, apiKey);
  }

  public static u a(com.google.android.libraries.navigation.internal.fl.b indoorState) {
    return new u(indoorState);
  }

  public static au a(bz mapTypeSource) {
    return new au(mapTypeSource);
  }

  public static com.google.android.libraries.navigation.internal.acl.d a() {
    return new com.google.android.libraries.navigation.internal.acl.d();
  }
}
