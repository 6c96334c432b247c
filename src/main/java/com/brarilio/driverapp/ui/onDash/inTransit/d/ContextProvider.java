package com.brarilio.driverapp.ui.onDash.inTransit.d;

import android.content.Context;

import h.b.b;

import k.a.a;

public final class ContextProvider implements a {
  /**
   * Returns the context that was given when the module was constructed, unchanged.
   */
  public static Context provideContext(PreassignLeaveTimeModule instance) {
    Context context = instance.getContext();
    b.c(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
