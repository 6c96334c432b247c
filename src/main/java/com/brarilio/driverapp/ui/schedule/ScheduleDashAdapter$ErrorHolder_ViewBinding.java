/*
 * Copies the retry button from an error footer row's view into ScheduleDashAdapter.ErrorHolder,
 * and clears it on unbind. ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.brarilio.driverapp.ui.schedule;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ScheduleDashAdapter$ErrorHolder_ViewBinding implements Unbinder {
  private ScheduleDashAdapter.ErrorHolder target;

  public ScheduleDashAdapter$ErrorHolder_ViewBinding(ScheduleDashAdapter.ErrorHolder target, View source) {
    this.target = target;

    target.errorButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'errorButton'", Button.class);
  }

  @Override
  public void unbind() {
    ScheduleDashAdapter.ErrorHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorButton = null;
  }
}
