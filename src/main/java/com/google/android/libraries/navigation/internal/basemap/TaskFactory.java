/*
 * Wraps a j_2 request in a Runnable BackgroundTask for RunnableProvider.
 */
package com.google.android.libraries.navigation.internal.basemap;

public class TaskFactory {
    static Runnable create(com.google.android.libraries.navigation.internal.nf.j_2 request) {
        // Throws NullPointerException here for a null request, before any wrapper is built.
        request.getClass();
        return BackgroundTask.of(request);
    }
}
