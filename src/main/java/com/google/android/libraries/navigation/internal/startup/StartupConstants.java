/*
 * A holder class with a package-private constructor and no members.
 */
package com.google.android.libraries.navigation.internal.startup;

public class StartupConstants {
    StartupConstants() {
    }
}
