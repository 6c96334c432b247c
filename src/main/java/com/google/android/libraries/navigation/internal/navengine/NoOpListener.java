/*
 * A singleton dq.a whose a(event) has an empty body, so every event passed in is dropped;
 * ListenerFactory hands out INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navengine;

final class NoOpListener implements com.google.android.libraries.navigation.internal.dq.a {
    public static final com.google.android.libraries.navigation.internal.dq.a INSTANCE = new NoOpListener();

    private NoOpListener() {
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.nn.e_2 event) {
    }
}
