/*
 * Immutable value holder behind AuthTokenContext. Equality and hashing use all three fields, and
 * equals accepts any AuthTokenContext through its getters, so a context from another subclass with
 * the same values compares equal.
 */
package com.google.android.libraries.navigation.internal.auth;

final class AuthTokenContextImpl extends AuthTokenContext {
  private final int serviceType;
  private final String vehicleId;
  private final String taskId;

  AuthTokenContextImpl(int serviceType, String vehicleId, String taskId) {
    this.serviceType = serviceType;
    this.vehicleId = vehicleId;
    this.taskId = taskId;
  }

  public final int getServiceType() {
    return serviceType;
  }

  public final String getVehicleId() {
    return this.vehicleId;
  }

  public final String getTaskId() {
    return taskId;
  }

  /**
   * Compares against any AuthTokenContext through its getters, not only this class. A null
   * vehicleId or taskId equals only null.
   */
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof AuthTokenContext)) {
      return false;
    } else {
      AuthTokenContext other = (AuthTokenContext) o;
      return (serviceType == other.getServiceType()) &&
              (vehicleId == null ? other.getVehicleId() == null : vehicleId.equals(other.getVehicleId())) &&
              (taskId == null ? other.getTaskId() == null : taskId.equals(other.getTaskId()));
    }
  }

  public final int hashCode() {
    // Folds the fields in order, XORing with 1000003 and multiplying by it. A null ID contributes
    // 0, which keeps the hash consistent with equals, where null matches only null.
    return ((((serviceType ^ 1000003) * 1000003 ^ (vehicleId == null
            ? 0
            : vehicleId.hashCode())) * 1000003) ^ (taskId == null
            ? 0
            : taskId.hashCode()));
  }

  public final String toString() {
    // Presized capacity: the fixed text is 51 characters and the int needs at most 11, giving 62.
    // String.valueOf counts a null ID as "null", 4 characters.
    return new StringBuilder(62 + String.valueOf(this.vehicleId).length() + String.valueOf(this.taskId).length()).append("AuthTokenContext{serviceType=").append(serviceType).append(", vehicleId=").append(this.vehicleId).append(", taskId=").append(this.taskId).append("}").toString();
  }
}
