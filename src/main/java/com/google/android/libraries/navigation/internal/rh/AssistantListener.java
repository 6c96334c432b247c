/*
 * Receives session events, session errors and the notice that a session has started.
 */
package com.google.android.libraries.navigation.internal.rh;

public interface AssistantListener {
    void onEvent(com.google.android.libraries.navigation.internal.ti.b.b_2 event);

    void onSessionError();

    void onSessionStarted();
}
