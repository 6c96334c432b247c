/*
 * Supplies a new CityRestrictionPolicy on every get call, so callers of this factory never share
 * one policy's restriction setting.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.providers.Supplier;

public final class PolicyFactory implements Supplier {
    @Override // com.google.android.libraries.navigation.internal.providers.Supplier
    public final Object get() {
        return new CityRestrictionPolicy();
    }
}
