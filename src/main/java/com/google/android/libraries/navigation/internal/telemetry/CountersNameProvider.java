/*
 * Supplies the fixed counters name string: each get() returns the constant passed through
 * Bindings.bind, with no inputs or state.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;

/*
 * Provides the name of the counters.
 */

public final class CountersNameProvider implements Supplier {

    private static String provideCountersName() {
        return Bindings.bind("NAVIGATION_SDK_COUNTERS");

    }

    @Override

    public final Object get() {
        return provideCountersName();

    }
}
