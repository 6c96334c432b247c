/*
 * Keeps one shared supplier whose a() yields HttpsConnectionFactory objects.
 */
package com.google.android.libraries.navigation.internal.rd;

public final class ConnectionFactoryHolder {
    public static final HttpsConnectionFactorySupplier HTTPS_FACTORY = new HttpsConnectionFactorySupplier();
}
