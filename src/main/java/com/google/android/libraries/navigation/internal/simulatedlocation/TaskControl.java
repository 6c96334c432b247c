/*
 * Hooks a running task uses to check whether to continue, pause between rounds and report an
 * event.
 */
package com.google.android.libraries.navigation.internal.simulatedlocation;

interface TaskControl {
    boolean shouldContinue();

    void awaitTick(long millis);

    void notifyEvent(String string);
}
