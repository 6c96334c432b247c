/*
 * Holds a single DefaultImplementationSupplier, built when this holder class initializes.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DefaultImplementationSupplierHolder {
    public static final DefaultImplementationSupplier supplier = new DefaultImplementationSupplier();
}
