package com.google.android.libraries.navigation.internal.xn;

import android.content.Context;

import com.google.android.libraries.navigation.internal.zt.ah;

/**
 * Stateless helper used by n_2 to obtain the o_2 it supplies.
 */
public class b {
    // Uses the supplied instance if there is one, otherwise creates a new one for the context.
    static com.google.android.libraries.navigation.internal.yi.o_2 a(ah<com.google.android.libraries.navigation.internal.yi.o_2> lazy,
            Context context) {
        if (lazy.a()) {
            return lazy.b();
        }
        // Each fallback call builds a separate o_2; nothing here keeps it for reuse.
        return new com.google.android.libraries.navigation.internal.yi.o_2(context);
    }
}
