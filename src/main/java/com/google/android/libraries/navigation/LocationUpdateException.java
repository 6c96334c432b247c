package com.google.android.libraries.navigation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Exception describing a failure to update location. {@link #willKeepTrying()} tells whether the
 * SDK will continue to try to send location updates. See {@link ErrorType} for the error types.
 */
public class LocationUpdateException extends Exception {

  /** Set of the error types of a {@link LocationUpdateException}. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorType {
    /** Exception from the auth token factory. */
    int AUTH_FACTORY_EXCEPTION = 0;

    /** Vehicle was not found. */
    int VEHICLE_NOT_FOUND = 1;

    /** There was a problem connecting to the backend. */
    int BACKEND_CONNECTIVITY_ERROR = 2;

    /** Unknown error. */
    int UNKNOWN = 3;
  }

  /**
   * Expected to be one of the ErrorType constants. SOURCE retention means nothing checks this at
   * runtime, so any int is accepted.
   */
  private final int errorType;
  private final boolean keepTrying;

  public LocationUpdateException(String message, Throwable exception,
      @ErrorType int errorType, boolean keepTrying) {
    super(message, exception);
    this.errorType = errorType;
    // Stored as given. The exception itself performs no retry.
    this.keepTrying = keepTrying;
  }

  /** Returns the error type on the event of the failure to update location. */
  @ErrorType
  public int getErrorType() {
    return errorType;
  }

  /** Whether the SDK will continue to try to update location. */
  public boolean willKeepTrying() {
    return keepTrying;
  }
}
