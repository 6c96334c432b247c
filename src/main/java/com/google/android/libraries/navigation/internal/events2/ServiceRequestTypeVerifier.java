/*
 * Accepts an int exactly when ServiceRequestType.forNumber maps it to a constant, so 0 through 5
 * and 100 pass while 6 through 99 and negatives fail.
 */
package com.google.android.libraries.navigation.internal.events2;

import com.google.android.libraries.navigation.internal.core.bd;

final class ServiceRequestTypeVerifier implements bd {
  public static final bd VERIFIER = new ServiceRequestTypeVerifier();

  private ServiceRequestTypeVerifier() {}

  @Override
  public final boolean a(int i2) {
    return Events.ServiceRequest.ServiceRequestType.forNumber(i2) != null;
  }

}
