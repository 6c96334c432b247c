/*
 * Supplies a go value through a(): each call reads the current e_2 from settingsProvider, takes
 * its I() and passes it through afs.j_2.b. Nothing is cached, so changed settings show up on the
 * next call; fromEvent is private, so outside code goes through a().
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.routing2.go;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class ImageProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    private final a<e_2> settingsProvider;

    private ImageProvider(a<e_2> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static ImageProvider create(a<e_2> settingsProvider) {
        return new ImageProvider(settingsProvider);
    }

    private final go getImage() {
        return fromEvent(
                this.settingsProvider.a());
    }

    private static go fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.I());
    }

    @Override
    public final Object a() {
        return getImage();
    }
}
