/*
 * Implements f_2 so that every a() call returns a new InMemoryMetricsRecorder, never a shared one.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.afs.f_2;

public final class DefaultSinkFactory implements f_2 {
    @Override
    public final Object a() {
        return new InMemoryMetricsRecorder();
    }
}
