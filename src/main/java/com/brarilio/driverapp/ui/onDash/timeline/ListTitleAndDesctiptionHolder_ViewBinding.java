/*
 * Finds the primary_text and secondary_text TextViews in the row and assigns them to the holder's
 * title and description fields. It throws if either is missing or is not a TextView. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.brarilio.driverapp.ui.onDash.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ListTitleAndDesctiptionHolder_ViewBinding implements Unbinder {
  private ListTitleAndDesctiptionHolder target;

  public ListTitleAndDesctiptionHolder_ViewBinding(ListTitleAndDesctiptionHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.primary_text, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.secondary_text, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ListTitleAndDesctiptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
