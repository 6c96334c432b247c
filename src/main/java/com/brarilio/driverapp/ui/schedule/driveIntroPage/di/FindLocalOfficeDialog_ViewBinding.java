/*
 * Binds a FindLocalOfficeDialog to its inflated layout. The constructor looks up five views by id
 * and stores them in the dialog's fields, then attaches click listeners that pass cancel and
 * open-map taps to the dialog. The binding keeps the two button views so unbind can detach their
 * listeners. unbind clears every reference it set and works only once.
 */
package com.brarilio.driverapp.ui.schedule.driveIntroPage.di;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class FindLocalOfficeDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as its already-cleared marker.
   */
  private FindLocalOfficeDialog target;

  /**
   * Cancel button view, kept so unbind can remove its click listener.
   */
  private View view2131361943;

  /**
   * Open-map button view, kept for the same reason.
   */
  private View view2131362409;

  /**
   * The cancel and open-map buttons get click handlers but no fields. Only this binding keeps
   * references to them, for unbind.
   */
  public FindLocalOfficeDialog_ViewBinding(final FindLocalOfficeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
    target.instructionsView = Utils.findRequiredViewAsType(source, R.id.instructions, "field 'instructionsView'", TextView.class);
    target.hoursView = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hoursView'", TextView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", LinearLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    // The lookup fails fast if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClickCancel'");
    view2131361943 = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_map_button, "method 'onClickOpenMap'");
    view2131362409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenMap();
      }
    });
  }

  @Override
  public void unbind() {
    FindLocalOfficeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the null check above and throws
    // instead of touching the already-nulled button fields.
    this.target = null;

    target.addressView = null;
    target.instructionsView = null;
    target.hoursView = null;
    target.progressContainer = null;
    target.contentContainer = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the button views no
    // longer reference the dialog.
    view2131361943.setOnClickListener(null);
    view2131361943 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;
  }
}
