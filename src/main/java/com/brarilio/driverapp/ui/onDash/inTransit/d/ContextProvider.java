/*
 * Hands the module's Context to the component, throwing a NullPointerException with a message
 * instead of returning null.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import android.content.Context;

import dagger.internal.Preconditions;


public final class ContextProvider {
  public static Context provideContext(PreassignLeaveTimeModule instance) {
    Context context = instance.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
