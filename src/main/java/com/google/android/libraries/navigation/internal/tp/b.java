package com.google.android.libraries.navigation.internal.tp;

import com.google.android.libraries.navigation.internal.binding2.bn;
import com.google.android.libraries.navigation.internal.binding2.ci;
import com.google.android.libraries.navigation.internal.zt.ae;

/**
 * Wraps an exception that occurred for a property of a view model.
 */
public final class b extends a {
  /**
   * Private: instances are made only through the factory, so the message format stays the same.
   */
  private b(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * Creates a new exception for a given property and view model.
   */
  public static b a(
      Exception cause, bn<?> property, ci decor) {
    // The message names the property and the view model under the keys "property" and "viewModel".
    String message =
        ae.a(property)
            .a("property", property)
            .a("viewModel", decor)
            .toString();
    // The cause is kept, so its stack trace stays in the report.
    return new b(message, cause);
  }
}
