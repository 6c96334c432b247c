package com.google.android.libraries.navigation.internal.latency;

import android.app.Activity;

import com.google.android.libraries.navigation.internal.feature.NavFeature;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.util.Logs;

public interface SpanController {

  static final Logger logger = Logger.forPath("com/google/android/libraries/navigation/internal/qs/c");

  void activate();

  void deactivate();

  public enum SpanScope {
    ACTIVITY_FOREGROUND_SPANS, ACTIVITY_SCOPED_SPANS, APPLICATION_SCOPED_SPANS, SELF_MANAGED;

    /**
     * True only for the two activity-bound scopes, which are the ones build refuses without an
     * activity.
     */
    public final boolean isScoped() {
      return this.equals(ACTIVITY_SCOPED_SPANS) || this.equals(ACTIVITY_FOREGROUND_SPANS);
    }
  }

  public static abstract class Builder {

    public abstract SpanController createController();

    /**
     * Only the scope and the activity decide the result. A scoped scope without an activity logs an
     * IllegalStateException and yields a no-op controller, and every other case gets
     * createController().
     */
    public final SpanController build(EventSpanName name, NavFeature feature, SpanScope scope,
        Activity activity, boolean foregroundOnly, boolean scopedOnly,
        boolean applicationScoped, boolean selfManaged) {
      if (scope.isScoped() && activity == null) {
        Logs.logException(SpanController.logger, new IllegalStateException(
            "One or more of the mandatory fields have not been set"));
        return new NoOpSpanController();
      } else {
        return createController();
      }
    }
  }

}
