/*
 * Holds one shared DefaultFactory, created when this holder first initializes.
 */
package com.google.android.libraries.navigation.internal.injection;

final class DefaultFactoryHolder {
    public static final DefaultFactory supplier = new DefaultFactory();
}
