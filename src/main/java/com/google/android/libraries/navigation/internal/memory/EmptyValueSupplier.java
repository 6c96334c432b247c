/*
 * A single shared Supplier whose get always returns EmptyLazy.INSTANCE; the private constructor
 * keeps INSTANCE the only instance.
 */
package com.google.android.libraries.navigation.internal.memory;

import com.google.android.libraries.navigation.internal.base.EmptyLazy;
import com.google.android.libraries.navigation.internal.base.Supplier;

final class EmptyValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new EmptyValueSupplier();

    @Override
    public final Object get() {
        return EmptyLazy.INSTANCE;
    }

    private EmptyValueSupplier() {
        super();
    }
}
