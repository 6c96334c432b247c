/*
 * Connects RedCardFragment's five view fields to views looked up by id in an inflated layout, and
 * clears them again on unbind. Each field is assigned from a required lookup, so a view that is
 * missing or of the wrong type fails at bind time rather than later.
 */
package com.brarilio.driverapp.ui.redCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class RedCardFragment_ViewBinding implements Unbinder {
  private RedCardFragment target;

  public RedCardFragment_ViewBinding(RedCardFragment target, View source) {
    this.target = target;

    target.mEditDelightNumber = Utils.findRequiredViewAsType(source, R.id.editDelightNumber, "field 'mEditDelightNumber'", EditText.class);
    target.mEditLastFour = Utils.findRequiredViewAsType(source, R.id.editLastFour, "field 'mEditLastFour'", EditText.class);
    target.mSetCardButton = Utils.findRequiredViewAsType(source, R.id.setCardButton, "field 'mSetCardButton'", Button.class);
    target.mCardLostButton = Utils.findRequiredViewAsType(source, R.id.markCardLostButton, "field 'mCardLostButton'", Button.class);
    target.cardDescriptionText = Utils.findRequiredViewAsType(source, R.id.cardDescriptionText, "field 'cardDescriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    RedCardFragment target = this.target;
    // A second unbind throws, since target is nulled on the first call; the fields are cleared so
    // the fragment no longer holds the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDelightNumber = null;
    target.mEditLastFour = null;
    target.mSetCardButton = null;
    target.mCardLostButton = null;
    target.cardDescriptionText = null;
  }
}
