/*
 * Holds one ClientProvider, created once at class initialization and shared by every user of this
 * field.
 */
package com.google.android.libraries.navigation.internal.paint;

public final class ServiceHolder {
    public static final ClientProvider INSTANCE = new ClientProvider();
}
