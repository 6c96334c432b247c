/*
 * Connects StoreOpenAgainTimeFragment's four view fields to its layout and sends action button
 * clicks through a debouncing listener to onActionButtonClicked. The action button is looked up
 * once and that one view serves as both the field and the click source. unbind nulls the fields,
 * removes the listener, and throws if it is called a second time.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class StoreOpenAgainTimeFragment_ViewBinding implements Unbinder {
  private StoreOpenAgainTimeFragment target;

  private View actionButtonView;

  public StoreOpenAgainTimeFragment_ViewBinding(final StoreOpenAgainTimeFragment target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The description names both the field and the method, so a missing button reports both in its
    // error message.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onActionButtonClicked'");
    // castView checks that the found view really is a Button before the assignment.
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClicked();
      }
    });
    target.radioButtonLaterToday = Utils.findRequiredViewAsType(source, R.id.radio_button_later_today, "field 'radioButtonLaterToday'", RadioButton.class);
    target.radioButtonOnALaterDay = Utils.findRequiredViewAsType(source, R.id.radio_button_on_a_later_day, "field 'radioButtonOnALaterDay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StoreOpenAgainTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.actionButton = null;
    target.radioButtonLaterToday = null;
    target.radioButtonOnALaterDay = null;

    // actionButtonView is the same view as target.actionButton, so the listener is removed here
    // even after the field is nulled.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
