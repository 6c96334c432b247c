/*
 * Binds the banner's two text views from its source view and clears both on unbind. A missing id
 * makes the constructor throw, and unbinding twice throws at the null check.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class AlertBannerView_ViewBinding implements Unbinder {
  private AlertBannerView target;

  public AlertBannerView_ViewBinding(AlertBannerView target, View source) {
    this.target = target;

    target.primaryTextView = Utils.findRequiredViewAsType(source, R.id.alert_banner_primary_text, "field 'primaryTextView'", TextView.class);
    target.secondaryTextView = Utils.findRequiredViewAsType(source, R.id.alert_banner_secondary_text, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the binding holds no reference to the banner.
    this.target = null;

    target.primaryTextView = null;
    target.secondaryTextView = null;
  }
}
