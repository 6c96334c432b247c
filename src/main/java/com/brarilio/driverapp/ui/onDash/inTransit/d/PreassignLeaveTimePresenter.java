/*
 * Adds dismiss to the inherited lifecycle callbacks; PreassignLeaveTimePresenterImpl implements it
 * by closing the view.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.d;

import com.brarilio.driverapp.analytics.LifecycleCallbacks;

public interface PreassignLeaveTimePresenter extends LifecycleCallbacks {
  void dismiss();
}
