/*
 * Paged request that, after the base config is filled, stores the index given to its constructor
 * as the config's mode, passing the default tile lazy to the base class as its challenge-rule
 * source.
 */
package com.google.android.libraries.navigation.internal.routerequest;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.navproto.AudioRouteConfig;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class IndexedRequest extends PagedRequest {
    private final int index;

    public IndexedRequest(int i, Clock clock) {
        super(clock.now(), (Lazy) TileDefaults.DEFAULT_LAZY);
        this.index = i;
    }

    @Override
    final synchronized void fillConfig(AudioRouteConfig.Builder builder) {
        // The base fill runs first, so the mode written here lands on top of the levels, source
        // and details it sets.
        super.fillConfig(builder);
        int i = this.index;
        if (builder.isBuilt) {
            builder.copyInstance();
            builder.isBuilt = false;
        }
        AudioRouteConfig audioRouteConfig = (AudioRouteConfig) builder.instance;
        audioRouteConfig.flags |= 262144;
        audioRouteConfig.mode = i;
    }
}
