/*
 * Supplier that returns a new SimulatedLocationProvider.TaskFactory on each get; that factory
 * holds no state and builds TaskRunners.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

import com.google.android.libraries.navigation.internal.factory.Supplier;

public final class TaskFactoryProvider implements Supplier {
    @Override
    public final Object get() {
        return new SimulatedLocationProvider.TaskFactory();
    }
}
