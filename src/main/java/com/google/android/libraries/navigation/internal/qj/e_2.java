/*
 * Sink callback that is given a client context builder.
 */
package com.google.android.libraries.navigation.internal.qj;

public interface e_2 {
    void a(com.google.android.libraries.navigation.internal.aap.d.a.b clientContextBuilder);
}
