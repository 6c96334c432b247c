/*
 * Exposes read-only accessors for options: whether a primary is present, a kind, an enabled flag
 * and a timeout in milliseconds.
 */
package com.google.android.libraries.navigation.internal.routing2;

public interface Options extends com.google.android.libraries.navigation.internal.aeq.ci {
    boolean hasPrimary();

    OptionsMessage.Kind getKind();

    boolean isEnabled();

    long getTimeoutMillis();
}
