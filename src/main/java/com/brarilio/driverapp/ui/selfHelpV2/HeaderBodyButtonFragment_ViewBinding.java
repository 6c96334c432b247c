/*
 * Wires HeaderBodyButtonFragment to an inflated view: the constructor fills its header, body and
 * actionButton fields and sets a click listener that calls onActionButtonClicked, and unbind
 * clears them all.
 */
package com.brarilio.driverapp.ui.selfHelpV2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class HeaderBodyButtonFragment_ViewBinding implements Unbinder {
  private HeaderBodyButtonFragment target;

  private View actionButtonView;

  public HeaderBodyButtonFragment_ViewBinding(final HeaderBodyButtonFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    // One lookup serves both the field and the click listener; a missing view or one of another
    // type throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.button, "field 'actionButton' and method 'onActionButtonClicked'");
    target.actionButton = Utils.castView(view, R.id.button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onActionButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderBodyButtonFragment target = this.target;
    // A second unbind is rejected, so callers must drop the binder after one call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;
    target.actionButton = null;

    // Removing the listener stops the button from keeping the fragment reachable.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
