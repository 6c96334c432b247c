/*
 * Sends feedback requests through a FeedbackClient and handles each result in one shared
 * completion callback. A failed request is logged and the listener is told the feedback was
 * dismissed. A successful one logs a submitted-feedback event through the controller source when
 * one is set. Instances come only from create, which checks FeatureGate first.
 */
package com.google.android.libraries.navigation.internal.crash;

import android.content.Context;

import com.google.android.libraries.navigation.internal.codes2.ViewMode;
import com.google.android.libraries.navigation.internal.eventlog.LogEvent;
import com.google.android.libraries.navigation.internal.feedback.FeedbackClient;
import com.google.android.libraries.navigation.internal.feedback.FeedbackFlag;
import com.google.android.libraries.navigation.internal.feedback.FeedbackRequest;
import com.google.android.libraries.navigation.internal.featuregate.FeatureGate;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.prefs.PrefsProvider;
import com.google.android.libraries.navigation.internal.logging.ControllerSource;
import com.google.android.libraries.navigation.internal.logging.Session;
import com.google.android.libraries.navigation.internal.tasks.OnCompleteListener;
import com.google.android.libraries.navigation.internal.tasks.Task;
import com.google.android.libraries.navigation.internal.util.Logs;

/** Sends feedback requests through the feedback client. */
public class FeedbackController {

  public static final Logger logger =
          Logger.getLogger("com/google/android/libraries/navigation/internal/mq/c");

  /**
   * Logs a failed request and notifies the listener, or logs an event when the request
   * succeeded.
   */
  private final OnCompleteListener<Void> feedbackCallback =
          new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
              // Both failure steps run on any unsuccessful task; a failure with no exception still
              // notifies the listener.
              if (!task.isSuccessful()) {
                Exception exception = task.getException();
                if (exception != null) {
                  Logs.log("Failed to execute feedback request in Google Play Services.", exception);
                }
                // The listener may be null, in which case a failure is only logged.
                if (listener != null) {
                  listener.onDismissed();
                }
              } else {
                // Null for controllers made by create, so their successful requests log nothing
                // here.
                if (session != null) {
                  session.getController().logEvent(LogEvent.of(ViewMode.FEEDBACK_SUBMITTED));
                }
              }
            }
          };

  /**
   * Built from the context passed in, and used for every request.
   */
  private final FeedbackClient feedbackClient;

  /**
   * Told only about failed requests, never about successful ones.
   */
  public final FeedbackListener listener;

  public final ControllerSource session;

  static {
    // Created and immediately discarded.
    new FeedbackFlag().value = 0;
    new FeedbackFlag().value = 2;
    new FeedbackFlag().value = 3;
  }

  public interface FeedbackListener {
    void onDismissed();
  }

  /**
   * Wraps the context in a new FeedbackClient and hands it to the other constructor.
   */
  private FeedbackController(
      Context context,
      FeedbackListener listener,
      Session session,
      ControllerSource controller,
      PrefsProvider prefs) {
    this(
        new FeedbackClient(context),
        listener,
        controller,
        prefs);
  }

  /**
   * Returns null when FeatureGate reports feedback as unavailable, and callers must check for it.
   * The returned controller has no session, so completion does not log submitted feedback.
   */
  public static FeedbackController create(
          Context applicationContext,
          FeedbackListener listener,
          Session unused7,
          ControllerSource unused,
          PrefsProvider unused3) {
    // The FeatureGate check runs on each call, so one call can return a controller and a later one
    // null.
    FeedbackController controller =
        FeatureGate.isAvailable(applicationContext)
            ? new FeedbackController(
                applicationContext,
                      listener,
                      /* session= */ null,
                      /* controller= */ null,
                      /* prefs= */ null)
            : null;
    return controller;
  }

  /**
   * The controller source is stored as session, which the completion callback uses to log events.
   */
  private FeedbackController(
          FeedbackClient feedbackClient,
          FeedbackListener listener,
          ControllerSource controller,
          PrefsProvider prefs) {
    this.feedbackClient = feedbackClient;
    this.listener = listener;
    this.session = controller;
  }

  /**
   * Adds the shared callback to the task that sendFeedback returns, so every request ends in the
   * same success or failure handling.
   */
  public void requestFeedback(FeedbackRequest feedbackRequest) {
    feedbackClient.sendFeedback(feedbackRequest).addOnCompleteListener(feedbackCallback);
  }
}
