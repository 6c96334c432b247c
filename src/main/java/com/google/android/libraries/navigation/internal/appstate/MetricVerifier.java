/*
 * Range check for MetricEvent.Metric numbers: isInRange is true exactly when Metric.forNumber(i)
 * yields a non-null constant, and false for unknown numbers.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class MetricVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new MetricVerifier();

    private MetricVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.core.EnumVerifier
    public final boolean isInRange(int i) {
        return MetricProto.MetricEvent.Metric.forNumber(i) != null;
    }
}
