/*
 * Assigns the text_view TextView under the source view to a TextViewListItemHolder's textView
 * field. On unbind it clears that field and its own target reference, so only the first unbind
 * succeeds and later ones throw.
 */
package com.brarilio.driverapp.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class TextViewListItemHolder_ViewBinding implements Unbinder {
  private TextViewListItemHolder target;

  public TextViewListItemHolder_ViewBinding(TextViewListItemHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
