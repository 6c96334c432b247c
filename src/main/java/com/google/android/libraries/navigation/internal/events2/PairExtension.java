/*
 * Holds one static extension pairing Events.ServiceRequest with PairMessage, made by at.a when the
 * class loads.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.core.ej;

public final class PairExtension {
  public static final at.h_2<Events.ServiceRequest, PairMessage> extension;

  public PairExtension() {
  }

  static {
    Events.ServiceRequest serviceRequest = Events.ServiceRequest.DEFAULT_INSTANCE;
    // Touching DEFAULT_INSTANCE here makes PairMessage finish its static setup first.
    PairMessage pairMessage = PairMessage.DEFAULT_INSTANCE;
    extension = at.a(serviceRequest, pairMessage, pairMessage, null, 286429241, ej.MESSAGE, PairMessage.class);
  }
}
