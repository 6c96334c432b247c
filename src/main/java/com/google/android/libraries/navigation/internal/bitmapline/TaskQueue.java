/*
 * Contract for posting tasks and asking whether the queue is idle.
 */
package com.google.android.libraries.navigation.internal.bitmapline;

interface TaskQueue {

    boolean isIdle();

    void post(Runnable task);
}
