/*
 * Looks up the toolbar, note editor and save button of a DeliveryNotesActivity by id in the given
 * root view and stores them in its fields. unbind sets those fields back to null.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.notes;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DeliveryNotesActivity_ViewBinding implements Unbinder {
  private DeliveryNotesActivity target;

  public DeliveryNotesActivity_ViewBinding(DeliveryNotesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editDeliveryNote = Utils.findRequiredViewAsType(source, R.id.et_edit_delivery_note, "field 'editDeliveryNote'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    DeliveryNotesActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editDeliveryNote = null;
    target.saveButton = null;
  }
}
