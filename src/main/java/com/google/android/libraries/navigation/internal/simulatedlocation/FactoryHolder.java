/*
 * Exposes one shared TaskFactoryProvider instance as a static constant.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

public final class FactoryHolder {
    public static final TaskFactoryProvider factory = new TaskFactoryProvider();
}
