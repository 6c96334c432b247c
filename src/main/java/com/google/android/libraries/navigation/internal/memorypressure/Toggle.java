/*
 * On/off switch implemented by SingleToggle and RangedToggle and created through ToggleFactory.
 */
package com.google.android.libraries.navigation.internal.memorypressure;

public interface Toggle {
    void disable();

    void enable();
}
