/*
 * TimerTask whose run forwards each timer firing to the held dialog's onTimer method.
 */
package com.google.android.libraries.navigation.internal.motion;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
  private final QuoteActionDialog dialog;

  RefreshTask(QuoteActionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.onTimer();
  }
}
