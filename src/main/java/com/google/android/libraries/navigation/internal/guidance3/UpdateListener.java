/*
 * A callback with no arguments; AvoidanceSettings calls it after each save.
 */
package com.google.android.libraries.navigation.internal.guidance3;

public interface UpdateListener {
    void onUpdate();
}
