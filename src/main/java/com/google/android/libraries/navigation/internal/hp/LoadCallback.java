/*
 * Forwards each result of the resource-update subscription to the ready listener's refreshOpacity
 * and ignores the result value. That path asserts the UI thread, so accept must be called on it.
 */
package com.google.android.libraries.navigation.internal.hp;

import com.google.android.libraries.navigation.internal.executor.ResultCallback;

final class LoadCallback implements ResultCallback {

    private final AutoPanController.CameraReadyListener listener;

    LoadCallback(AutoPanController.CameraReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object result) {
        AutoPanController.CameraReadyListener readyListener = listener;
        readyListener.refreshOpacity();
    }
}
