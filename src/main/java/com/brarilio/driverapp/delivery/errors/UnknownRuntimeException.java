/*
 * Unchecked exception with only the default constructor, so getMessage() returns null.
 */
package com.brarilio.driverapp.delivery.errors;

public class UnknownRuntimeException extends RuntimeException {
}
