/*
 * Accepts a number exactly when MetricsHistogram.forNumber maps it to a constant: 0 through 4
 * pass, while 5 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.add;

import com.google.android.libraries.navigation.internal.core.bd;

final class HistogramValidator implements bd {
    public static final bd INSTANCE = new HistogramValidator();

    private HistogramValidator() {
    }

    @Override
    public final boolean a(int number) {
        return MetricsHistogram.forNumber(number) != null;
    }
}
