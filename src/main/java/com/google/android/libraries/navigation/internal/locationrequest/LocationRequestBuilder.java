/*
 * Assembles a CameraState message for a fixed 1000 by 1000 view at zoom 20 with zero tilt and
 * roll, then, when a location is given, targets it by latitude, longitude and altitude and applies
 * its bearing. Each nested message is filled through its own builder and attached with t() before
 * the next one starts. Every field write follows the same steps: if c_3 is set, p() runs and c_3
 * is cleared, then the field is written on the message held in b_4 and that field's bit is ORed
 * into bitField0_.
 */
package com.google.android.libraries.navigation.internal.locationrequest;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.camerastate.CameraState;
import com.google.android.libraries.navigation.internal.camerastate.GeoPoint;
import com.google.android.libraries.navigation.internal.camerastate.Orientation;
import com.google.android.libraries.navigation.internal.camerastate.ScreenSize;
import com.google.android.libraries.navigation.internal.location4.GmmLocation;

/**
 * Utility class responsible for building camera state requests from a location.
 */
public final class LocationRequestBuilder {

  /**
   * Returns a {@link CameraState} using the location and various other necessary sane
   * parameters.
   */
  public static CameraState buildRequest(final GmmLocation gmmLocation) {
    final at.b builder = (CameraState.Builder) CameraState.DEFAULT_INSTANCE.s();

    final at.b orientationBuilder = (Orientation.Builder) Orientation.DEFAULT_INSTANCE.s();
    if (orientationBuilder.c_3) {
      orientationBuilder.p();
      orientationBuilder.c_3 = false;
    }
    Orientation orientation = (Orientation) orientationBuilder.b_4;
    // Bits are fixed per field, not by write order: bearing 1, tilt 2, roll 4, so this orientation
    // ends with bitField0_ 6.
    orientation.bitField0_ |= 2;
    orientation.tilt = 0.0F;
    if (orientationBuilder.c_3) {
      orientationBuilder.p();
      orientationBuilder.c_3 = false;
    }
    orientation = (Orientation) orientationBuilder.b_4;
    orientation.bitField0_ |= 4;
    orientation.roll = 0.0F;

    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    CameraState cameraState = (CameraState) builder.b_4;
    final Orientation builtOrientation = (Orientation) orientationBuilder.t();
    // getClass() throws NullPointerException if t() gave null, so a null never reaches the field.
    builtOrientation.getClass();
    cameraState.orientation = builtOrientation;
    cameraState.bitField0_ |= 2;

    final at.b screenSizeBuilder = (ScreenSize.Builder) ScreenSize.DEFAULT_INSTANCE.s();
    if (screenSizeBuilder.c_3) {
      screenSizeBuilder.p();
      screenSizeBuilder.c_3 = false;
    }
    ScreenSize screenSize = (ScreenSize) screenSizeBuilder.b_4;
    // Width takes bit 1 and height bit 2, giving bitField0_ 3 for this screen size.
    screenSize.bitField0_ |= 1;
    screenSize.width = 1000;
    if (screenSizeBuilder.c_3) {
      screenSizeBuilder.p();
      screenSizeBuilder.c_3 = false;
    }
    screenSize = (ScreenSize) screenSizeBuilder.b_4;
    screenSize.bitField0_ |= 2;
    screenSize.height = 1000;

    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    cameraState = (CameraState) builder.b_4;
    final ScreenSize builtScreenSize = (ScreenSize) screenSizeBuilder.t();
    builtScreenSize.getClass();
    cameraState.screenSize = builtScreenSize;
    cameraState.bitField0_ |= 4;

    // Set scale to zoom level 20.
    if (builder.c_3) {
      builder.p();
      builder.c_3 = false;
    }
    cameraState = (CameraState) builder.b_4;
    cameraState.bitField0_ |= 8;
    cameraState.zoom = 20.0F;

    // With a null location the camera keeps no target and no bearing; its bits are orientation 2,
    // screen size 4 and zoom 8, so 14.
    if (gmmLocation != null) {
      final at.b geoPointBuilder = (GeoPoint.Builder) GeoPoint.DEFAULT_INSTANCE.s();

      final double latitude = gmmLocation.getLatitude();
      if (geoPointBuilder.c_3) {
        geoPointBuilder.p();
        geoPointBuilder.c_3 = false;
      }
      GeoPoint geoPoint = (GeoPoint) geoPointBuilder.b_4;
      // Latitude takes bit 2 though it is written first, and longitude bit 1; with altitude bit 4
      // the point ends with bitField0_ 7.
      geoPoint.bitField0_ |= 2;
      geoPoint.latitude = latitude;

      final double longitude = gmmLocation.getLongitude();
      if (geoPointBuilder.c_3) {
        geoPointBuilder.p();
        geoPointBuilder.c_3 = false;
      }
      geoPoint = (GeoPoint) geoPointBuilder.b_4;
      geoPoint.bitField0_ |= 1;
      geoPoint.longitude = longitude;

      final double altitude = gmmLocation.getAltitude();
      if (geoPointBuilder.c_3) {
        geoPointBuilder.p();
        geoPointBuilder.c_3 = false;
      }
      geoPoint = (GeoPoint) geoPointBuilder.b_4;
      geoPoint.bitField0_ |= 4;
      geoPoint.altitude = altitude;

      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      cameraState = (CameraState) builder.b_4;
      final GeoPoint builtGeoPoint = (GeoPoint) geoPointBuilder.t();
      builtGeoPoint.getClass();
      cameraState.target = builtGeoPoint;
      cameraState.bitField0_ |= 1;

      // Apply the location's bearing to a copy of the current orientation.
      Orientation currentOrientation = ((CameraState) builder.b_4).orientation;
      // The orientation stored above normally fills this field; the default instance only stands
      // in if it reads null.
      if (currentOrientation == null) {
        currentOrientation = Orientation.DEFAULT_INSTANCE;
      }
      final at.b copyBuilder = (at.b) currentOrientation.a(at.g_2.e, null);
      copyBuilder.a(currentOrientation);
      final at.b bearingBuilder = (Orientation.Builder) copyBuilder;
      final float bearing = gmmLocation.getBearing();
      if (bearingBuilder.c_3) {
        bearingBuilder.p();
        bearingBuilder.c_3 = false;
      }
      final Orientation bearingOrientation = (Orientation) bearingBuilder.b_4;
      // Bit 1 marks the bearing, next to the tilt and roll bits 2 and 4 used above.
      bearingOrientation.bitField0_ |= 1;
      bearingOrientation.bearing = bearing;
      final Orientation updatedOrientation = (Orientation) bearingBuilder.t();

      if (builder.c_3) {
        builder.p();
        builder.c_3 = false;
      }
      cameraState = (CameraState) builder.b_4;
      updatedOrientation.getClass();
      // Replaces the orientation attached earlier, keeping bit 2 set in the camera's bitField0_.
      cameraState.orientation = updatedOrientation;
      cameraState.bitField0_ |= 2;
    }

    // With a location the target adds bit 1, so the result carries bitField0_ 15 rather than 14.
    return (CameraState) builder.t();
  }
}
