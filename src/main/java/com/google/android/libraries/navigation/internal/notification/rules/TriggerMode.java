/*
 * Three trigger states: off, started by hand, or started automatically.
 */
package com.google.android.libraries.navigation.internal.notification.rules;

public enum TriggerMode {
    DISABLED,
    MANUALLY_TRIGGERED,
    AUTO_TRIGGERED
}
