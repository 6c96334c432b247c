/*
 * Connects ConfirmCardDetailsFragment to its view: body text, a radio group with its correctCard
 * option, and an action button whose debounced clicks call onActionButtonClicked. All four views
 * are required, so a layout lacking any of them fails in the constructor rather than later.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ConfirmCardDetailsFragment_ViewBinding implements Unbinder {
  private ConfirmCardDetailsFragment target;

  private View buttonView;

  public ConfirmCardDetailsFragment_ViewBinding(final ConfirmCardDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // Only the button gets a listener; the radio views are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onActionButtonClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClicked();
      }
    });
    // Bound after the button; order has no effect, since each lookup reads the same source view.
    target.correctCard = Utils.findRequiredViewAsType(source, R.id.correct_card, "field 'correctCard'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ConfirmCardDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.radioGroup = null;
    target.button = null;
    target.correctCard = null;

    // The button view is kept separately so its listener can be removed after the fragment's
    // fields are nulled.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
