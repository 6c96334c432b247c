package com.google.android.libraries.navigation.internal.contentquery;

/**
 * Thrown when a query fails with an SQLiteException.
 */
public final class DatabaseQueryException extends QueryException {

  /**
   * Package-private, so only this package creates it, wrapping the SQLiteException cause.
   */
  DatabaseQueryException(Throwable cause) {
    super(cause);
  }
}
