/*
 * Looks up SlidingButton's four child views by resource id when constructed and stores them in its
 * fields, then nulls those fields on unbind. One binding instance serves one target and can be
 * unbound only once.
 */
package com.brarilio.driverapp.ui.onDash.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class SlidingButton_ViewBinding implements Unbinder {
  private SlidingButton target;

  public SlidingButton_ViewBinding(SlidingButton target, View source) {
    this.target = target;

    // background is kept as a plain View, so it is found with no type check; the other three are
    // checked against their widget class, and a missing id or wrong type throws an error naming
    // the quoted field.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.slideIcon = Utils.findRequiredViewAsType(source, R.id.slide_icon, "field 'slideIcon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SlidingButton target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.slideIcon = null;
    target.description = null;
    target.seekBar = null;
  }
}
