/*
 * Callback that receives a single float value through onValue.
 */
package com.google.android.libraries.navigation.internal.listeners2;

public interface FloatListener {
    void onValue(float f);
}
