package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.libraries.navigation.internal.mapview3.i_2;

/**
 * An engine listener that does nothing.
 */
final class NoOpEngineListener implements i_2 {

    /**
     * Supplied to the engine factory where a listener is required but engine callbacks need no
     * handling.
     */
    public NoOpEngineListener() {
    }

    /**
     * Does nothing.
     */
    @Override
    public final void a() {
    }

    /**
     * Does nothing.
     */
    @Override
    public final void b() {
    }
}
