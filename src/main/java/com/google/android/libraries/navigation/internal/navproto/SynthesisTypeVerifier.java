/*
 * Checks an int against RouteOptions.Synthesis.SynthesisType.forNumber and accepts it only when
 * that lookup is non-null, which holds for 0, 1 and 2.
 */
package com.google.android.libraries.navigation.internal.navproto;

import com.google.android.libraries.navigation.internal.core.EnumVerifier;

final class SynthesisTypeVerifier
        implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new SynthesisTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return RouteOptions.Synthesis.SynthesisType.forNumber(i) != null;
    }


    private SynthesisTypeVerifier() {}
}
