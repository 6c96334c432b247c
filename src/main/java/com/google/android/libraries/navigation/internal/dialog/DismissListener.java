/*
 * Unbinds the dialog's view holder once the dialog is dismissed, by binding a null model in place
 * of the detail section it showed.
 */
package com.google.android.libraries.navigation.internal.dialog;

import android.content.DialogInterface;

import com.google.android.libraries.navigation.internal.binding2.ViewHolder;
import com.google.android.libraries.navigation.internal.binding2.ViewModel2;

final class DismissListener implements DialogInterface.OnDismissListener {

  private final ViewHolder viewHolder;

  DismissListener(ViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    viewHolder.bindModel((ViewModel2) null);
  }
}
