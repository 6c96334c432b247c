/*
 * Shows a StepDetail in a dialog when a bound view is clicked, and closes it again. handle passes
 * the clicked model to showDialog. showDialog closes any earlier dialog, builds the content with
 * DialogLayoutFactory, wraps the model in a SingleDetailSection that carries a DismissRunnable
 * pointing back here, and shows the result. dismiss closes the dialog and clears the shared dialog
 * and dialogContent fields, after which a DismissListener unbinds the holder.
 */
package com.google.android.libraries.navigation.internal.dialog;

import android.app.Dialog;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding2.ViewBinding;
import com.google.android.libraries.navigation.internal.binding2.ViewHolder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.di.DetailSection;
import com.google.android.libraries.navigation.internal.di.StepDetail;
import com.google.android.libraries.navigation.internal.detailsimpl.SingleDetailSection;
import com.google.android.libraries.navigation.internal.dialoglayout.DialogLayoutFactory;

/** Handles presenting the given view model in a dialog. */
public final class DialogPresenter implements ViewModel2.ClickHandler {

  private Dialog dialog;
  private DetailSection dialogContent;

  @Override
  public final void handle(ViewModel2 model, View source) {
    // The cast throws ClassCastException for any model other than a StepDetail.
    showDialog((StepDetail) model, source);
  }

  private final void showDialog(StepDetail model, View source) {
    // Closing the previous dialog first means this presenter holds at most one dialog at a time.
    dismiss();

    ViewHolder holder = ViewBinding.fromView(source)
            .binder
            .getFactory()
            .createViewHolder(new DialogLayoutFactory(), null, true);
    View contentView = holder.getView();

    dialogContent = SingleDetailSection.of(model, new DismissRunnable(this));
    holder.bindModel(dialogContent);

    dialog =
        new Dialog(
            source.getContext(),
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    // Android requires window features to be requested before setContentView, so this call must
    // stay first.
    dialog.requestWindowFeature(1);
    dialog.setContentView(contentView);
    dialog.setOnDismissListener(new DismissListener(holder));
    dialog.show();
  }

  final void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
      dialog = null;
      dialogContent = null;
    }
  }
}
