/*
 * Declares a location source that switches between passive, GPS and GPS-plus-network modes, takes
 * requests with a session recorder, reports availability and stops.
 */
package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.qj.SessionRecorder;

public interface LocationProvider {
   void setMode(LocationProvider.ProviderMode mode);

   void requestLocation(LocationProvider.ProviderMode mode, SessionRecorder recorder);

   boolean isAvailable();

   void stop();

   public static enum ProviderMode {
      PASSIVE,
      GPS,
      GPS_AND_NETWORK;
   }
}
