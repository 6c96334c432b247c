/*
 * Accepts an item only when ah.a contains its b() value.
 */
package com.google.android.libraries.navigation.internal.diagnostics2;

import com.google.android.libraries.navigation.internal.diagnostics2.ah;

public class ReportTypeFilter {
    public static boolean isSupported(ah item) {
        return ah.a.contains(item.b());
    }
}
