package com.brarilio.driverapp.ui.onDash.inTransit.d;

import h.b.b;

import k.a.a;

public final class ViewProvider implements a {
  /**
   * Returns the view the module was constructed with, which the presenter later updates and
   * closes.
   */
  public static PreassignLeaveTimeView provideView(PreassignLeaveTimeModule instance) {
    PreassignLeaveTimeView view = instance.getView();
    b.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
