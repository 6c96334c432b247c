/*
 * Chooses the paint server URL: a URL carried in the client parameters wins when it is present and
 * well formed, otherwise the default given at construction is used.
 */
package com.google.android.libraries.navigation.internal.paint;

import com.google.android.libraries.navigation.internal.server.ServerUrlProvider;
import com.google.android.libraries.navigation.internal.mapstyle.TileResponse;
import com.google.android.libraries.navigation.internal.prefs.PrefStore;
import com.google.android.libraries.navigation.internal.util.Logs;

import java.net.MalformedURLException;
import java.net.URL;

final class PaintUrlProvider implements ServerUrlProvider {
    private final URL defaultUrl;
    private final com.google.android.libraries.navigation.internal.agp.a clientParams;
    private final PrefStore prefStore;

    PaintUrlProvider(PrefStore prefStore, com.google.android.libraries.navigation.internal.agp.a clientParams, URL defaultUrl) {
        this.prefStore = prefStore;
        this.clientParams = clientParams;
        this.defaultUrl = defaultUrl;
    }

    @Override
    public final URL getUrl() {
        // Bit 0x20 is set when the client parameters carry a paint URL.
        if ((((TileResponse) this.clientParams.a()).presenceBits & 0x20) != 0) {
            // clientParams.a() is called again below, so the URL comes from the value returned by
            // that second call. For example, presenceBits 0x21 gives 0x21 & 0x20 = 0x20, so
            // paintUrl is parsed, while 0x01 gives 0 and falls to the default.
            try {
                return new URL(((TileResponse) this.clientParams.a()).paintUrl);
            } catch (MalformedURLException e) {
                Logs.warning("Malformed Paint URL in client parameters.", e);
                // A malformed URL is logged and replaced by the default, so getUrl never throws
                // MalformedURLException.
                return this.defaultUrl;
            }
        }
        return this.defaultUrl;
    }
}
