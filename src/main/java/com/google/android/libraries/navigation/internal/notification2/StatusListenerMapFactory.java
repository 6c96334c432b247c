/*
 * Each get call returns a new StatusListenerMap, so every instance builds and caches its own
 * listener map.
 */
package com.google.android.libraries.navigation.internal.notification2;

import com.google.android.libraries.navigation.internal.dagger.Factory;

public final class StatusListenerMapFactory implements Factory {
    @Override
    public final Object get() {
        return new StatusListenerMap();
    }
}
