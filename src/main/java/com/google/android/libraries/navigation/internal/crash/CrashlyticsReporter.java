/*
 * Turns throwables into CrashInfo reports and hands them to a FeedbackController. Errors are sent
 * as non-fatal exceptions with no extras. Warnings first mark the config as crashed, then are sent
 * as crash reports with process fields and the values of every saved interaction state. An
 * Enricher and a UserIdProvider add fields before the report is built. Interaction states arrive
 * through saveState and are kept by key until replaced.
 */
package com.google.android.libraries.navigation.internal.crash;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.collect.SimpleMap;
import com.google.android.libraries.navigation.internal.config.ConfigSettings;
import com.google.android.libraries.navigation.internal.feedback.CheckInUiState;
import com.google.android.libraries.navigation.internal.feedback.CrashInfo;
import com.google.android.libraries.navigation.internal.interaction.InteractionKey;
import com.google.android.libraries.navigation.internal.interaction.InteractionListener;
import com.google.android.libraries.navigation.internal.interaction.InteractionState;
import com.google.android.libraries.navigation.internal.lazy.Lazy;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/** Logs crash reports to Feedback. */
public final class CrashlyticsReporter implements InteractionListener {
  private static final Logger logger =
      Logger.getLogger("com/google/android/libraries/navigation/internal/mq/d");

  /**
   * Holds one observer per state key; under the Map contract, saving a state again under the same
   * key replaces the earlier observer.
   */
  private final Map<String, ExtrasLifecycleObserver> extraProviders = new SimpleMap<>();
  /**
   * When this returns null, for example because feedback was unavailable when the controller was
   * created, report returns without sending anything.
   */
  private final Lazy<FeedbackController> reporterProvider;
  private final Lazy<ConfigSettings> reporterRef;
  private final String packageName;
  private final Enricher enricher;
  private final UserIdProvider userIdProvider;

  public CrashlyticsReporter(
      Application application,
      Lazy<FeedbackController> reporterProvider,
      Lazy<ConfigSettings> reporterRef,
      Enricher enricher,
      UserIdProvider userIdProvider) {
    this.reporterProvider = reporterProvider;
    this.reporterRef = reporterRef;
    // Read once here and used as the prefix of every report name.
    this.packageName = application.getApplicationContext().getPackageName();
    this.enricher = enricher;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public final void reportError(Throwable t) {
    // Marks nothing as crashed, and leaves out both process fields and saved interaction values.
    report(t, "NON_FATAL_EXCEPTION", /* extrasEnabled= */ false);
  }

  @Override
  public final void reportWarning(Throwable t) {
    // Runs before report, so the crash is marked even when no feedback controller is available.
    reporterRef.get().markCrashed();
    report(t, "CRASH_REPORT", /* extrasEnabled= */ true);
  }

  private void report(Throwable t, String postfix, boolean extrasEnabled) {
    if (reporterProvider.get() == null) {
      return;
    }

    CrashInfo crashInfo = new CrashInfo(t);
    // For a package named com.example.app and a warning, the name is com.example.app.CRASH_REPORT.
    crashInfo.name = NameJoiner.join(packageName, postfix);
    crashInfo.userId = userIdProvider.getUserId();
    String message = t.getMessage();
    // A throwable with a null message gets an empty message instead.
    crashInfo.message = Strings.nullToEmpty(message);
    crashInfo.reportable = true;
    // Enricher fields go in before interaction extras, and every put uses append mode, so a
    // repeated key keeps both values.
    enricher.enrich(crashInfo, extrasEnabled);
    if (extrasEnabled) {
      addExtras(crashInfo, extraProviders.values());
    }

    try {
      // The report is built only here, and any failure while building or sending it is swallowed
      // so it does not reach the caller.
      reporterProvider.get().requestFeedback(crashInfo.build());
    } catch (Throwable ignored) {
      // Failures while sending are ignored.
    }
  }

  /**
   * Observers whose state has been cleared return an empty map and add nothing.
   */
  private static void addExtras(CheckInUiState crashInfo, Collection<ExtrasLifecycleObserver> extrasProviders) {
    if (extrasProviders == null || extrasProviders.isEmpty()) {
      return;
    }
    // Adds the values of every saved interaction state to the report.
    for (ExtrasLifecycleObserver provider : extrasProviders) {

      EnumMap<InteractionKey, String> extras = provider.snapshotExtras();
      if (extras == null || extras.isEmpty()) {
        continue;
      }
      for (Map.Entry<InteractionKey, String> entry : extras.entrySet()) {
        // Each value is stored under the key's lookupKey rather than under the enum name.
        crashInfo.put(entry.getKey().lookupKey, entry.getValue(), /* appendToExisting= */ true);
      }
    }
  }

  @Override
  public final void saveState(String stateKey, InteractionState state) {
    // Wraps the state in a new observer, so the state is read only when a warning report is built,
    // not at save time.
    ExtrasLifecycleObserver extrasProvider = new ExtrasLifecycleObserver();
    extrasProvider.extrasSource = state;

    extraProviders.put(stateKey, extrasProvider);
  }

  public interface UserIdProvider {
    String getUserId();
  }

  public interface Enricher {
    void enrich(CheckInUiState checkInBuilder, boolean extrasEnabled);
  }
}
