/*
 * Implements bp.n_2 as inert: b() does nothing and a() always returns false.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DisabledFeatureHandler implements com.google.android.libraries.navigation.internal.bp.n_2 {
    @Override
    public void b() {
    }

    @Override
    public boolean a() {
        return false;
    }
}
