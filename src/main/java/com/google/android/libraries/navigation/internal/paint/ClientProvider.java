/*
 * a() builds a new UrlSource on every call, so callers never share one.
 */
package com.google.android.libraries.navigation.internal.paint;

public final class ClientProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    @Override
    public final Object a() {
        return new UrlSource();
    }
}
