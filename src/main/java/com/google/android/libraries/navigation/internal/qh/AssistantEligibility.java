/*
 * Tracks whether the assistant integration is enabled, keeping the answer in the enabled flag
 * beside a cached future. isAssistantEnabled creates that future when it is missing, waits up to
 * two seconds while it is unfinished, and on timeout, interruption or failure calls
 * resetEligibility, which also clears the flag. The event callback sets the flag from each
 * incoming event, logs the event, and dispatches a request while the flag is on. getEligibility
 * separately returns a future that maps an eligibility state to a boolean.
 */
package com.google.android.libraries.navigation.internal.qh;

import com.google.android.libraries.navigation.internal.codes.k_2;
import com.google.android.libraries.navigation.internal.aax.aa;
import com.google.android.libraries.navigation.internal.aax.ao;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.aax.i_2;
import com.google.android.libraries.navigation.internal.config.e_2;
import com.google.android.libraries.navigation.internal.logging.m_2;
import com.google.android.libraries.navigation.internal.diagnostics2.o_2;
import com.google.android.libraries.navigation.internal.tb.a;
import com.google.android.libraries.navigation.internal.tb.d;
import com.google.android.libraries.navigation.internal.zt.v;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Provides eligibility and enablement information for the Assistant integration.
 */
public class AssistantEligibility {

  private static final com.google.android.libraries.navigation.internal.zx.b LOG =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/qh/b");

  private final com.google.android.libraries.navigation.internal.afr.a<d> settings;
  public final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nm.b> statsLogger;
  private final Executor executor;
  private final com.google.android.libraries.navigation.internal.afr.a<e_2> userState;
  public final com.google.android.libraries.navigation.internal.afr.a<m_2> dispatcher;
  private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.is.a> sessionManager;

  /**
   * Null until the first isAssistantEnabled call; afterwards only resetEligibility replaces it.
   */
  private bb<Boolean> eligibilityFuture;

  /**
   * Public and written by both the event callback and resetEligibility, so it holds whichever of
   * those ran last.
   */
  public boolean enabled = false;

  AssistantEligibility(
      com.google.android.libraries.navigation.internal.afr.a<d> settings,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.hw.a> calibrationManager,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.nm.b> statsLogger,
      Executor executor,
      com.google.android.libraries.navigation.internal.afr.a<e_2> userState,
      com.google.android.libraries.navigation.internal.afr.a<m_2> dispatcher,
      com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.is.a> sessionManager) {
    this.settings = settings;
    this.statsLogger = statsLogger;
    this.executor = executor;
    this.userState = userState;
    this.dispatcher = dispatcher;
    this.sessionManager = sessionManager;
  }

  /**
   * Each event overwrites enabled, so a later event reporting the integration off clears an
   * earlier on.
   */
  private final v<a, Boolean>
      eventCallback =
              new v<a, Boolean>() {
                @Override
                public Boolean a(a event) {
                  enabled = event.a(3);
                  boolean enabledNow = enabled;
                  // Logging runs for every event, whether or not the integration is reported as
                  // enabled.
                  statsLogger.a().a(com.google.android.libraries.navigation.internal.nm.a.ASSISTANT, event.b_4);

                  // Dispatch a request whenever the integration is reported as enabled.
                  if (enabled) {
                    dispatcher
                        .a()
                        .a(new o_2().a(k_2.C).a());
                  }
                  return enabled;
                }
              };

  /**
   * Initializes the eligibility state if it has not been set up yet.
   */
  private final void ensureInitialized() {
    // Lazily creates the future so a fresh instance can be queried without a prior setup call.
    if (eligibilityFuture == null) {
        resetEligibility();
    }
  }

  /** Resets the eligibility "session". Must call this after any error. */
  private final void resetEligibility() {
    this.eligibilityFuture = ao.a(Boolean.FALSE);
    this.enabled = false;
  }

  private boolean isBlocked() {
    com.google.android.libraries.navigation.internal.is.a sessionManager = this.sessionManager.a();
    sessionManager.a();
    boolean userStateFlag = this.userState.a().F().e;
    return false;
  }

  private bb<com.google.android.libraries.navigation.internal.te.d> notEligibleState() {
    return ao.a(com.google.android.libraries.navigation.internal.te.d.NOT_ELIGIBLE);
  }

  public boolean isAssistantEnabled() {
    // Once the cached future is done, the wait is skipped and the flag is returned directly.
    if (eligibilityFuture == null || !eligibilityFuture.isDone()) {
      ensureInitialized();
      try {
        if (eligibilityFuture != null) {
          // The result of get is discarded; only whether the wait finished matters, and the answer
          // itself is read from enabled.
          eligibilityFuture.get(2, TimeUnit.SECONDS);
        }
      } catch (TimeoutException e) {
        resetEligibility();
      } catch (InterruptedException e) {
        // The interrupt status is restored before resetting, so callers further up the thread can
        // still see the interruption.
        Thread.currentThread().interrupt();
        resetEligibility();
      } catch (ExecutionException e) {
        resetEligibility();
      }
    }
    // After a reset this is false, so a timeout or failure reports the integration as disabled.
    return enabled;
  }

  public bb<Boolean> getEligibility() {
    if (isBlocked()) {
      return ao.a(Boolean.FALSE);
    }
    // Combines the state future with a function that returns true only for ELIGIBLE, so every
    // other state maps to false.
    return i_2.a(
        notEligibleState(), (v<com.google.android.libraries.navigation.internal.te.d, Boolean>) state ->
            state == com.google.android.libraries.navigation.internal.te.d.ELIGIBLE, aa.INSTANCE);
  }
}
