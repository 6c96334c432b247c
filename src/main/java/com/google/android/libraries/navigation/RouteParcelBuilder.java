/*
 * Builds RouteParcel instances from the public type field and an empty step array, with a null
 * origin, null indexes and enabled false.
 */
package com.google.android.libraries.navigation;

/**
 * Builder for RouteParcel
 */
public final class RouteParcelBuilder {
  public int type = 0;
  private boolean enabled = false;

  private ap[] steps = new ap[0];

  public RouteParcelBuilder() {}

  public final RouteParcel build() {
    return new RouteParcel(type, null, steps,
        false, null, null);
  }
}
