/*
 * Exposes one shared FalseSupplier so callers can reuse it instead of constructing their own.
 */
package com.google.android.libraries.navigation.internal.rc;

public final class Suppliers {
    public static final FalseSupplier FALSE_SUPPLIER = new FalseSupplier();
}
