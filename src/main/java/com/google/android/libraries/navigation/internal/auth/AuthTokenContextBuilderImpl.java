/*
 * Collects the three context fields and builds an immutable AuthTokenContextImpl. Only the service
 * type is required; vehicle and task IDs may stay null.
 */
package com.google.android.libraries.navigation.internal.auth;

public final class AuthTokenContextBuilderImpl extends AuthTokenContextBuilder {
  /**
   * Boxed so that null can mean "never set", which the int setter alone cannot express.
   */
  private Integer serviceType;
  private String vehicleId;
  private String taskId;

  public final AuthTokenContextBuilder setServiceType(int serviceType) {
    this.serviceType = serviceType;
    return this;
  }

  public final AuthTokenContextBuilder setTaskId(String taskId) {
    this.taskId = taskId;
    return this;
  }

  public final AuthTokenContextBuilder setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  public final AuthTokenContext build() {
    String missingProperties = "";
    // Only serviceType is checked. For example, calling just setVehicleId and then build throws
    // "Missing required properties: serviceType".
    if (serviceType == null) {
      missingProperties = new String("".concat(" serviceType"));
    }
    if (!missingProperties.isEmpty())
      throw new IllegalStateException(new String("Missing required properties:".concat(missingProperties)));

    // Unboxing serviceType cannot hit null here because of the check above.
    return new AuthTokenContextImpl(serviceType, vehicleId, taskId);
  }
}
