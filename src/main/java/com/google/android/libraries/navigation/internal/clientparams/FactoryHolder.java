/*
 * Keeps one shared EventHolderFactory instance in a static constant for reuse.
 */
package com.google.android.libraries.navigation.internal.clientparams;

public final class FactoryHolder {
    public static final EventHolderFactory FACTORY = new EventHolderFactory();
}
