/*
 * Declares a single no-argument callback, onConfirm, for confirmation events.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline;

public interface AcceptDeclineCallback {

    void onConfirm();

}
