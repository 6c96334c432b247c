/*
 * Shows the navigation terms dialog off the calling thread. showTermsDialog posts a task to the
 * executor. That task dismisses the previous dialog if it is still attached, builds a new fragment
 * through the factory with a callback from createCallback, copies in the texts and UI parameters,
 * and shows it. The dialogFragment field carries the latest dialog from one call to the next.
 * create wires in TermsDialogFragment.NO_OP_CALLBACK as the factory and Executors2.DEFAULT as the
 * executor.
 */
package com.google.android.libraries.navigation.internal.route3;

import android.app.Activity;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.TermsAndConditionsCheckOption;
import com.google.android.libraries.navigation.TermsAndConditionsUIParams;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.concurrent.Executors2;
import com.google.android.libraries.navigation.internal.logging.ClassLogger;
import com.google.android.libraries.navigation.internal.session4.SessionController;
import com.google.android.libraries.navigation.internal.telemetry.TelemetryLogger;

import java.util.concurrent.Executor;

/** Helper class to prepare and launch the terms dialog. */
public class TermsDialogLauncher {

  private static final ClassLogger LOGGER = ClassLogger.forName("com/google/android/libraries/navigation/internal/xd/df");
  public final TermsCheckerFactory termsController;
  private final Executor executor;
  /**
   * Latest dialog built by showTermsDialog; it is written inside the executor task and read at the
   * start of the next one.
   */
  public TermsDialogFragment dialogFragment;

  private TermsDialogLauncher(TermsCheckerFactory termsController, Executor executor) {
    this.termsController = Checks.checkNotNull(termsController);
    this.executor = Checks.checkNotNull(executor);
  }

  public static TermsDialogLauncher create() {
    return new TermsDialogLauncher(TermsDialogFragment.NO_OP_CALLBACK,
        Executors2.DEFAULT);
  }

  /**
   * Creates and launches the terms dialog on the executor.
   *
   * <p>Dismiss previously opened dialog if any.
   */
  public final void showTermsDialog(
      Activity activity,
      TelemetryLogger telemetryLogger,
      SessionController sessionController,
      String messageText,
      String titleText,
      TermsAndConditionsUIParams uiParams,
      NavigationApi.OnTermsResponseListener callback,
      TermsAndConditionsCheckOption termsCheckOption) {
    executor.execute(
        new Runnable() {

          @Override
          public void run() {
            // Only a fragment still attached is dismissed; a previous one that failed to show is
            // not added, so it is skipped.
            if (dialogFragment != null && dialogFragment.isAdded()) {
              dialogFragment.dismiss();
            }

            dialogFragment =
                termsController.create(telemetryLogger, createCallback(sessionController, callback),
                    termsCheckOption);
            // The texts and parameters are set before show, so the dialog has them when it is
            // displayed.
            dialogFragment.messageText = messageText;
            dialogFragment.titleText = titleText;
            dialogFragment.uiParams = uiParams;
            try {
              // If show throws IllegalStateException, the field still holds this new fragment,
              // though it is not attached.
              dialogFragment.show(activity.getFragmentManager(), "navigation-terms");
            } catch (IllegalStateException e) {
              // The dialog can't be shown in the current state; it is skipped.
            }
          }
        });
  }

  final ConsentListener createCallback(
      SessionController sessionController, NavigationApi.OnTermsResponseListener callback) {
    // The callback holds this launcher together with the session controller and the caller's
    // listener.
    return new TermsResponseCallback(this, sessionController, callback);
  }
}
