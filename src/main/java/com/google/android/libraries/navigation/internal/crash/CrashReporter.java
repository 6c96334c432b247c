/*
 * Sends reported throwables to the feedback service and, for warnings, also to the logging session
 * and the out-of-memory marker. Construction wires one CrashReportEnricher into a
 * CrashlyticsReporter as both its enricher and its user id source, so every report gets the same
 * account, process and car details. Errors take only the feedback path, while warnings take it
 * first and then reach the session and marker.
 */
package com.google.android.libraries.navigation.internal.crash;

import android.app.Application;

import com.google.android.libraries.navigation.internal.accounts.AccountId;
import com.google.android.libraries.navigation.internal.automotive.CarState;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.car.CarStateSource;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.accountstore.DataStore;
import com.google.android.libraries.navigation.internal.feedback.CheckInUiState;
import com.google.android.libraries.navigation.internal.interaction.InteractionListener;
import com.google.android.libraries.navigation.internal.interaction.InteractionState;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.qj.SessionRecorder;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.util.ProcessInfo;

/** InteractionListener that reports errors and crashes through the feedback service. */
public class CrashReporter implements InteractionListener {
  public static final Logger logger =
          Logger.getLogger("com/google/android/libraries/navigation/internal/mq/a");

  /**
   * Builds and sends the feedback reports, and holds the interaction states saved through
   * saveState.
   */
  private final CrashlyticsReporter crashSender;
  /**
   * Set active on every warning, and only OutOfMemoryError turns it on.
   */
  private final Lazy<SessionRecorder> oomListener;
  /**
   * Receives each warning throwable with a true flag.
   */
  private final Lazy<Session> exceptionReporter;

  public CrashReporter(
          Application application,
          Lazy<FeedbackController> feedbackControllerRef,
          Lazy<DataStore> accountProviderRef,
          Lazy<SessionRecorder> oomMarkerRef,
          Lazy<Session> recoderRef,
          Lazy<CarStateSource> carStateRef,
          ProcessInfo processInfo,
          Lazy<ConfigSettings> configRef) {

    // One enricher object serves both roles, so the user id and the report fields come from the
    // same account store.
    CrashReportEnricher enricher =
            new CrashReportEnricher(accountProviderRef,
                    new ProcessInfoReporter(processInfo),
                    carStateRef);

    crashSender =
            new CrashlyticsReporter(
                    application, feedbackControllerRef, configRef, enricher, enricher);
    oomListener = oomMarkerRef;
    exceptionReporter = recoderRef;
  }

  /**
   * Each step has its own try block, so a failure in the session report does not skip the
   * out-of-memory marker update.
   */
  private void reportToSender(Throwable exception) {
    try {
      exceptionReporter.get().report(exception, true);
    } catch (Throwable suppressed) {
      // Failures here are ignored.
    }
    try {
      // An OutOfMemoryError sets the marker active, and any other throwable, such as an
      // IllegalStateException, sets it inactive.
      oomListener.get().setActive(exception instanceof OutOfMemoryError);
    } catch (Throwable suppressed) {
      // Failures here are ignored.
    }
  }

  @Override
  public final void reportError(Throwable t) {
    // Errors go only to the feedback path, with no session report and no marker change.
    crashSender.reportError(t);
  }

  @Override
  public final void reportWarning(Throwable t) {
    // The feedback report runs before the session and marker steps, so its send has already been
    // attempted if those steps fail.
    crashSender.reportWarning(t);
    reportToSender(t);
  }

  @Override
  public final void saveState(String stateKey, InteractionState state) {
    crashSender.saveState(stateKey, state);
  }

  /**
   * Adds car mode, account type and, when extras are enabled, process fields to each report, and
   * names the reporting user.
   */
  private static class CrashReportEnricher
          implements CrashlyticsReporter.Enricher, CrashlyticsReporter.UserIdProvider {
    private final Lazy<DataStore> accountProvider;
    private final Lazy<CarStateSource> automotiveState;
    private final ProcessInfoReporter processInfoReporter;

    CrashReportEnricher(Lazy<DataStore> accountProvider,
                        ProcessInfoReporter processInfoReporter,
                        Lazy<CarStateSource> automotiveState) {
      this.accountProvider = accountProvider;
      this.processInfoReporter = processInfoReporter;
      this.automotiveState = automotiveState;
    }

    @Override
    public final String getUserId() {
      // Reads the default account on each call, so a change of default account shows up in the
      // next report.
      String accountName = accountProvider.get().getDefault().getAccountName();
      // When the account name is null or empty, `anonymous` is passed instead.
      return Strings.isNullOrEmpty(accountName) ? "anonymous" : accountName;
    }

    @Override
    public void enrich(CheckInUiState checkInBuilder, boolean extrasEnabled) {
      // Process fields are added only when extras are enabled, which is the warning path of
      // CrashlyticsReporter.
      if (extrasEnabled) {
        processInfoReporter.addProcessInfo(checkInBuilder);
      }

      String labelString = null;
      CarState carState = automotiveState.get().state;
      if (carState != null) {
        // Mode 1 gives ANDROID_AUTO_PROJECTED and mode 2 gives ANDROID_AUTO_PHONE_SCREEN; any
        // other mode, or a null state, adds no automotive_platform field.
        switch (carState.mode) {
          case 1:
            labelString = "ANDROID_AUTO_PROJECTED";
            break;
          case 2:
            labelString = "ANDROID_AUTO_PHONE_SCREEN";
            break;
          default:
            break;
        }
      }
      if (labelString != null) {
        checkInBuilder.put("automotive_platform", labelString, true);
      }

      // The account type is added on every enrich call, whatever the extras flag is.
      checkInBuilder.put(
              "account_type",
              AccountId.typeOfAccountId(accountProvider.get().getDefault()).name(),
              /* appendToExisting= */ true);
    }
  }
}
