/*
 * Accepts an int only when FeatureRecord.LabelGroupType.forNumber maps it, so 0, 1 and 2 pass and
 * every other value fails.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.core.bd;

final class LabelGroupTypeVerifier implements bd {
    public static final bd INSTANCE = new LabelGroupTypeVerifier();

    private LabelGroupTypeVerifier() {
    }

    @Override 
    public final boolean a(int id) {
        return FeatureRecord.LabelGroupType.forNumber(id) != null;
    }
}
