/*
 * Fixes both type arguments of zt.v to DiagnosticEvent and adds no members.
 */
package com.google.android.libraries.navigation.internal.logging;

import com.google.android.libraries.navigation.internal.diagnostics2.DiagnosticEvent;
import com.google.android.libraries.navigation.internal.zt.v;

public interface Converter2 extends v<DiagnosticEvent, DiagnosticEvent> {
}
