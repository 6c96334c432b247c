package com.google.android.libraries.navigation.internal.contentquery;

/**
 * Thrown when a query fails with an InvocationTargetException or a SecurityException.
 */
public final class QueryAccessException extends QueryException {

  /**
   * Package-private, so only this package creates it, wrapping the original cause.
   */
  QueryAccessException(Throwable throwable) {
    super(throwable);
  }
}
