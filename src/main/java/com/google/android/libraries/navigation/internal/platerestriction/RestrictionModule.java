/*
 * Exposes one shared PolicyFactory instance, created when the class loads.
 */
package com.google.android.libraries.navigation.internal.platerestriction;

public final class RestrictionModule {
    public static final PolicyFactory factory = new PolicyFactory();
}
