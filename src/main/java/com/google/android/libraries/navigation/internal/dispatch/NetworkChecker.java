/*
 * Reports whether a network is currently available.
 */
package com.google.android.libraries.navigation.internal.dispatch;

public interface NetworkChecker {
    boolean isAvailable();
}
