/*
 * Holds one shared FlagsFactory instance in a static field.
 */
package com.google.android.libraries.navigation.internal.uw;

public final class Factories {
    public static final FlagsFactory flagsFactory = new FlagsFactory();
}
