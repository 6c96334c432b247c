/*
 * Adapts EventStorage.eventsBetween to a two-argument function so UserEventStore.sweep can hand it
 * to loadRange; both arguments must be Long values or the casts throw.
 */
package com.google.android.libraries.navigation.internal.userevents;

import com.google.android.libraries.navigation.internal.functions.BiFunction;

final class EventRangeFunction implements BiFunction {
    private final EventStorage storage;

    private EventRangeFunction(EventStorage storage) {
        this.storage = storage;
    }

    static BiFunction of(EventStorage storage) {
        return new EventRangeFunction(storage);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.storage.eventsBetween(((Long) obj).longValue(), ((Long) obj2).longValue());
    }
}
