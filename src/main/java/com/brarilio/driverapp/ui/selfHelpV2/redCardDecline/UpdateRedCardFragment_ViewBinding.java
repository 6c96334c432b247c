/*
 * Connects UpdateRedCardFragment to its view: two EditText fields, delightNumber and
 * lastFourNumber, and a button whose debounced clicks call onActionButtonClicked.
 */
package com.brarilio.driverapp.ui.selfHelpV2.redCardDecline;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class UpdateRedCardFragment_ViewBinding implements Unbinder {
  private UpdateRedCardFragment target;

  private View actionButtonView;

  public UpdateRedCardFragment_ViewBinding(final UpdateRedCardFragment target, View source) {
    this.target = target;

    View view;
    target.delightNumber = Utils.findRequiredViewAsType(source, R.id.delight_number, "field 'delightNumber'", EditText.class);
    target.lastFourNumber = Utils.findRequiredViewAsType(source, R.id.last_four_number, "field 'lastFourNumber'", EditText.class);
    // The button is looked up only for its listener; the fragment has no field for it, so
    // actionButtonView is its only handle.
    view = Utils.findRequiredView(source, R.id.button, "method 'onActionButtonClicked'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRedCardFragment target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delightNumber = null;
    target.lastFourNumber = null;

    // The listener captured the fragment, so clearing it releases that reference.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
