/*
 * Binds an UnassignDialog's two buttons and three text views from a source view by id, and clears
 * all five on unbind. Each lookup throws if its view is absent or of the wrong type, so the layout
 * must hold every id. Unbind may run only once.
 */
package com.brarilio.driverapp.ui.selfHelp.unassignDialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class UnassignDialog_ViewBinding implements Unbinder {
  private UnassignDialog target;

  public UnassignDialog_ViewBinding(UnassignDialog target, View source) {
    this.target = target;

    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", Button.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", Button.class);
    target.newCompletionRate = Utils.findRequiredViewAsType(source, R.id.new_completion_rate, "field 'newCompletionRate'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.expectedRating = Utils.findRequiredViewAsType(source, R.id.expected_rating, "field 'expectedRating'", TextView.class);
  }

  @Override
  public void unbind() {
    UnassignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes a repeat unbind throw rather than clear the
    // fields a second time.
    this.target = null;

    target.cancelButton = null;
    target.continueButton = null;
    target.newCompletionRate = null;
    target.description = null;
    target.expectedRating = null;
  }
}
