/*
 * Supplies, asynchronously, optional platform info that StartupTracer attaches to each startup
 * metric as its extension; an absent value means none.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.aax.ListenableFuture;
import com.google.android.libraries.navigation.internal.appstate.Platform;
import com.google.android.libraries.navigation.internal.zt.Optional;

public interface EventsProvider {
    ListenableFuture<Optional<Platform.PlatformInfo>> getEvents();
}
