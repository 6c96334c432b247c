/*
 * Binds the preassign leave-time dialog to its layout: each view is looked up by id in the source
 * view, cast to the expected type and stored in a dialog field, and the ok button is wired to
 * clickOk. A missing id or a view of the wrong type fails during construction, and the field name
 * is put in the error message. unbind reverses all of this exactly once.
 */
package com.brarilio.driverapp.ui.onDash.inTransit.preassignLeaveTimeDialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class PreassignLeaveTimeDialog_ViewBinding implements Unbinder {
  private PreassignLeaveTimeDialog target;

  /**
   * Kept only so unbind can remove the click listener, which refers back to the dialog.
   */
  private View okButtonView;

  public PreassignLeaveTimeDialog_ViewBinding(PreassignLeaveTimeDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A layout without any one of these ids fails at once rather
    // than leaving a null field.
    target.loadingIndicator =
        Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.timelineView =
        Utils.findRequiredViewAsType(source, R.id.timeline, "field 'timelineView'", RelativeLayout.class);
    target.drivingTitle =
        Utils.findRequiredViewAsType(source, R.id.driving_title, "field 'drivingTitle'", TextView.class);
    target.startDrivingTime =
        Utils.findRequiredViewAsType(source, R.id.check_in_time, "field 'startDrivingTime'", TextView.class);
    target.drivingText =
        Utils.findRequiredViewAsType(source, R.id.driving_text, "field 'drivingText'", TextView.class);
    target.pickupTime =
        Utils.findRequiredViewAsType(source, R.id.pickup_time, "field 'pickupTime'", TextView.class);
    target.pickupText =
        Utils.findRequiredViewAsType(source, R.id.pickup_text, "field 'pickupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'clickOk'");
    okButtonView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches clickOk only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override
  public void unbind() {
    PreassignLeaveTimeDialog target = this.target;
    // The field is cleared before the views, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
    target.timelineView = null;
    target.drivingTitle = null;
    target.startDrivingTime = null;
    target.drivingText = null;
    target.pickupTime = null;
    target.pickupText = null;

    // The listener is detached before the reference is dropped, so a later tap cannot call into a
    // dialog whose fields are now null.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
