/*
 * Adapts an ao delegate to g_2: each unpack call forwards the tile arguments plus data.length to
 * the delegate and wraps its return in a bv with SUCCESS. An IOException becomes IO_ERROR; any
 * RuntimeException becomes UNEXPECTED_EXCEPTION.
 */
package com.google.android.libraries.navigation.internal.fz;

import com.google.android.apps.gmm.map.api.model.u;
import com.google.android.apps.gmm.map.api.model.x;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.stroke.bv;
import com.google.android.libraries.navigation.internal.stroke.by;
import com.google.android.libraries.navigation.internal.ga.g_2;
import com.google.android.libraries.navigation.internal.hi.f_2;
import com.google.android.libraries.navigation.internal.zx.b;
import com.google.android.libraries.navigation.internal.zx.e_2;

import java.io.IOException;
import java.util.logging.Level;

class al implements g_2 {
    private static final b a;
    private final ao b_4;

    static {
        a = b.a("com/google/android/libraries/navigation/internal/fz/al");
    }

    al(ao delegate) {
        this.b_4 = delegate;
    }

    @Override
    public bv a(f_2.b clientParameters, x imageTileType, bp tileCoord, byte[] data, u tileStyleOptions) {
        try {
            bv result = b(clientParameters, imageTileType, tileCoord, data, tileStyleOptions);
            // Only SUCCESS logs at FINE; IO_ERROR and any other status log at WARNING.
            Level level = result.a() == by.SUCCESS ? Level.FINE : Level.WARNING;
            ((e_2) a.a(level))
                    .a("com/google/android/libraries/navigation/internal/fz/al", "a", 39, "PG")
                    .a("Network image tile unpack result for tile type %s and coords %s - %s", imageTileType, tileCoord, result);
            return result;
        } catch (RuntimeException e) {
            return bv.a(by.UNEXPECTED_EXCEPTION);
        }
    }

    private bv b(f_2.b clientParameters, x imageTileType, bp tileCoord, byte[] data, u tileStyleOptions) {
        try {
            // The array length travels as a separate last argument.
            return bv.a(this.b_4.a(clientParameters, imageTileType, tileCoord, data, tileStyleOptions, data.length), by.SUCCESS);
        } catch (IOException e) {
            return bv.a(by.IO_ERROR);
        }
    }

    @Override
    public final boolean a(byte[] data) throws IOException {
        // Returns true for any array, even null, without reading it.
        return true;
    }
}
