/*
 * Adapts an eu.r to Runnable: run() calls its a() method. The constructor is private, so instances
 * come only from create. The held eu.r is not null-checked, so a null one fails with
 * NullPointerException when run() is called.
 */
package com.google.android.libraries.navigation.internal.navengine;

final class RunnableAdapter implements Runnable {
    private final com.google.android.libraries.navigation.internal.eu.r callback;

    private RunnableAdapter(com.google.android.libraries.navigation.internal.eu.r settingsConfig) {
        this.callback = settingsConfig;
    }

    static Runnable create(com.google.android.libraries.navigation.internal.eu.r settingsConfig) {
        return new RunnableAdapter(settingsConfig);
    }

    @Override
    public final void run() {
        this.callback.a();
    }
}
