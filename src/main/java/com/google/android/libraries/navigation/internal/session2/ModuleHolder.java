/*
 * Holds one shared ServiceProvider, created when the class is initialized.
 */
package com.google.android.libraries.navigation.internal.session2;

public final class ModuleHolder {
   public static final ServiceProvider instance = new ServiceProvider();
}
