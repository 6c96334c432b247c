/*
 * Package-private static factory step for the feedback controller.
 */
package com.google.android.libraries.navigation.internal.logger;

import android.app.Application;

import com.google.android.libraries.navigation.internal.crash.FeedbackController;

/** Creates the {@link FeedbackController} for an application. */
public class LoggerModule {
  static FeedbackController createLogger(Application application) {
    // Only the application is supplied; the other four arguments to FeedbackController.create are
    // null.
    return FeedbackController.create(application, null, null, null, null);
  }
}
