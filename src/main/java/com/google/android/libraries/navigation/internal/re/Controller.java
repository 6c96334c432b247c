/*
 * Declares lifecycle operations for a component that can be started, stopped and reset.
 */
package com.google.android.libraries.navigation.internal.re;

public interface Controller {
    void reset();

    void start();

    void stop();
}
