/*
 * Implements is.a so that a() always returns false, and keeps no state.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DisabledFlag implements com.google.android.libraries.navigation.internal.is.a {
    @Override
    public boolean a() {
        return false;
    }
}
