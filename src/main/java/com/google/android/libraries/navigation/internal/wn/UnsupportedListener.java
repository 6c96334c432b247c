/*
 * Listener placeholder whose onChanged always fails with NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.wn;

public final class UnsupportedListener<T> implements ValueListener<T> {
    @Override
    public final void onChanged(ListenableValue<T> listenableValue) {
        throw new NoSuchMethodError();
    }
}
