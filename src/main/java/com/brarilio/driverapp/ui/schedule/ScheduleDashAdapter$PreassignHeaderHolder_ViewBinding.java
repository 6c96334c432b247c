/*
 * Connects a PreassignHeaderHolder to its header row. It stores the heading layout, the minimum
 * pay text and the drive intro layout in the holder, and routes clicks on the drive intro layout
 * to the holder's onClickDriveIntro, which calls the adapter listener. unbind clears the three
 * fields and detaches that click listener.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ScheduleDashAdapter$PreassignHeaderHolder_ViewBinding implements Unbinder {
  private ScheduleDashAdapter.PreassignHeaderHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after the
   * holder's fields are nulled.
   */
  private View driveIntroView;

  public ScheduleDashAdapter$PreassignHeaderHolder_ViewBinding(ScheduleDashAdapter.PreassignHeaderHolder target,
      View source) {
    this.target = target;

    View view;
    target.headingLayout = Utils.findRequiredViewAsType(source, R.id.heading_layout, "field 'headingLayout'",
        LinearLayout.class);
    target.minimumPay = Utils.findRequiredViewAsType(source, R.id.minimum_pay, "field 'minimumPay'", TextView.class);
    // The view is looked up once and used twice: as the field, after castView checks that it is a
    // LinearLayout, and as the click target.
    view = Utils.findRequiredView(source, R.id.drive_intro_layout,
        "field 'driveIntroLayout' and method 'onClickDriveIntro'");
    target.driveIntroLayout = Utils.castView(view, R.id.drive_intro_layout, "field 'driveIntroLayout'",
        LinearLayout.class);
    driveIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDriveIntro();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDashAdapter.PreassignHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headingLayout = null;
    target.minimumPay = null;
    target.driveIntroLayout = null;

    driveIntroView.setOnClickListener(null);
    driveIntroView = null;
  }
}
