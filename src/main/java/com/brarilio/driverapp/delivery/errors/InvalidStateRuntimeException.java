/*
 * Unchecked exception with only the default constructor, so its message is null.
 */
package com.brarilio.driverapp.delivery.errors;

public class InvalidStateRuntimeException extends RuntimeException {
}
