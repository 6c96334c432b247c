/*
 * Wires the views of a debug info layout into the fields of a DebugInfoDialog and later clears
 * them. The constructor finds each view by id under the given root and stores it in the dialog's
 * matching field. unbind drops every one of those references so the dialog stops holding the view
 * tree. It must follow construction and works once: a second call finds the stored target already
 * null and throws.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DebugInfoDialog_ViewBinding implements Unbinder {
  private DebugInfoDialog target;

  /**
   * Each lookup throws if its id is missing under source, and a typed lookup also throws when the
   * view is not of the named class, so the layout must hold all ten ids. apiEndpointContainer is
   * kept as a plain View, found without a type check.
   */
  public DebugInfoDialog_ViewBinding(DebugInfoDialog target, View source) {
    this.target = target;

    target.versionNumber = Utils.findRequiredViewAsType(source, R.id.versionNumber, "field 'versionNumber'", TextView.class);
    target.dasherId = Utils.findRequiredViewAsType(source, R.id.dasherId, "field 'dasherId'", TextView.class);
    target.shiftId = Utils.findRequiredViewAsType(source, R.id.shiftId, "field 'shiftId'", TextView.class);
    target.androidVersion = Utils.findRequiredViewAsType(source, R.id.androidVersion, "field 'androidVersion'", TextView.class);
    target.phoneModel = Utils.findRequiredViewAsType(source, R.id.phoneModel, "field 'phoneModel'", TextView.class);
    target.carrier = Utils.findRequiredViewAsType(source, R.id.carrier, "field 'carrier'", TextView.class);
    target.apiEndpointContainer = Utils.findRequiredView(source, R.id.api_endpoint_container, "field 'apiEndpointContainer'");
    target.apiEndpoint = Utils.findRequiredViewAsType(source, R.id.api_endpoint, "field 'apiEndpoint'", TextView.class);
    target.apiEndPointEdit = Utils.findRequiredViewAsType(source, R.id.api_end_point_edit, "field 'apiEndPointEdit'", EditText.class);
    target.debugInfoContainer = Utils.findRequiredViewAsType(source, R.id.debug_info_container, "field 'debugInfoContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DebugInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionNumber = null;
    target.dasherId = null;
    target.shiftId = null;
    target.androidVersion = null;
    target.phoneModel = null;
    target.carrier = null;
    target.apiEndpointContainer = null;
    target.apiEndpoint = null;
    target.apiEndPointEdit = null;
    target.debugInfoContainer = null;
  }
}
