/*
 * Single-method callback that hands a DiagnosticEvent result to the implementer together with an
 * EventKey.
 */
package com.google.android.libraries.navigation.internal.callback;

import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;
import com.google.android.libraries.navigation.internal.clientinfo.EventKey;

public interface Callback {
   void onResult(DiagnosticEvent result, EventKey key);
}
