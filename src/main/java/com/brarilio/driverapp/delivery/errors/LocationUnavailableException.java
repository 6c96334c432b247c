/*
 * Unchecked exception with a fixed message asking the user to check GPS.
 */
package com.brarilio.driverapp.delivery.errors;

public class LocationUnavailableException extends RuntimeException {
    public LocationUnavailableException() {
        super("Location not available. Please check that GPS is enabled.");
    }
}
