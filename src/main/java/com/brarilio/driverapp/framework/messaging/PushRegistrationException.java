/*
 * Checked exception that keeps another exception as its cause.
 */
package com.brarilio.driverapp.framework.messaging;

public class PushRegistrationException extends Exception {

    public PushRegistrationException(Exception e) {
        super(e);
    }

}
