/*
 * Offers one shared EMPTY instance, built from 0L and a null AppStateChange; the private
 * constructor blocks outside instantiation.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.appstate.AppStateProto.AppStateChange;

final class DefaultMetrics {
    public static final DefaultMetrics EMPTY = new DefaultMetrics(0L, null);

    private DefaultMetrics(long l, AppStateChange appStateChange) {
    }
}
