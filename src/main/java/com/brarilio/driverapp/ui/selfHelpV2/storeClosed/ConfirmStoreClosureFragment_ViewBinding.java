/*
 * Connects a ConfirmStoreClosureFragment to views in its layout. The constructor fills the
 * fragment's body and storeImageView fields from the source view and gives the action button a
 * debounced click listener that calls onActionButtonClicked. unbind undoes this and works only
 * once per binding.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class ConfirmStoreClosureFragment_ViewBinding implements Unbinder {
  private ConfirmStoreClosureFragment target;

  private View actionButtonView;

  public ConfirmStoreClosureFragment_ViewBinding(final ConfirmStoreClosureFragment target, View source) {
    this.target = target;

    View view;
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.storeImageView = Utils.findRequiredViewAsType(source, R.id.store_image, "field 'storeImageView'", ImageView.class);
    // The action button has no field on the fragment, so the view is kept here only so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.action_button, "method 'onActionButtonClicked'");
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmStoreClosureFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body = null;
    target.storeImageView = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
