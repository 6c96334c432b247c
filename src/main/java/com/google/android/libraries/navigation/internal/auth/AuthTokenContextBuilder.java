/*
 * Fluent builder contract for AuthTokenContext: each setter returns the builder so calls chain,
 * and build yields the finished context.
 */
package com.google.android.libraries.navigation.internal.auth;

public abstract class AuthTokenContextBuilder {
  /**
   * Package-private, so only classes in this package can subclass it.
   */
  AuthTokenContextBuilder() {}

  public abstract AuthTokenContext build();

  public abstract AuthTokenContextBuilder setServiceType(int serviceType);

  public abstract AuthTokenContextBuilder setVehicleId(String vehicleId);

  public abstract AuthTokenContextBuilder setTaskId(String taskId);
}
