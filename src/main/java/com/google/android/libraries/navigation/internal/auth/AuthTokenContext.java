/*
 * Read-only view of a service type with optional vehicle and task identifiers.
 */
package com.google.android.libraries.navigation.internal.auth;

public abstract class AuthTokenContext {
  public abstract int getServiceType();

  public abstract String getVehicleId();

  public abstract String getTaskId();
}
