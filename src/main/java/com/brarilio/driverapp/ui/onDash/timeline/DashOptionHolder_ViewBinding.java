/*
 * Fills DashOptionHolder's symbol, title, subtitle and switch fields from views found by id in the
 * row, and nulls them again in unbind. Each lookup throws if the id is missing or the view has
 * another type, and calling unbind twice also throws.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DashOptionHolder_ViewBinding implements Unbinder {
  private DashOptionHolder target;

  public DashOptionHolder_ViewBinding(DashOptionHolder target, View source) {
    this.target = target;

    target.optionSymbol = Utils.findRequiredViewAsType(source, R.id.option_symbol, "field 'optionSymbol'", ImageView.class);
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
    target.optionSubtitle = Utils.findRequiredViewAsType(source, R.id.option_subtitle, "field 'optionSubtitle'", TextView.class);
    target.optionSwitch = Utils.findRequiredViewAsType(source, R.id.option_switch, "field 'optionSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    DashOptionHolder target = this.target;
    // target is set to null before the fields are cleared, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionSymbol = null;
    target.optionTitle = null;
    target.optionSubtitle = null;
    target.optionSwitch = null;
  }
}
