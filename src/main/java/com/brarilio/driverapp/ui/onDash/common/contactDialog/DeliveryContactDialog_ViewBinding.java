/*
 * Binds DeliveryContactDialog's widgets by id and wires the call and text buttons to its
 * onClickCallButton and onClickTextButton handlers. The two button views are kept in fields so
 * that unbind can remove their listeners as well as null the dialog's view fields.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class DeliveryContactDialog_ViewBinding implements Unbinder {
  private DeliveryContactDialog target;

  /**
   * Held only so unbind can detach the click listener; without it, the listener would stay on the
   * view.
   */
  private View callButtonView;

  private View textButtonView;

  public DeliveryContactDialog_ViewBinding(DeliveryContactDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", LinearLayout.class);
    target.progressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'progressMessage'", TextView.class);
    View view;
    // Found first as a plain View because it serves both the typed callButton field and the click
    // listener; the error text names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'onClickCallButton'");
    target.callButton = Utils.castView(view, R.id.call_button, "field 'callButton'", ContactButton.class);
    callButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not reach the
    // presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the constructor parameter, not the field, so clicks still reach the
        // dialog until unbind removes the listener.
        target.onClickCallButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_button, "field 'textButton' and method 'onClickTextButton'");
    target.textButton = Utils.castView(view, R.id.text_button, "field 'textButton'", ContactButton.class);
    textButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTextButton();
      }
    });
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorTextView'", TextView.class);
    target.contactOptionsLayout = Utils.findRequiredViewAsType(source, R.id.contact_options_layout, "field 'contactOptionsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryContactDialog target = this.target;
    // The target field is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.progressContainer = null;
    target.progressMessage = null;
    target.callButton = null;
    target.textButton = null;
    target.errorTextView = null;
    target.contactOptionsLayout = null;

    // Removing the listeners stops the views from reaching the dialog through the anonymous
    // listeners after unbinding.
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    textButtonView.setOnClickListener(null);
    textButtonView = null;
  }
}
