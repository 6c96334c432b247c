/*
 * Connects HeaderBodyTwoButtonFragment to its view: it fills the header, body and both button
 * fields and gives each button a debounced listener that calls that button's own handler. unbind
 * nulls the fragment's fields and listeners in one pass and can run only once.
 */
package com.brarilio.driverapp.ui.selfHelpV2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarilio.driverapp.R;

public class HeaderBodyTwoButtonFragment_ViewBinding implements Unbinder {
  private HeaderBodyTwoButtonFragment target;

  private View negativeButtonView;
  private View positiveButtonView;

  public HeaderBodyTwoButtonFragment_ViewBinding(final HeaderBodyTwoButtonFragment target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    // The local view is reused for each button; a view missing from the layout or of another type
    // throws here.
    view = Utils.findRequiredView(source, R.id.negative_button, "field 'negativeButton' and method 'onNegativeButtonClicked'");
    target.negativeButton = Utils.castView(view, R.id.negative_button, "field 'negativeButton'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClicked();
      }
    });
    // Each listener captures target, so clicks go to the fragment passed in, not to this.target,
    // which unbind clears.
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'positiveButton' and method 'onPositiveButtonClicked'");
    target.positiveButton = Utils.castView(view, R.id.positive_button, "field 'positiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HeaderBodyTwoButtonFragment target = this.target;
    // Clearing target first makes any later unbind throw this exception instead of reaching the
    // already nulled button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.body = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Listeners are removed so the buttons no longer hold the fragment.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
