/*
 * Unchecked exception carrying a fixed message that asks the user to enable GPS.
 */
package com.brarilio.driverapp.managers.exceptions;

public class LocationNotAvailableException extends RuntimeException {

    public LocationNotAvailableException() {
        super("Location not available. Please check that GPS is enabled.");
    }
}
