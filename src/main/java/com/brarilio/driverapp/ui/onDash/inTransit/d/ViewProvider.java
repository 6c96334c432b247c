/*
 * Returns the module's view for building the presenter, and throws a NullPointerException with a
 * message if that view is null.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import dagger.internal.Preconditions;


public final class ViewProvider {
  public static PreassignLeaveTimeView provideView(PreassignLeaveTimeModule instance) {
    PreassignLeaveTimeView view = instance.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
