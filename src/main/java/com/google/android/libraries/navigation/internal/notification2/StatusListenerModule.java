/*
 * Holds one shared StatusListenerMapFactory, whose get still yields a new StatusListenerMap on
 * each call.
 */
package com.google.android.libraries.navigation.internal.notification2;

public final class StatusListenerModule {
    public static final StatusListenerMapFactory INSTANCE = new StatusListenerMapFactory();
}
