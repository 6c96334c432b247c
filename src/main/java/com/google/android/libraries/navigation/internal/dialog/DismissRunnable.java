/*
 * Runnable handed to the dialog's detail section; running it calls DialogPresenter.dismiss, which
 * does nothing once the dialog is gone.
 */
package com.google.android.libraries.navigation.internal.dialog;

final class DismissRunnable implements Runnable {

  private final DialogPresenter dialogPresenter;

  DismissRunnable(DialogPresenter dialogPresenter) {
    this.dialogPresenter = dialogPresenter;
  }

  @Override
  public final void run() {
    dialogPresenter.dismiss();
  }
}
