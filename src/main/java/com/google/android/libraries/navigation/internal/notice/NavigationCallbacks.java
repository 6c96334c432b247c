/*
 * Declares the calls an implementer receives: start, pause, resume and stop; setters for a
 * location update, a directions map request, a display mode with a forward flag, and an ETA unit;
 * and an isActive query.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.alternates.AlternateDisplayMode;
import com.google.android.libraries.navigation.internal.alternates.EtaUnit;
import com.google.android.libraries.navigation.internal.directions2.DirectionsMapRequest;
import com.google.android.libraries.navigation.internal.route.LocationUpdate;

public interface NavigationCallbacks {
  void start();
  void setNotice(LocationUpdate locationUpdate);
  void setListener(DirectionsMapRequest listener);
  void setState(AlternateDisplayMode displayMode, boolean forward);
  void setCallback(EtaUnit callback);
  void stop();
  void pause();
  void resume();
  boolean isActive();
}
