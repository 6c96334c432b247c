/*
 * Wraps a NavEngine in a new fp.b typed as er.a; NavEngineProvider.provideEngine calls it and
 * passes the result through j_2.b.
 */
package com.google.android.libraries.navigation.internal.navengine;

public class EngineWrapper {
    static com.google.android.libraries.navigation.internal.er.a wrapEngine(NavEngine navEngine) {
        return new com.google.android.libraries.navigation.internal.fp.b(navEngine);
    }
}
