/*
 * Contract for something that can be stopped and asked whether it was.
 */
package com.google.android.libraries.navigation.internal.wm;

public interface Cancelable {
    void cancel();

    boolean isCancelled();
}
