package com.google.android.libraries.navigation.internal.contentquery;

/** Base class of the exceptions that query() throws. */
public class QueryException extends Exception {
  /**
   * Package-private constructor, so only the subclasses in this package create it.
   */
  QueryException(Throwable cause) {
    super(cause);
  }
}
