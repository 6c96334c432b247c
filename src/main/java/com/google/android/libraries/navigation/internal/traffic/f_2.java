package com.google.android.libraries.navigation.internal.traffic;

// Listener that ignores the callback.
final class f_2 implements com.google.android.libraries.navigation.internal.dw.a.a_2 {
    /**
     * The body is empty, so calling a() has no side effects.
     */
    @Override
    public final void a() {
    }
}
