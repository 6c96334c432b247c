/*
 * Shared do-nothing StateListener; NavigationSessionController passes its single instance to the
 * auto-pan base class.
 */
package com.google.android.libraries.navigation.internal.route3;

import com.google.android.libraries.navigation.internal.style.StateListener;

final class NoOpListener implements StateListener {
    public static final StateListener instance = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public final void onStateChanged(boolean active) {
    }
}
