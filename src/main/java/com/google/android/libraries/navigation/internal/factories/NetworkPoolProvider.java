/*
 * Supplies the NETWORK_THREADPOOL executor binding. The private constructor leaves create as the
 * entry point, and it stores a provider of the ExecutorManager and a provider of the Clock. Each
 * call to a() passes the manager provider through c.b, reads a Clock and delegates to
 * ExecutorModule.networkBinding.
 */
package com.google.android.libraries.navigation.internal.factories;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.executor.ExecutorManager;
import com.google.android.libraries.navigation.internal.clock.Clock;

/** A provider for the network thread pool. */
public final class NetworkPoolProvider implements com.google.android.libraries.navigation.internal.afs.f_2 {

    private final com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider;
    /**
     * Despite its name, this provides the Clock for the network executor.
     */
    private final com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider;


    private NetworkPoolProvider(
            com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
        this.managerProvider = managerProvider;
        this.configProvider = configProvider;
    }

    public static NetworkPoolProvider create(
            com.google.android.libraries.navigation.internal.agp.a<ExecutorManager> managerProvider,
            com.google.android.libraries.navigation.internal.agp.a<Clock> configProvider) {
        return new NetworkPoolProvider(managerProvider, configProvider);
    }

    @Override
    public final Object a() {
        // Runs the whole chain again on every call, because no binding is stored in this class.
        return provideNetworkBinding(
                com.google.android.libraries.navigation.internal.afs.c.b(managerProvider), configProvider.a());
    }

    /**
     * This is public, so code holding the manager provider and a Clock can get the network binding
     * without an instance of this class.
     */
    public static bf provideNetworkBinding(
            com.google.android.libraries.navigation.internal.afr.a<ExecutorManager>
                    managerProvider,
            Clock config) {
        return com.google.android.libraries.navigation.internal.afs.j_2.b(
                ExecutorModule.networkBinding(managerProvider, config));
    }
}
