/*
 * Reads the a_2 state with tc.a.a, marked by on.c.a before and on.c.b after under the same label.
 */
package com.google.android.libraries.navigation.internal.qc;

import android.content.Context;

public class af {
  /** Reads the accessibility state for the given context. */
  static com.google.android.libraries.navigation.internal.aal.a.a_2 a(Context context) {
    com.google.android.libraries.navigation.internal.on.c.a("UserEventReporterModule.getAccessibilityState");

    com.google.android.libraries.navigation.internal.aal.a.a_2 state;
    // The finally block makes on.c.b run even when tc.a.a throws, so each a call is paired with a
    // b call.
    try {
      state = com.google.android.libraries.navigation.internal.tc.a.a(context);
    } finally {
      com.google.android.libraries.navigation.internal.on.c.b("UserEventReporterModule.getAccessibilityState");
    }

    return state;
  }
}
