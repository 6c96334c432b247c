/*
 * Single-method handler taking one DiagnosticEvent per onEvent call.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;

public interface Receiver {
   void onEvent(DiagnosticEvent event);
}
