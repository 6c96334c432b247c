/*
 * Connects the unassign dialog to its layout: it finds the rate-change texts, the completion-rate
 * visual, the warning, the loading indicator and the button container, and routes cancel and
 * unassign taps to the dialog's handlers. Each lookup is required, so a layout that lacks one of
 * these ids, or holds the wrong view type, fails in the constructor instead of leaving a null
 * field. unbind undoes all of it and can run only once.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.unassign;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;
import com.brarilio.driverapp.ui.common.CircularProgressBar;

public class UnassignDialog_ViewBinding implements Unbinder {
  private UnassignDialog target;

  /**
   * The button views are kept here, not on the dialog, because unbind has to remove their click
   * listeners.
   */
  private View cancelButton;

  private View unassignButton;

  public UnassignDialog_ViewBinding(final UnassignDialog target, View source) {
    this.target = target;

    View view;
    target.projectedRateChangeTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'projectedRateChangeTitle'", TextView.class);
    target.projectedRateChangeDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'projectedRateChangeDescription'", TextView.class);
    target.completionRateVisual = Utils.findRequiredViewAsType(source, R.id.rate_visual, "field 'completionRateVisual'", CircularProgressBar.class);
    target.lowCompletionRateWarning = Utils.findRequiredViewAsType(source, R.id.low_rate_warning, "field 'lowCompletionRateWarning'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    // The container is bound as a plain View with no type check, so a view of any type with this
    // id is accepted.
    target.unassignButtonContainer = Utils.findRequiredView(source, R.id.unassign_button_container, "field 'unassignButtonContainer'");
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClickCancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.unassign_button, "method 'onClickUnassign'");
    unassignButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnassign();
      }
    });
  }

  @Override
  public void unbind() {
    UnassignDialog target = this.target;
    // A null target means unbind already ran, and failing here flags the double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectedRateChangeTitle = null;
    target.projectedRateChangeDescription = null;
    target.completionRateVisual = null;
    target.lowCompletionRateWarning = null;
    target.loadingIndicator = null;
    target.unassignButtonContainer = null;

    // Removing the listeners drops their references to the dialog, so the button views no longer
    // reach it.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    unassignButton.setOnClickListener(null);
    unassignButton = null;
  }
}
