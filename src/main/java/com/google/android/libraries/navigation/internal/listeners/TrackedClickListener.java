/*
 * Wraps a click action so that click-tracking details are attached to the bound view while the
 * action runs and cleared afterward. On each click it builds details from the shared state holder,
 * the clicked view and the navigation callbacks. It then runs the action only when the binding has
 * a model. Only View.OnClickListener and ViewModel2.ClickHandler actions are accepted, and each
 * counts as handled even when a null model skips the call.
 */
package com.google.android.libraries.navigation.internal.listeners;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.clicktracking.ClickTracking;
import com.google.android.libraries.navigation.internal.logging.DefaultToken;
import com.google.android.libraries.navigation.internal.origin.Origin;

/** Create centralized click instrumentation. */
final class TrackedClickListener implements View.OnClickListener {
  private final ViewPropertyBinder base;
  private final View view;
  private final Object action;
  private final ViewBinding binding;

  TrackedClickListener(ViewPropertyBinder base, View view, Object action, ViewBinding binding) {
    this.base = base;
    this.view = view;
    this.action = action;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    // Set the current binding details
    DefaultToken currentBinding =
        ClickTracking.createDetails(this.base.stateHolder, view, this.base.navigationCallbacks);
    // The details go on the view captured at construction, which need not be the clicked view
    // passed in.
    ClickTracking.setDetails(Origin.I_AM_THE_FRAMEWORK, this.view, currentBinding);
    boolean success = false;
    if (this.action instanceof View.OnClickListener) {
      // View.OnClickListeners take a view
      // if there is no model, don't call the method.
      if (this.binding.model != null) {
        ((View.OnClickListener) this.action).onClick(view);
      }
      success = true;
    } else if (this.action instanceof ViewModel2.ClickHandler) {
      ViewModel2 model = this.binding.model;
      if (model != null) {
        ((ViewModel2.ClickHandler) this.action).handle(model, view);
      }
      success = true;
    }
    // Set the current binding details back to null
    ClickTracking.setDetails(Origin.I_AM_THE_FRAMEWORK, this.view, null);
    // The exception is thrown only after the details are reset, so an unsupported action type
    // leaves no stale details on the view.
    if (!success) {
      throw new RuntimeException("Can't apply method to an unsupported type.");
    }
  }
}
