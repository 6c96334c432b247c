/*
 * Turns each camera-update request into a CameraUpdateCommand, hands it to d.a and returns what
 * that gives back. Zoom in and zoom out reuse one shared instance each, because those command
 * classes have no fields. Every other request builds a new command that holds its arguments.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.navigation.internal.sa.a;
import com.google.android.libraries.navigation.internal.sa.d;
import com.google.android.libraries.navigation.internal.sq.c;

/**
 * Defines a set of camera updates, each backed by a {@link CameraUpdateCommand}.
 */
public final class CameraUpdateCommandFactory extends c {
  /** {@link CameraUpdateCommand} which incrementally zooms in the user camera. */
  private static final CameraUpdateCommand zoomInCommand = new ZoomInCommand();

  /** {@link CameraUpdateCommand} which incrementally zooms out the user camera. */
  private static final CameraUpdateCommand zoomOutCommand = new ZoomOutCommand();

  /**
   * The same zoomInCommand is wrapped on every call; sharing it works because ZoomInCommand keeps
   * no per-call state.
   */
  @Override
  public final a a() {
    return d.a(zoomInCommand);
  }

  @Override
  public final a b() {
    return d.a(zoomOutCommand);
  }

  /**
   * a(float) builds an absolute ZoomToCommand, while b(float) below builds a relative
   * ZoomByCommand; the two overloads differ only in name, so swapping them changes meaning with no
   * compile error.
   */
  @Override
  public final a a(float zoomValue) {
    return d.a(new ZoomToCommand(zoomValue));
  }

  @Override
  public final a b(float zoomValue) {
    return d.a(new ZoomByCommand(zoomValue));
  }

  /**
   * x and y become the fixed focus point of ZoomByFixingCommand, passed in that order after the
   * zoom value.
   */
  @Override
  public final a a(float zoomValue, int x, int y) {
    return d.a(new ZoomByFixingCommand(zoomValue, x, y));
  }

  @Override
  public final a a(float offsetX, float offsetY) {
    return d.a(new ScrollByCommand(offsetX, offsetY));
  }

  @Override
  public final a a(CameraPosition cameraPosition) {
    return d.a(new NewCameraPositionCommand(cameraPosition));
  }

  @Override
  public final a a(LatLng target) {
    return d.a(new NewLatLngCommand(target));
  }

  @Override
  public final a a(LatLng target, float zoomValue) {
    return d.a(new NewLatLngZoomCommand(target, zoomValue));
  }

  @Override
  public final a a(LatLngBounds bounds, int padding) {
    return d.a(new NewLatLngBoundsCommand(bounds, padding));
  }

  /**
   * The arguments arrive as bounds, width, height, padding and are passed in that same order to
   * the constructor, which stores each one in its own field.
   */
  @Override
  public final a a(
      LatLngBounds bounds, int width, int height, int padding) {
    return d.a(new NewLatLngBoundsWithDimensionsCommand(bounds, width, height, padding));
  }
}
