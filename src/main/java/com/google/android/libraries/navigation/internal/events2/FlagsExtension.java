/*
 * Holds one static extension pairing Events.ServiceRequest with FlagsMessage, created by at.a when
 * the class loads, from both default instances.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ej;

public final class FlagsExtension {
  public static final at.h_2<Events.ServiceRequest, FlagsMessage> extension;

  public FlagsExtension() {
  }

  static {
    Events.ServiceRequest serviceRequest = Events.ServiceRequest.DEFAULT_INSTANCE;
    // Reading this field first runs FlagsMessage's static initializer if it has not run yet.
    FlagsMessage flagsMessage = FlagsMessage.DEFAULT_INSTANCE;
    extension = at.a(serviceRequest, flagsMessage, flagsMessage, null, 236878880, ej.MESSAGE, FlagsMessage.class);
  }
}
