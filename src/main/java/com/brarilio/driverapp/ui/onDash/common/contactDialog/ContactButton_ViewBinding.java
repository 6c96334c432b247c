/*
 * Looks up ContactButton's icon and description views by id when constructed and nulls them again
 * on unbind. A second unbind throws, since target is cleared on the first.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ContactButton_ViewBinding implements Unbinder {
  private ContactButton target;

  public ContactButton_ViewBinding(ContactButton target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is not the
    // expected widget type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.description = null;
  }
}
