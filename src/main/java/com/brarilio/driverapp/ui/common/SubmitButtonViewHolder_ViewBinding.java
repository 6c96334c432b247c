/*
 * Fills a SubmitButtonViewHolder's submitButton field with the Button found by id under the source
 * view, throwing if it is missing. unbind clears it once; calling it again throws because the
 * target is already gone.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class SubmitButtonViewHolder_ViewBinding implements Unbinder {
  private SubmitButtonViewHolder target;

  public SubmitButtonViewHolder_ViewBinding(SubmitButtonViewHolder target, View source) {
    this.target = target;

    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    SubmitButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitButton = null;
  }
}
