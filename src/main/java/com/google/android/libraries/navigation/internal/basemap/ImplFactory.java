/*
 * Builds a gd.b from an es.b source and an er.a state; ModelProvider calls it for the gb.a it
 * provides.
 */
package com.google.android.libraries.navigation.internal.basemap;

public class ImplFactory {
    static com.google.android.libraries.navigation.internal.gb.a create(com.google.android.libraries.navigation.internal.es.b source,
            com.google.android.libraries.navigation.internal.er.a state) {
        return new com.google.android.libraries.navigation.internal.gd.b(source, state);
    }
}
