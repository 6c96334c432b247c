/*
 * Returns the SignatureContract that AppModule.provideTripState gives back, refusing to pass on a
 * null result.
 */
package com.brarilio.driverapp;

import dagger.internal.Preconditions;

public final class ComponentHelper {
    
  public static com.brarilio.driverapp.ui.onDash.signature.SignatureContract provideOnDashComponent(
      com.brarilio.driverapp.AppModule appModule) {
    com.brarilio.driverapp.ui.onDash.signature.SignatureContract tripState = appModule.provideTripState();
    // Dagger's checkNotNull throws a NullPointerException with this message on null, so callers
    // never receive null.
    Preconditions.checkNotNull(tripState, "Cannot return null from a non-@Nullable @Provides method");
    return tripState;
  }
}
