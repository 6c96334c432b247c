/*
 * Implements f_2 so that each call to a() returns a new StateFlags, typed as Object, with both
 * flags false.
 */
package com.google.android.libraries.navigation.internal.uw;

/**
 * Creates new {@link StateFlags} instances.
 */
public final class FlagsFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    @Override
    public final Object a() {
        return new StateFlags();
    }
}
