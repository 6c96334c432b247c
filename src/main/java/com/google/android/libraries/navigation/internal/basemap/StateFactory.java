/*
 * Builds an fp.b around the given es.b source; StateProvider uses it as its er.a.
 */
package com.google.android.libraries.navigation.internal.basemap;

public final class StateFactory {
    static com.google.android.libraries.navigation.internal.er.a create(com.google.android.libraries.navigation.internal.es.b source) {
        return new com.google.android.libraries.navigation.internal.fp.b(source);
    }
}
