/*
 * Binds the explanation dialog's three text views and its got-it button from an inflated view, and
 * releases them again. The constructor must run before unbind, and unbind may run only once,
 * because it clears the stored target and a second call throws.
 */
package com.brarilio.driverapp.ui.schedule.earlyAssign.earlyPreassignAccess.explanationDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class EarlyPreassignAccessExplanationDialog_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the dialog's fields; it is nulled on unbind, which is how a
   * repeated unbind is detected.
   */
  private EarlyPreassignAccessExplanationDialog target;

  private View gotItButton;

  public EarlyPreassignAccessExplanationDialog_ViewBinding(final EarlyPreassignAccessExplanationDialog target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.qualificationInfoTextView = Utils.findRequiredViewAsType(source, R.id.qualificationInfoTextView, "field 'qualificationInfoTextView'", TextView.class);
    target.timingBenefitTextView = Utils.findRequiredViewAsType(source, R.id.timingBenefitTextView, "field 'timingBenefitTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.got_it_button, "method 'onClickGotIt'");
    gotItButton = view;
    // The debouncing listener ignores rapid repeat taps, so one double tap does not run
    // onClickGotIt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGotIt();
      }
    });
  }

  @Override
  public void unbind() {
    EarlyPreassignAccessExplanationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.qualificationInfoTextView = null;
    target.timingBenefitTextView = null;

    gotItButton.setOnClickListener(null);
    gotItButton = null;
  }
}
