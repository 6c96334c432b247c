/*
 * Supplies the al() value of a gb.a object as a tiles bb. An instance holds a factory of gb.a
 * objects, and each a() call goes through getInstance, which asks that factory for an object and
 * passes it to the static provide. provide returns al() passed through afs.j_2.b, and can be
 * called directly with a gb.a in hand.
 */
package com.google.android.libraries.navigation.internal.basemap;

import com.google.android.libraries.navigation.internal.tiles.bb;

public final class SettingsProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory;

    private SettingsProvider(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        this.factory = factory;
    }

    public static SettingsProvider of(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.gb.a> factory) {
        return new SettingsProvider(factory);
    }

    private final bb getInstance() {
        return provide(factory.a());
    }

    public static bb provide(com.google.android.libraries.navigation.internal.gb.a impl) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(impl.al());
    }

    @Override
    public final Object a() {
        return getInstance();
    }
}
