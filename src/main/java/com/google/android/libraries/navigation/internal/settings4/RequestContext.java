/*
 * Groups a LoggingConfig, an EmptyMessage and an Android Context in final fields with no
 * accessors. ServiceProvider in this package builds it from three bindings.
 */
package com.google.android.libraries.navigation.internal.settings4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing2.LoggingConfig;
import com.google.android.libraries.navigation.internal.factories2.EmptyMessage;

public final class RequestContext {
  private final LoggingConfig loggingConfig;
  private final EmptyMessage emptyMessage;
  private final Context context;

  /**
   * Arguments are stored as given, with no null checks.
   */
  public RequestContext(LoggingConfig loggingConfig, EmptyMessage emptyMessage, Context context) {
    this.loggingConfig = loggingConfig;
    this.emptyMessage = emptyMessage;
    this.context = context;
  }
}
