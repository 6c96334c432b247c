/*
 * Range check for SamplingConfig.SamplingStrategy numbers: isInRange reports true exactly when
 * SamplingStrategy.forNumber(i) returns a constant rather than null.
 */
package com.google.android.libraries.navigation.internal.appstate;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class ContextVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ContextVerifier();

    private ContextVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.core.EnumVerifier
    public final boolean isInRange(int i) {
        return SamplingProto.SamplingConfig.SamplingStrategy.forNumber(i) != null;
    }
}
