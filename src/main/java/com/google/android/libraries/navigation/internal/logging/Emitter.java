/*
 * Single-method sink that is handed one DiagnosticEvent per onMessage call.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;

public interface Emitter {
   void onMessage(DiagnosticEvent event);
}
