/*
 * Supplies a new EventHolder on every call to a(), so no two callers share one.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class EventHolderFactory implements com.google.android.libraries.navigation.internal.afs.f_2 {
    @Override
    public final Object a() {
        return new EventHolder();
    }
}
