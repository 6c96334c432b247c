package com.brarilio.driverapp.managers.exceptions;

/**
 * Thrown when an operation required that a nearby local office is found but none are.
 */
public class NoNearbyLocalOfficeException extends RuntimeException {
}
