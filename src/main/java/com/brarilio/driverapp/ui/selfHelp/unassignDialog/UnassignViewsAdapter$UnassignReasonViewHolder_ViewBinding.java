/*
 * Binds a reason row holder's container, label and detail field from the row view by id, and
 * clears them on unbind. Any missing view makes construction throw, and a second unbind throws.
 */
package com.brarilio.driverapp.ui.selfHelp.unassignDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class UnassignViewsAdapter$UnassignReasonViewHolder_ViewBinding implements Unbinder {
  private UnassignViewsAdapter.UnassignReasonViewHolder target;

  public UnassignViewsAdapter$UnassignReasonViewHolder_ViewBinding(
      UnassignViewsAdapter.UnassignReasonViewHolder target, View source) {
    this.target = target;

    // findRequiredView only checks that the view exists, since the container is held as a plain
    // View and serves only as the row's click target.
    target.mReasonContainer = Utils.findRequiredView(source, R.id.reasonContainer, "field 'mReasonContainer'");
    target.mReason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mReason'", TextView.class);
    target.mReasonDetail = Utils.findRequiredViewAsType(source, R.id.reasonDetail, "field 'mReasonDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    UnassignViewsAdapter.UnassignReasonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonContainer = null;
    target.mReason = null;
    target.mReasonDetail = null;
  }
}
