/*
 * Declares callbacks for camera activity: start, a target position, moves with location, elevation
 * and distance in meters, idle and stop.
 */
package com.google.android.libraries.navigation.internal.camera4;

import com.google.android.apps.gmm.map.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.route.LatLng2;

public interface CameraListener {
  void onCameraStart();
  void onCameraTarget(LatLngPoint position);
  void onCameraMove(LatLng2 location, float elevation, double distanceMeters);
  void onCameraIdle();
  void onCameraStop();
}
