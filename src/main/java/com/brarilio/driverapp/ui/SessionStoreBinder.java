/*
 * A static helper that assigns the given telemetry object to the fragment's eventTracker field.
 */
package com.brarilio.driverapp.ui;

import com.brarilio.driverapp.core.telemetry.ErrorAlertTelemetry;

public final class SessionStoreBinder {
    public static void bindSessionStore(BaseDialogFragment fragment, ErrorAlertTelemetry sessionStore) {
        fragment.eventTracker = sessionStore;
    }
}
