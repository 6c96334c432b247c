/*
 * Holds one shared FalseProvider, created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.session2;

public final class FlagHolder {
   public static final FalseProvider instance = new FalseProvider();
}
