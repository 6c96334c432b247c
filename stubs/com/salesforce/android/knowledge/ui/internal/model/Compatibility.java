// Stand-in for the customer-service SDK's knowledge UI (not served): whether the device can show the
// knowledge screens (they use nested scrolling and a coloured status bar, from Android 5.0).
package com.salesforce.android.knowledge.ui.internal.model;

import android.content.Context;
import android.os.Build;

public final class Compatibility {
    private Compatibility() {
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
