/*
 * Offers only the static fromEvent, which passes settings.M() through afs.j_2.b and returns it as
 * fa; the a() override always throws NoSuchMethodError.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import com.google.android.libraries.navigation.internal.routing2.fa;
import com.google.android.libraries.navigation.internal.config.e_2;

public final class LoggingFlagsProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {
    public static fa fromEvent(e_2 settings) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(settings.M());
    }

    @Override
    public final Object a() {
        throw new NoSuchMethodError();
    }
}
