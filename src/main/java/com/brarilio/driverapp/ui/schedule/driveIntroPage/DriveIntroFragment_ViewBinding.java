/*
 * Connects a DriveIntroFragment to views in its inflated layout. The constructor finds the scroll
 * view, FAQ container and supply button in source and stores them on the fragment. It also
 * attaches debounced click listeners that send taps on the button and on the video holder to the
 * fragment's two handlers. unbind undoes both steps and may run once per binding.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DriveIntroFragment_ViewBinding implements Unbinder {
  private DriveIntroFragment target;

  /**
   * Held only so unbind can detach the supply button's listener.
   */
  private View view2131362533;

  private View view2131362373;

  public DriveIntroFragment_ViewBinding(final DriveIntroFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, and a view of another class fails the cast, so the layout must
    // match.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.faqSectionLayout = Utils.findRequiredViewAsType(source, R.id.faq_questions, "field 'faqSectionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_supplied_button, "field 'getSuppliedButton' and method 'onClockGetSupplied'");
    target.getSuppliedButton = Utils.castView(view, R.id.get_supplied_button, "field 'getSuppliedButton'", Button.class);
    view2131362533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClockGetSupplied();
      }
    });
    // The video holder is not stored on the fragment, so this field is the only reference unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.drive_video_view_holder, "method 'onClickDriveVideo'");
    view2131362373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDriveVideo();
      }
    });
  }

  @Override
  public void unbind() {
    DriveIntroFragment target = this.target;
    // A second unbind throws instead of running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.faqSectionLayout = null;
    target.getSuppliedButton = null;

    view2131362533.setOnClickListener(null);
    view2131362533 = null;
    view2131362373.setOnClickListener(null);
    view2131362373 = null;
  }
}
