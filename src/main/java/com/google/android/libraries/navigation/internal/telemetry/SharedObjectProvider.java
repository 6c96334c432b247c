/*
 * Supplies a shared object: each get() returns TileDefaults.INSTANCE passed through Bindings.bind,
 * typed as a Lazy of Object, with no state of its own.
 */
package com.google.android.libraries.navigation.internal.telemetry;

import com.google.android.libraries.navigation.internal.base.Lazy;
import com.google.android.libraries.navigation.internal.base.TileDefaults;
import com.google.android.libraries.navigation.internal.binding.Bindings;
import com.google.android.libraries.navigation.internal.binding.Supplier;

public final class SharedObjectProvider implements Supplier {

    private static Lazy<Object> provideObject() {

        return Bindings.bind(TileDefaults.INSTANCE);
    }

    @Override

    public final Object get() {
        return provideObject();

    }
}
