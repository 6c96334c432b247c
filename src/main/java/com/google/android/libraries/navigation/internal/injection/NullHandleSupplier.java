/*
 * Returns null from every a() call and keeps no state at all.
 */
package com.google.android.libraries.navigation.internal.injection;

public final class NullHandleSupplier implements com.google.android.libraries.navigation.internal.afs.f_2 {
    @Override
    public Object a() {
        return null;
    }
}
