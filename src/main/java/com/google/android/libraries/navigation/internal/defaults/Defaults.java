/*
 * Holds one shared instance and defines no fields or methods of its own.
 */
package com.google.android.libraries.navigation.internal.defaults;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
